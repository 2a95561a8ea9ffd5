package com.fenlerix.sound;

import com.fenlerix.audio.utils.BeepEnum;

import app.audio2.BeepPlayer;
import app.voice.AnalyticsTracker;

/**
 * Class to handle beep sounds.
 */
public final class BeepSounds implements AnalyticsTracker {
    /**
     * Each method plays one fixed BeepEnum value through the shared player, with null as the
     * second argument.
     */
    private BeepPlayer player;

    public BeepSounds(BeepPlayer player) {
        this.player = player;
    }

    /**
     * Play the click beep
     */
    @Override
    public final void playClick() {
        player.playBeep(BeepEnum.CLICK, null);
    }

    /**
     * Play a beep when destination is reached
     */
    @Override
    public final void playArrivedAtDestination() {
        player.playBeep(BeepEnum.BEEP_ARRIVED_AT_DESTINATION, null);
    }
}
