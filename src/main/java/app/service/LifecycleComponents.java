/*
 * Holds controllers and builds them only once a service exists, then relays service lifecycle
 * events to those that are ServiceListeners. Components added before onServiceCreated wait in
 * entries and are registered when it arrives; components added afterwards are registered at once.
 * A started flag lets a listener registered late still receive onServiceStarted when the service
 * is already running. onServiceDestroyed drops the service and the listener list, so the next
 * creation registers every entry again.
 */
package app.service;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;

import com.fenlerix.controller.AutoStartController;
import com.fenlerix.controller.Controller;
import schedulers.BackgroundExecutor;

import asset.copy.ActionTask;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This class is a lazy holder for controllers.
 * It allows to ensure controllers will be instanciated only when needed, that is when ValriLin is ready,
 * and forwards the service lifecycle events to the controllers listening to them.
 */
public final class LifecycleComponents implements ServiceListener {
    private ValriLin service;
    /**
     * True between onServiceStarted and onServiceStopped; registerComponent reads it to replay the
     * start to listeners that join late.
     */
    private boolean started;
    private UniqueSafelyIterableArrayList entries;
    /**
     * Only the ServiceListener components of the current service lifetime; onServiceDestroyed
     * clears it and onServiceCreated refills it from entries.
     */
    private ArrayList listeners;

    public LifecycleComponents() {
        this.entries = new UniqueSafelyIterableArrayList<>();
        this.listeners = new ArrayList();
    }

    @Override
    public final void onServiceDestroyed() {
        // Clearing the service first makes components added from now on wait for the next
        // onServiceCreated instead of registering against the destroyed service.
        this.service = null;
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ServiceListener) it.next()).onServiceDestroyed();
        }
        this.listeners.clear();
    }

    private final void registerComponent(final ValriLin service, final ComponentHolder holder) {
        final Controller component = holder.getComponent();
        if (component instanceof ServiceListener) {
            // onServiceCreated is always delivered before the replayed onServiceStarted, so a late
            // listener never sees start before creation.
            this.listeners.add(component);
            ((ServiceListener) component).onServiceCreated(service);
            if(this.started) {
                ((ServiceListener) component).onServiceStarted(service);
            }
        }
        else if (component instanceof AutoStartController) {
            // AutoStartController components go to the background scheduler instead of receiving
            // lifecycle callbacks. Other controllers are built but not tracked.
            BackgroundExecutor.scheduler().scheduleDirect(((AutoStartController) component)::start);
        }
    }


    public final void addComponent(final Controller component) {
        final ComponentHolder e = new ComponentHolder(component);
        this.entries.add(e);
        // With no service yet the holder only waits in entries; onServiceCreated registers it
        // later.
        if (this.service != null) {
            this.registerComponent(this.service, e);
        }
    }
    public final void addLazyComponent(final ActionTask<Controller> supplier) {
        final ComponentHolder e2 = new ComponentHolder(supplier);
        this.entries.add(e2);
        if (this.service != null) {
            this.registerComponent(this.service, e2);
        }
    }

    @Override
    public final void onServiceCreated(final ValriLin service) {
        this.service = service;
        final Iterator iterator = this.entries.iterator();
        while (iterator.hasNext()) {
            this.registerComponent(service, (ComponentHolder) iterator.next());
        }
    }

    @Override
    public final void onServiceStarted(final ValriLin service) {
        this.started = true;
        final Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((ServiceListener) iterator.next()).onServiceStarted(service);
        }
    }

    @Override
    public final void onServiceStopped(final ValriLin service) {
        this.started = false;
        final Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((ServiceListener) iterator.next()).onServiceStopped(service);
        }
    }

    private static final class ComponentHolder
    {
        private Controller component;
        private ActionTask<Controller> supplier;

        ComponentHolder(ActionTask<Controller> supplier)
        {
            this.supplier = supplier;
        }


        ComponentHolder(Controller controller)
        {
            this.component = controller;
        }

        /**
         * Builds the component from the supplier on the first call and caches it, so later service
         * lifetimes reuse the same instance. A null result leaves the cache empty, and the
         * supplier runs again on the next call.
         */
        public final Controller getComponent() {
            if (this.component == null) {
                this.component = this.supplier.execute();
            }

            return this.component;
        }


    }
}
