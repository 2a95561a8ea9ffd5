/*
 * Runs a named background controller thread whose life follows the ANDROID service type reported
 * by a service lifecycle service. A started event starts the thread and a stopped event quits it.
 * Listeners get onStarted once the thread's looper is prepared and onDestroy just before quitting,
 * so work posted through getLooper belongs between those two calls.
 */
package com.fenlerix.android.mobile.controllers.background;

import android.os.Looper;

import com.fenlerix.android.n3.controller.ControllerThread;
import com.fenlerix.android.service.services.ServiceLifecycleService;
import com.fenlerix.android.service.services.ServiceType;
import com.fenlerix.controller.Controller;
import com.fenlerix.utils.collections.SafelyIterableArrayList;

import java.util.List;

public class MobileBackgroundController extends ControllerThread implements Controller, BackgroundControllerNotifier, ServiceLifecycleService.ServiceLifecycleServiceListener {

    /**
     * A listener added after onLooperPrepared has run does not get onStarted for that run.
     */
    private List<BackgroundControllerNotifier.BackgroundNotifierListener> listeners = new SafelyIterableArrayList<>();

    public MobileBackgroundController(ServiceLifecycleService service) {
        super("MobileBackgroundController");
        service.addListener(this);
    }

    @Override
    public Looper getLooper() {
        return super.getLooper();
    }

    @Override
    public void addListener(BackgroundControllerNotifier.BackgroundNotifierListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(BackgroundControllerNotifier.BackgroundNotifierListener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
        // The superclass preparation runs first, so listeners are notified only after it has
        // finished.
        for (BackgroundControllerNotifier.BackgroundNotifierListener listener : listeners) {
            listener.onStarted();
        }
    }

    @Override
    public boolean quit() {
        // onDestroy is sent before super.quit, so listeners can still use the looper while they
        // clean up.
        for (BackgroundControllerNotifier.BackgroundNotifierListener listener : listeners) {
            listener.onDestroy();
        }

        return super.quit();
    }

    @Override
    public void onServiceStopped(ServiceType service) {
        // Events for any other service type are ignored.
        if (service == ServiceType.ANDROID) {
            quit();
        }
    }

    @Override
    public void onServiceStarted(ServiceType service) {
        if (service == ServiceType.ANDROID) {
            start();
        }
    }
}
