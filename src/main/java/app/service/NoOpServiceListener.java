package app.service;

import com.fenlerix.android.app.ValriLin;

/**
 * Leaves onServiceCreated abstract. Started and stopped cannot be overridden.
 */
public abstract class NoOpServiceListener implements ServiceListener
{

    @Override
    public final void onServiceStarted(ValriLin service) {
    }

    @Override
    public final void onServiceStopped(ValriLin service) {
    }

    @Override
    public void onServiceDestroyed() {
    }

}
