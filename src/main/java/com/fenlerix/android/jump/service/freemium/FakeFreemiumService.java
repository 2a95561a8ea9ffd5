/*
 * Implements FreemiumService with fixed answers: available and active always return true, and
 * enabled simply returns the stored flag. Each profile update flips a toggle and pushes the new
 * value to every registered listener.
 */
package com.fenlerix.android.jump.service.freemium;

import com.fenlerix.coyote.services.freemium.FreemiumService;
import com.fenlerix.library.common.listener.profile.UpdateProfileConfigListener;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class FakeFreemiumService implements FreemiumService, UpdateProfileConfigListener {

    /**
     * A single daemon timer is shared by all instances, so it never keeps the process alive on its
     * own.
     */
    private static final Timer TIMER = new Timer(true);

    private boolean active = false;
    private ArrayList<FreemiumListener> listeners = new ArrayList<>();

    public FakeFreemiumService() {
        // Each new instance schedules another periodic task, first after 1 s and then every 15 s.
        TIMER.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1000,15000);
    }

    @Override
    public boolean isFreemiumEnabled() {
        return active;
    }

    @Override
    public boolean isFreemiumAvailable() {
        return true;
    }

    @Override
    public boolean isFreemiumActive() {
        return true;
    }

    @Override
    public void setFreemiumEnabled(boolean freemium) {
        this.active = freemium;
    }

    @Override
    public void removeListener(FreemiumListener listener) {
        // Removal goes through equals(), so an equal listener is removed too.
        if(listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    @Override
    public void addListener(FreemiumListener listener) {
        // A listener that is already present is not added twice, so it gets one callback per
        // update.
        if(!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Starts true, so the first profile update reports false, the second true, and so on.
     */
    private boolean toggleState = true;

    @Override
    public void onProfilesUpdated(String configSubType) {
        toggleState = !toggleState;
        for(FreemiumListener listener : listeners) {
            listener.onFreemiumChanged(toggleState);
        }
    }
}
