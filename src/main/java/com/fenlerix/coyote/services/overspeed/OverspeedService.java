/*
 * Registration side of an observer pattern: listeners added here are detached with removeListener,
 * and the nested interface carries each new OverspeedState.
 */
package com.fenlerix.coyote.services.overspeed;

import com.fenlerix.coyote.model.overspeed.OverspeedState;

/**
 * Service notifying listeners of overspeed state changes.
 */
public interface OverspeedService {

    interface OverspeedServiceListener {
        void onOverspeedStateChanged(OverspeedState overspeedState);
    }

    void addListener(OverspeedServiceListener listener);
    void removeListener(OverspeedServiceListener listener);
}
