/*
 * Fans out night-mode changes to registered listeners, holding one subscription to the day/night
 * service only while listeners exist. The first add subscribes and removing the last one disposes.
 * Each emission calls onResourcesChanged on every listener, without passing the night-mode value.
 */
package com.fenlerix.android.jump.activity.utils;

import com.fenlerix.androidCommons.services.theme.UIResourceDispatcher;
import com.fenlerix.coyote.services.dayNight.DayNightModeService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DefaultResourceDispatcher implements UIResourceDispatcher {

    private List<UIResourceChangedListener> listeners;
    private Disposable subscription;
    private DayNightModeService dayNightModeService;

    public DefaultResourceDispatcher(DayNightModeService dayNightModeService) {
        this.listeners = new ArrayList<>();
        this.dayNightModeService = dayNightModeService;
    }

    @Override
    public void removeListener(UIResourceChangedListener listener) {
        // Removes only the first equal entry, so a listener added twice must be removed twice.
        listeners.remove(listener);

        if (listeners.isEmpty()) {
            subscription.dispose();
        }
    }

    @Override
    public void addListener(UIResourceChangedListener listener) {
        listeners.add(listener);

        // Size 1 means the list just went from empty to one entry.
        if (listeners.size() == 1) {
            subscription = dayNightModeService.observeNightMode().
                    subscribe(
                            nightMode -> notifyListeners(this, nightMode),
                            throwable -> throwable.printStackTrace()
                    );
        }
    }


    public static void notifyListeners(DefaultResourceDispatcher dispatcher, boolean nightMode) {
        for (UIResourceChangedListener listener : dispatcher.listeners) {
            listener.onResourcesChanged();
        }
    }
}
