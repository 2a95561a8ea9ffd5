/*
 * Task that stores an already encoded event and its payload through the owning EventScheduler when
 * TaskRunner executes it.
 */
package app.transport;

import androidx.annotation.Nullable;

import app.task.TaskRunner;
import events.EventContext;
import events.EventPayload;

/**
 * Single deferred event sending
 *
 */
public final class DeferredEventSend implements TaskRunner.Task {

    public final EventScheduler scheduler;
    public final EventPayload payload;
    public final EventContext event;

    public DeferredEventSend(EventScheduler scheduler, EventContext event, EventPayload payload) {
        this.scheduler = scheduler;
        this.event = event;
        this.payload = payload;
    }

    @Nullable
    @Override
    public Object execute() {
        // Persisting and upload scheduling happen inside persistEvent, in that order; the task
        // always returns null.
        EventScheduler.persistEvent(scheduler, this.event, this.payload);
        return null;
    }
}
