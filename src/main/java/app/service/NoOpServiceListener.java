package app.service;

import com.fenlerix.android.app.ValriLin;

/**
 * Does nothing on any event; a listener overrides only the events it needs.
 */
public abstract class NoOpServiceListener implements ServiceListener
{

    @Override
    public void onServiceCreated(ValriLin service) {
    }

    @Override
    public void onServiceStarted(ValriLin service) {
    }

    @Override
    public void onServiceStopped(ValriLin service) {
    }

    @Override
    public void onServiceDestroyed() {
    }

}
