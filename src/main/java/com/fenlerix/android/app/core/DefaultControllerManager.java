/*
 * Controllers and controller providers can be added before or after the service exists. Each one
 * is wrapped in a holder, kept for good, and attached right away if a service is present;
 * otherwise it is attached on the next onServiceCreated. Attaching either registers the controller
 * as a lifecycle listener and replays the created event (plus started if running), or schedules an
 * auto-start controller. Later started, stopped and destroyed events go only to the registered
 * listener controllers.
 */
package com.fenlerix.android.app.core;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.controller.AutoStartController;
import com.fenlerix.controller.Controller;
import com.fenlerix.coyote.services.controller.ControllerManager;
import com.fenlerix.utils.Func;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Default implementation for the ControllerManager.
 * The implementation will retrieve the ValriLin from {@link ValriLinLifeCycleListener#onServiceCreated(ValriLin)}
 * and notify registered controllers that the service is created. If the service is still not created when it's added the
 * Controller will receive its service ref later.
 * A copy of the service ref is stored internally, and is cleared when the service is destroyed.
 */
public class DefaultControllerManager implements ControllerManager, ValriLinLifeCycleListener {

    /**
     * Set by onServiceCreated and cleared by onServiceDestroyed; while it is non-null, newly added
     * controllers are attached at once.
     */
    private ValriLin service;
    /**
     * Holders are never removed, so a later onServiceCreated attaches every controller again.
     * Listener controllers get onServiceCreated again, and auto-start controllers are scheduled
     * again.
     */
    private List<LazyController> controllerHolders = new UniqueSafelyIterableArrayList<>();
    private List<ValriLinLifeCycleListener> lifeCycleListeners = new ArrayList<>();
    /**
     * Lets a controller attached while the service is running also receive onServiceStarted. Only
     * onServiceStopped clears it; destroying the service does not.
     */
    private boolean started;

    /**
     * Holds either a ready controller or a factory, and builds the controller on first use. A
     * factory that returns null is run again on the next call.
     */
    private static class LazyController {

        private Func<Controller> factory;
        private Controller controller;

        LazyController(Controller controller) {
            this.controller = controller;
        }

        LazyController(Func<Controller> controllerProvider) {
            this.factory = controllerProvider;
        }

        public Controller getController() {
            if (controller == null) {
                controller = factory.execute();
            }
            return controller;
        }
    }

    private void attachController(ValriLin service, LazyController holder) {
        // instantiates the controller if it was provided lazily
        Controller controller = holder.getController();
        // A controller that is both a lifecycle listener and an AutoStartController takes only
        // this branch, so startController is never scheduled for it.
        if (controller instanceof ValriLinLifeCycleListener) {
            // When a controller is attached again after the service is re-created, this check
            // stops it being added twice to the forwarding list, which would cause double events.
            if (!lifeCycleListeners.contains(controller)) {
                lifeCycleListeners.add((ValriLinLifeCycleListener) controller);
            }
            ((ValriLinLifeCycleListener)controller).onServiceCreated(service);
            if (started) {
                ((ValriLinLifeCycleListener)controller).onServiceStarted(service);
            }
        } else if (controller instanceof AutoStartController) {
            // startController runs through the scheduler rather than inside this call, so it may
            // not have run yet when add or onServiceCreated returns.
            Schedulers.a().scheduleDirect(((AutoStartController) controller)::startController);
        }
    }

    @Override
    public void onServiceDestroyed() {
        // Cleared before forwarding, so controllers added from now on wait until the next
        // onServiceCreated.
        service = null;
        for (ValriLinLifeCycleListener listener : lifeCycleListeners) {
            listener.onServiceDestroyed();
        }
    }

    @Override
    public void addControllerProvider(Func<Controller> controllerProvider) {
        LazyController controllerHolder = new LazyController(controllerProvider);
        controllerHolders.add(controllerHolder);
        if (service != null) {
            attachController(service, controllerHolder);
        }
    }

    @Override
    public void addController(Controller controller) {
        LazyController controllerHolder = new LazyController(controller);
        controllerHolders.add(controllerHolder);
        if (service != null) {
            attachController(service, controllerHolder);
        }
    }

    @Override
    public void onServiceCreated(ValriLin service) {
        this.service = service;
        for (LazyController holder : controllerHolders) {
            attachController(service, holder);
        }
    }

    @Override
    public void onServiceStarted(ValriLin service) {
        // Set before forwarding, so a controller added from inside a listener's onServiceStarted
        // still gets the started event when it is attached.
        started = true;
        for (ValriLinLifeCycleListener listener : lifeCycleListeners) {
            listener.onServiceStarted(service);
        }
    }

    @Override
    public void onServiceStopped(ValriLin service) {
        started = false;
        for (ValriLinLifeCycleListener listener : lifeCycleListeners) {
            listener.onServiceStopped(service);
        }
    }
}
