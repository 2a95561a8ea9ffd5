/*
 * Declares the start and destroy callbacks delivered to looper thread listeners.
 */
package app.looper;

public interface LooperListeners {
    public interface LooperListener {
        void onStart();

        void onDestroy();
    }
}
