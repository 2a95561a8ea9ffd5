/*
 * Keeps one mute flag for alerts and tells every registered listener about each real change.
 * Setting the flag to the value it already has does nothing and notifies no one. Listeners can be
 * added and removed at any time, independent of the flag.
 */
package com.fenlerix.android.icoyote.services.alerting;

import com.fenlerix.coyote.services.alerting.MutingAlertingService;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;

/**
 * The alerts' mute state, held in memory (not muted at start); its listeners are told each change.
 */
public class DefaultMuteAlertingService implements MutingAlertingService {

    private final UniqueSafelyIterableArrayList<MutingAlertingServiceListener> listeners = new UniqueSafelyIterableArrayList<>();
    private boolean muted;

    @Override
    public void setMuted(boolean muted) {
        // Returning early on an equal value means a repeated setMuted(true) sends no second
        // notification.
        if (this.muted == muted) {
            return;
        }
        // The field is written before the loop, so a listener that calls isMuted() inside
        // onMutingChanged already sees the new value.
        this.muted = muted;
        for (MutingAlertingServiceListener listener : listeners) {
            listener.onMutingChanged(muted);
        }
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    @Override
    public void addListener(MutingAlertingServiceListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(MutingAlertingServiceListener listener) {
        listeners.remove(listener);
    }
}
