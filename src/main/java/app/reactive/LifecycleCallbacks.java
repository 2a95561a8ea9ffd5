/*
 * Pair of start and stop callbacks with no arguments or results.
 */
package app.reactive;

public interface LifecycleCallbacks {
    void onStart();

    void onStop();
}
