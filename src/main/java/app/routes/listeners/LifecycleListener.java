/*
 * Callback contract for start, stop and integer progress notifications.
 */
package app.routes.listeners;

public interface LifecycleListener {
    void onStart();

    void onStop();

    void onProgress(int progress);
}
