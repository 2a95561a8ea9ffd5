/*
 * Listens for a sound player finishing and then calls VocalConfirmationController.playStartBeep on
 * the controller it holds; the finished player itself is not used.
 */
package com.fenlerix.android.mobile.controllers.confirmation;

import com.fenlerix.audio.app.SoundPlayerListener;
import com.fenlerix.audio.players.SoundPlayer;

public final class ConfirmationSoundStoppedHandler implements SoundPlayerListener {

    public final VocalConfirmationController controller;

    @Override
    public final void onPlayerFinished(final SoundPlayer soundPlayer) {
        VocalConfirmationController.playStartBeep(this.controller);
    }

    public ConfirmationSoundStoppedHandler(VocalConfirmationController controller) {
        this.controller = controller;
    }
}
