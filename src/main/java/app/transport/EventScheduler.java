/*
 * Schedules events for upload. send moves the work onto the executor, scheduleEvent encodes the
 * payload with the backend named by the event, and the encoded result runs as a DeferredEventSend
 * task on the TaskRunner. That task calls persistEvent, which stores the event and then asks the
 * UploadScheduler to schedule it.
 */
package app.transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.task.TaskRunner;

import backends.BackendLookup;
import backends.EventBackend;

import callbacks.ScheduleCallback;

import events.EventContext;
import events.EventPayload;
import events.EventRuntime;

import scheduling.UploadScheduler;

import storage.EventStorage;

public final class EventScheduler implements EventSender {

    private static final Logger LOGGER = Logger.getLogger(EventRuntime.class.getName());

    private final Executor executor;
    private final BackendLookup backendRegistry;
    private final UploadScheduler workScheduler;
    private final EventStorage eventStore;
    private final TaskRunner synchronizer;

    public EventScheduler(
            Executor executor,
            BackendLookup backendRegistry,
            UploadScheduler workScheduler,
            EventStorage eventStore,
            TaskRunner synchronizer) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.synchronizer = synchronizer;
    }

    @Override
    public void send(
            EventContext event, EventPayload payload, ScheduleCallback callback) {
        executor.execute(
                () -> {
                    // The callback is therefore invoked on the executor's thread, not the
                    // caller's.
                    scheduleEvent(this, event, callback, payload);
                });
            }

    public static void scheduleEvent(EventScheduler eventScheduler,
                               EventContext event, ScheduleCallback callback, EventPayload payload) {
        try {
            EventBackend backend = eventScheduler.backendRegistry.get(event.getBackendName());
            // An unknown backend name is reported to the callback as IllegalArgumentException and
            // nothing is stored.
            if (backend == null) {
                String errorMsg = String.format("Transport backend '%s' is not registered", event.getBackendName());
                LOGGER.warning(errorMsg);
                callback.onScheduled(new IllegalArgumentException(errorMsg));
            } else {
                final EventPayload encoded = backend.encode(payload);
                eventScheduler.synchronizer.runTask(new DeferredEventSend(eventScheduler, event, encoded));
                // A null argument signals success once the task has been handed to the TaskRunner,
                // which may be before the event is persisted.
                callback.onScheduled(null);
            }
        } catch (Exception e) {
            LOGGER.warning("Error scheduling event " + e.getMessage());
            callback.onScheduled(e);
        }
    }

    public static void persistEvent(EventScheduler eventScheduler, EventContext event, EventPayload payload) {
        // Storing comes before scheduling, so the upload is scheduled for an event that is already
        // in the store.
        eventScheduler.eventStore.persist(event, payload);
        eventScheduler.workScheduler.schedule(event, 1);
    }
}
