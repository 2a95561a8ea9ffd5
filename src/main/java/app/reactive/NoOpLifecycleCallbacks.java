/*
 * Single shared lifecycle callbacks instance whose start and stop methods both do nothing.
 */
package app.reactive;

public final class NoOpLifecycleCallbacks implements LifecycleCallbacks {
    public static final NoOpLifecycleCallbacks INSTANCE = new NoOpLifecycleCallbacks();

    private NoOpLifecycleCallbacks() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
