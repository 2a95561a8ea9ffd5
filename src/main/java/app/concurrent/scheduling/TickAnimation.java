/*
 * Cancellable tick animation handle, with a listener for ticks and finish.
 */
package app.concurrent.scheduling;

public interface TickAnimation {
    void cancel();

    public interface TickAnimationListener {
        void onFinished();

        void onTick();
    }
}
