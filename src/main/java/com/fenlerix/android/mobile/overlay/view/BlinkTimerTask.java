package com.fenlerix.android.mobile.overlay.view;

import java.util.TimerTask;

/**
 * Each tick of the opened alert's blink timer: the swap between speed panel and alert icon runs on
 * the view's thread, not on the timer's.
 */
final class BlinkTimerTask extends TimerTask {
    private final OpenedAlertOverlayView view;

    BlinkTimerTask(OpenedAlertOverlayView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.post(() -> OpenedAlertOverlayView.blink(view));
    }
}
