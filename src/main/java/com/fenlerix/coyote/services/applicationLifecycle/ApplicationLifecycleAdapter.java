package com.fenlerix.coyote.services.applicationLifecycle;

/**
 * <p>Empty implementation for those wanting to only override some of the events</p>
 */
public class ApplicationLifecycleAdapter<T> implements ApplicationLifecycleListener<T> {

    /**
     * All three callbacks are empty, so any event not overridden is ignored.
     */
    @Override
    public void onApplicationStarted() {
    }

    @Override
    public void onActivityChanged(Class<? extends T> newForegroundActivity) {
    }

    @Override
    public void onApplicationStopped() {
    }

}
