/*
 * Runs a named controller thread that listens for shutdown broadcasts; the thread is started when
 * the host service is created and quit when it is destroyed. Once the thread's looper is prepared,
 * it registers a ShutdownReceiver bound to this controller, and quit unregisters that receiver
 * before stopping the thread. showShutdownEvent turns a reason code into an action: zero shuts
 * down through the shutdown service, and any other value shows a displayer made for that reason.
 */
package com.fenlerix.android.controllers.eventshutdown;

import android.content.Context;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.core.ValriLinLifecycleListenerController;
import com.fenlerix.android.n3.controller.ControllerThread;
import com.fenlerix.android.view.dialog.service.EventShutdownDisplayerFactory;
import com.fenlerix.androidCommons.services.shutdown.ShutdownService;

public class EventShutdownController extends ControllerThread implements ValriLinLifecycleListenerController {

    private Context context;
    private ShutdownReceiver shutdownReceiver;
    private EventShutdownDisplayerFactory displayerFactory;
    private ShutdownService shutdownService;

    public EventShutdownController(Context context, EventShutdownDisplayerFactory displayerFactory, ShutdownService shutdownService) {
        super("EventShutdownController");
        this.context = context;
        this.shutdownService = shutdownService;
        this.displayerFactory = displayerFactory;
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();

        // The receiver is only created once the looper exists, so shutdownReceiver stays null
        // until then.
        shutdownReceiver = new ShutdownReceiver(this);
        context.registerReceiver(shutdownReceiver, ShutdownReceiver.getIntentFilter());
    }

    @Override
    public boolean quit() {
        // The null check lets quit run before the looper was prepared, or a second time, without
        // unregistering twice; Context.unregisterReceiver throws IllegalArgumentException for a
        // receiver that is not registered.
        if (shutdownReceiver != null) {
            context.unregisterReceiver(shutdownReceiver);
            shutdownReceiver = null;
        }
        return super.quit();
    }

    public final void showShutdownEvent(final int reason) {
        // Example: reason 0 calls shutdown() and shows nothing, while reason 3 asks the factory
        // for the displayer for 3 and shows it.
        if (reason == 0) {
            shutdownService.shutdown();
        } else {
            displayerFactory.createDisplayer(reason).show();
        }
    }

    @Override
    public void onServiceCreated(ValriLin service) {
        this.start();
    }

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
}
