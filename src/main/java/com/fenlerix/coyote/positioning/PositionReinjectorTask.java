package com.fenlerix.coyote.positioning;

/**
 * The delayed tasks of a PositionReinjector: 0 is the expiry of the raw speed (no raw position for
 * a while), 1 and 2 are the first and the next reinjections.
 */
final class PositionReinjectorTask implements Runnable {

    private final PositionReinjector reinjector;
    private final int task;

    PositionReinjectorTask(PositionReinjector reinjector, int task) {
        this.reinjector = reinjector;
        this.task = task;
    }

    @Override
    public void run() {
        if (task == 0) {
            PositionReinjector.resetSpeed(reinjector);
        } else {
            PositionReinjector.reinject(reinjector);
        }
    }
}
