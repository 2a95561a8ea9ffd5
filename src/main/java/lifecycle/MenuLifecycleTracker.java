package lifecycle;

import log.LogDelegate;

/**
 * The menu rows' tracker: it logs each row created and each row clicked.
 */
public final class MenuLifecycleTracker implements LifecycleTracker {

    @Override
    public void trackCreate() {
        LogDelegate.INSTANCE.debug("menu row created");
    }

    @Override
    public void trackClick() {
        LogDelegate.INSTANCE.info("menu row clicked");
    }
}
