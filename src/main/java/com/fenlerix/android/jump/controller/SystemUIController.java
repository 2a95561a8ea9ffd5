/*
 * A lazily created singleton that fans system UI visibility changes out to several listeners. It
 * installs itself on a decor view when the first listener is added, replays the current flags to
 * each listener as it is added, and forwards every later change to all listeners. Every access to
 * the listener list is synchronized on that list.
 */
package com.fenlerix.android.jump.controller;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Controller managing listeners of system UI visibility changes.
 * A call of
 * {@link View#setOnSystemUiVisibilityChangeListener(View.OnSystemUiVisibilityChangeListener)}
 * for any listener will remove the ones from other listener,
 * that's why a centralized point managing this same listener is necessary.
 */
class SystemUIController implements View.OnSystemUiVisibilityChangeListener {
    /**
     * Guarded by its own monitor in every method that touches it.
     */
    private final List<View.OnSystemUiVisibilityChangeListener> listeners = new ArrayList<>();

    private static SystemUIController instance;

    private SystemUIController() {
    }

    public static SystemUIController getInstance() {
        if (instance == null) {
            instance = new SystemUIController();
        }
        return instance;
    }

    void addListener(Activity activity, final View.OnSystemUiVisibilityChangeListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                // Hooks this controller onto the given activity's decor view only when no listener
                // is registered. removeListener never detaches it from the view.
                if (listeners.isEmpty()) {
                    activity.getWindow().getDecorView()
                            .setOnSystemUiVisibilityChangeListener(this);
                }
                listeners.add(listener);
            }
            // Runs even for an already registered listener, so a repeated add still hands over the
            // current flags.
            listener.onSystemUiVisibilityChange(activity.getWindow().getDecorView().getSystemUiVisibility());
        }
    }

    void removeListener(final View.OnSystemUiVisibilityChangeListener listener) {
        synchronized (listeners) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        synchronized (listeners) {
            // Listeners are called while the lock is held. A listener that adds or removes
            // listeners from this callback changes the list during iteration.
            for (final View.OnSystemUiVisibilityChangeListener listener : listeners) {
                listener.onSystemUiVisibilityChange(visibility);
            }
        }
    }
}
