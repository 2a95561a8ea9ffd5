/*
 * Every lifecycle callback here is an empty no-op, so a subclass overrides only the events it
 * needs.
 */
package com.fenlerix.android.app.core;

import com.fenlerix.android.app.ValriLin;

public class ValriLinLifeCycleListenerAdapter implements ValriLinLifeCycleListener {
    @Override
    public void onServiceDestroyed() {

    }

    @Override
    public void onServiceCreated(ValriLin service) {

    }

    @Override
    public void onServiceStarted(ValriLin service) {

    }

    @Override
    public void onServiceStopped(ValriLin service) {

    }
}
