/*
 * Registration point for listeners that need a notification on start.
 */
package app.lifecycle.startable;

public interface StartableRegistry {
    void addListener(StartListener startListener);

    interface StartListener {
        void onStart();
    }


}
