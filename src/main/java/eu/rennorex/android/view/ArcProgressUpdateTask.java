package eu.rennorex.android.view;

import java.util.TimerTask;

/**
 * Timer tick of ArcProgress's animation (every 50 ms): moves the shown value one step towards the
 * target, redraws, and stops the timer once the target is reached.
 */
final class ArcProgressUpdateTask extends TimerTask {

    private final ArcProgress owner;

    ArcProgressUpdateTask(ArcProgress owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final boolean stillMoving = owner.updateProgress();
        owner.postInvalidate();
        if (!stillMoving) {
            owner.cancelTimer();
        }
    }
}
