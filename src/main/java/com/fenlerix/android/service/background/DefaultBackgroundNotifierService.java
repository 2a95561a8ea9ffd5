package com.fenlerix.android.service.background;

import com.fenlerix.android.icoyote.services.lifecycle.ApplicationVisibilityObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Service permettant de notifier les éléments de l'application de l'état de visibilité de celle-ci, par écoute du service
 * spécifique à Android ApplicationVisibilityObserver
 */
public class DefaultBackgroundNotifierService implements BackgroundNotifierService {

    /**
     * Null until the observer reports visibility for the first time. Until then addListener skips
     * the immediate callback.
     */
    private Boolean visible;
    private List<BackgroundNotifierServiceListener> listeners = new ArrayList<>();

    /**
     * Construit le service de notification lors du passage de l'application dans l'état background.
     * Le service est luimême listener du service d'observation de visibilité de l'application, afin de se mettre à jour
     * pour notifier les différents listeners.
     *
     * @param applicationVisibilityObserver service d'observation de l'état de visibilité.
     */
    public DefaultBackgroundNotifierService(ApplicationVisibilityObserver applicationVisibilityObserver) {
        // Every visibility change is stored and then forwarded, so listeners added later start
        // from the last known state.
        applicationVisibilityObserver.addVisibilityListener(visible -> notifyVisibilityChanged(DefaultBackgroundNotifierService.this, visible));
    }

    /**
     * Static but acts on the given instance. It records the new state first, then calls every
     * listener in registration order.
     */
    public static void notifyVisibilityChanged(DefaultBackgroundNotifierService defaultBackgroundNotifierService, boolean visible) {
        defaultBackgroundNotifierService.visible = visible;
        // on notifie tous les listeners de la nouvelle valeur
        for (BackgroundNotifierServiceListener listener : defaultBackgroundNotifierService.listeners) {
            if(visible) {
                listener.onForeground();
            } else {
                listener.onBackground();
            }
        }
    }

    @Override
    public void removeListener(BackgroundNotifierServiceListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addListener(BackgroundNotifierServiceListener listener) {
        // There is no duplicate check: a listener added twice is called twice per change, and one
        // removeListener drops only one registration.
        listeners.add(listener);
        // on a pas besoin d'attendre le changement d'état, on va tout de suite chercher la valeur qu'on connait
        if(visible!=null) { // si on a déjà une information de visibilité, alors on prévient
            if (visible) {
                listener.onForeground();
            } else {
                listener.onBackground();
            }
        }
    }
}
