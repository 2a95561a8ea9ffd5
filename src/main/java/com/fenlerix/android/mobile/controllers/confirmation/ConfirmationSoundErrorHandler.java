/*
 * Listens for a sound player finishing and then calls VocalConfirmationController.restartFromError
 * on the controller it holds; the finished player itself is not used.
 */
package com.fenlerix.android.mobile.controllers.confirmation;

import com.fenlerix.audio.app.SoundPlayerListener;
import com.fenlerix.audio.players.SoundPlayer;

public final class ConfirmationSoundErrorHandler implements SoundPlayerListener {

    public final VocalConfirmationController controller;

    @Override
    public final void onPlayerFinished(final SoundPlayer soundPlayer) {
        VocalConfirmationController.restartFromError(this.controller);
    }

    public ConfirmationSoundErrorHandler(VocalConfirmationController controller) {
        this.controller = controller;
    }
}
