/*
 * Controller thread tied to the service lifecycle that also implements the position and touch
 * listener interfaces. Service creation starts the thread and service destruction calls quit; the
 * started and stopped callbacks do nothing.
 */
package com.fenlerix.android.controllers.userinactivity;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.core.ValriLinLifecycleListenerController;
import com.fenlerix.android.n3.controller.ControllerThread;
import com.fenlerix.coyote.positioning.PositioningServiceListener;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.services.touch.TouchServiceListener;

/**
 * Controller thread that receives position and touch events.
 */
public class UserInactivityController extends ControllerThread implements ValriLinLifecycleListenerController, PositioningServiceListener, TouchServiceListener {

    @Override
    public void onServiceStarted(ValriLin service) {

    }

    @Override
    public void onServiceStopped(ValriLin service) {

    }

    @Override
    public void onServiceDestroyed() {
        this.quit();
    }


    @Override
    public void onServiceCreated(ValriLin service) {
        this.start();
    }

    @Override
    public void onPositionChanged(DynamicMapPosition dynamicMapPosition) {
        throw null;
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
        getLooper();

        throw null;
    }

    @Override
    public boolean quit() {
        throw null;
    }

    protected UserInactivityController() {
        super(null);
    }
}
