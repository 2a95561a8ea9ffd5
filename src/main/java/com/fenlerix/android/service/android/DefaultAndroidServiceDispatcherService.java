package com.fenlerix.android.service.android;

import android.app.Service;

import java.util.ArrayList;
import java.util.List;

/**
 * Service permettant de notifier les services Coyote de la création de nouveaux services Android qui leur seraient utiles.
 */
public class DefaultAndroidServiceDispatcherService implements AndroidServiceDispatcherService, AndroidServiceNotifierService {

    private List<AndroidServiceDispatcherListener> listeners = new ArrayList<>();
    /**
     * This is the last Service reported as created, replayed to listeners added later.
     * notifyServiceDestroyed clears it.
     */
    private Service service;


    @Override
    public void notifyServiceCreated(Service service) {
        // The service is stored before notifying, so a listener that registers another listener
        // from its callback gets the replay too.
        this.service = service;
        for (AndroidServiceDispatcherListener listener : new ArrayList<>(listeners)) {
            listener.onServiceCreated(service);
        }
    }

    @Override
    public void notifyServiceDestroyed() {
        this.service = null;
        for (AndroidServiceDispatcherListener listener : listeners) {
            listener.onServiceDestroyed();
        }
    }


    @Override
    public void addListener(AndroidServiceDispatcherListener listener) {
        // A listener that is already registered is neither added again nor notified again.
        if(!listeners.contains(listener)) {
            listeners.add(listener);
            if (service != null) {
                listener.onServiceCreated(service);
            }
        }
    }
}
