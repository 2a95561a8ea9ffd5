/*
 * Waits five seconds and then calls the owner's resetMapState; ticks are ignored.
 */
package app.ui.widget;

import android.os.CountDownTimer;

final class AutoHideTimer extends CountDownTimer {
    final NavigationMapViewModel owner;

    AutoHideTimer(NavigationMapViewModel owner) {
        // Both arguments are in milliseconds, giving five seconds until onFinish.
        super(5000, 5000);
        this.owner = owner;
    }

    @Override
    public final void onFinish() {
        this.owner.resetMapState();
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }
}
