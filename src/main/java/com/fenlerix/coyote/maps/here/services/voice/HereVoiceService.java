/*
 * Relays each navigation announce type to the single listener registered through addListener. When
 * no listener is set, announces are dropped.
 */
package com.fenlerix.coyote.maps.here.services.voice;

import com.fenlerix.androidCommons.services.sound.NavAnnounceType;
import com.fenlerix.androidCommons.services.sound.VoiceService;
import com.fenlerix.coyote.maps.services.voice.VoiceDispatcher;

/**
 * Here implementation of VoiceService.
 * Forwards navigation announces to the registered listener.
 */
public class HereVoiceService implements VoiceService, VoiceDispatcher {
    private VoiceDispatcherListener listener;

    @Override
    public void announce(NavAnnounceType announceType) {
        // Reading the field once into a local keeps the null check and the call on the same
        // listener.
        VoiceDispatcherListener listener = this.listener;
        if (listener != null) {
            listener.onAnnounce(announceType);
        }
    }

    @Override
    public void addListener(VoiceDispatcherListener listener) {
        // Replaces any earlier listener rather than adding a second one.
        this.listener = listener;
    }
}
