package app.listeners;

/**
 * Adapts a PositionCallback to Runnable; run calls onPosition without passing the stored position.
 */
public final class PositionRunnable implements Runnable {

    public interface PositionCallback {
        void onPosition();
    }

    final PositionCallback callback;
    final int position;

    public PositionRunnable(PositionCallback callback, int position2) {
        this.callback = callback;
        this.position = position2;
    }

    @Override
    public final void run() {
        this.callback.onPosition();
    }
}
