package com.fenlerix.android.view.map;

import android.os.CountDownTimer;

/**
 * The countdown after which the map controls hide themselves: when it runs out, the model's
 * state goes back to hidden (resetState). MapControlViewModel cancels it and starts a new one on
 * each interaction.
 */
final class HideControlsTimer extends CountDownTimer {

    /**
     * How long the controls stay shown without interaction.
     */
    static final long HIDE_DELAY_MS = 5000L;

    private final MapControlViewModel model;

    HideControlsTimer(MapControlViewModel model) {
        super(HIDE_DELAY_MS, HIDE_DELAY_MS);
        this.model = model;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        model.resetState();
    }
}
