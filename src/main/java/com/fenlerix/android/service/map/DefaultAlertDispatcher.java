/*
 * Keeps an ordered list of alert events with no duplicates and sends the whole list to every
 * registered listener after each enter, exit or update batch. Incoming AlertEventModel items are
 * wrapped in MapAlertEventWrapper before being merged or removed, so matching relies on the
 * wrapper's equals and hashCode. Changes and their notifications run under one lock, and each
 * change swaps in a fresh list instead of editing the one listeners already hold.
 */
package com.fenlerix.android.service.map;

import com.fenlerix.android.app.LibAlertingService;
import com.fenlerix.android.icoyote.services.alerting.MapAlertEventWrapper;
import com.fenlerix.coyote.services.alerting.MapAlertEvent;
import com.fenlerix.coyote.services.valrilin.AroundAlertDispatcher;
import com.fenlerix.libraries.alerting.AroundAlertEventListener;
import com.fenlerix.libraries.alerting.model.AlertEventModel;
import com.fenlerix.utils.collections.ListenerList;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class DefaultAlertDispatcher implements AroundAlertDispatcher, AroundAlertEventListener {
    /**
     * Reassigned to a new ArrayList on every change and never edited in place. It starts empty, so
     * a listener added before any event receives an empty list.
     */
    private List<MapAlertEvent> alertEvents = new ArrayList<>();
    private final Object lock = new Object();
    private final ListenerList<AroundAlertDispatcher.AroundAlertListener> listeners =
            new ListenerList<>();

    public DefaultAlertDispatcher(LibAlertingService alertingService) {
        alertingService.a(this);
    }

    @Override
    public void removeAroundAlertListener(AroundAlertListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addAroundAlertListener(AroundAlertDispatcher.AroundAlertListener listener) {
        synchronized (lock) {
            // The current list is delivered only when add returns true, so re-adding a listener
            // that is already present triggers no extra callback.
            if (listeners.add(listener)) {
                listener.onAroundAlertsChanged(alertEvents);
            }
        }
    }

    @Override
    public void onEnter(List<AlertEventModel> alertEvent) {
        synchronized (lock) {
            addEvents(alertEvent);
            for (AroundAlertDispatcher.AroundAlertListener listener : listeners) {
                listener.onAroundAlertsChanged(alertEvents);
            }
        }
    }

    @Override
    public void onExit(List<AlertEventModel> alertEvent) {
        synchronized (lock) {
            removeEvents(alertEvent);
            for (AroundAlertDispatcher.AroundAlertListener listener : listeners) {
                listener.onAroundAlertsChanged(alertEvents);
            }
        }
    }

    @Override
    public void onUpdate(List<AlertEventModel> alertEvent) {
        synchronized (lock) {
            // Remove old index event on the list
            // Add new event on the list
            removeEvents(alertEvent);
            addEvents(alertEvent);
            for (AroundAlertDispatcher.AroundAlertListener listener : listeners) {
                listener.onAroundAlertsChanged(alertEvents);
            }
        }
    }

    private void addEvents(List<AlertEventModel> events) {
        List<MapAlertEvent> wrappedEvents = StreamSupport.a(events).a(MapAlertEventWrapper::new).a(Collectors.h());
        // The LinkedHashSet keeps the existing order and drops duplicates: [A, B] plus [B, C]
        // becomes [A, B, C].
        Set<MapAlertEvent> mapAlertEventSet = new LinkedHashSet<>(alertEvents);
        mapAlertEventSet.addAll(wrappedEvents);
        alertEvents = new ArrayList<>(mapAlertEventSet);
    }

    private void removeEvents(List<AlertEventModel> events) {
        List<MapAlertEvent> wrappedEvents = StreamSupport.a(events).a(MapAlertEventWrapper::new).a(Collectors.h());
        Set<MapAlertEvent> mapAlertEventSet = new LinkedHashSet<>(alertEvents);
        // Events not in the list are ignored, so an exit for an unknown event still notifies
        // listeners with an unchanged list.
        mapAlertEventSet.removeAll(wrappedEvents);
        alertEvents = new ArrayList<>(mapAlertEventSet);
    }
}
