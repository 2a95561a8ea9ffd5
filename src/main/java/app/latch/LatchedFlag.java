/*
 * Readiness flag that starts false and stays true once reset() has been called; nothing sets it
 * back to false.
 */
package app.latch;

import soltetia.Readiness;

public final class LatchedFlag implements Readiness {

    private boolean ready;

    @Override
    public final void reset() {
        this.ready = true;
    }

    @Override
    public final boolean isReady() {
        return ready;
    }
}
