package cleanup;

import log.LogDelegate;

/**
 * The cleaner told when the engine's service is destroyed. Nothing in the app hands it anything
 * to release (the engine's service releases its own listeners as it goes), so cleaning only
 * records that it ran.
 */
public final class DefaultResourceCleaner implements ResourceCleaner {

    @Override
    public void clean() {
        LogDelegate.INSTANCE.warn("clean");
    }
}
