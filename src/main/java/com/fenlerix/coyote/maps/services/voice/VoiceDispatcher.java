/*
 * Lets listeners register to be told the announcement type of each dispatched navigation
 * announcement.
 */
package com.fenlerix.coyote.maps.services.voice;

import com.fenlerix.androidCommons.services.sound.NavAnnounceType;

public interface VoiceDispatcher {

    interface VoiceDispatcherListener {
        void onAnnounce(NavAnnounceType announceType);
    }

    void addListener(VoiceDispatcherListener listener);
}
