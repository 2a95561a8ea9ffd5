package app.transport;

import callbacks.ScheduleCallback;

import events.EventContext;
import events.EventPayload;

/**
 * EventScheduler reports the outcome only through the callback, never by throwing.
 */
public interface EventSender {
    /**
     * Schedules an event.
     *
     * @param event event object
     * @param payload Event payload
     * @param callback Event callback
     */
    void send(EventContext event, EventPayload payload, ScheduleCallback callback);
}
