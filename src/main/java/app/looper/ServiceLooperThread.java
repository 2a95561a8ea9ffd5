/*
 * A looper thread tied to the service lifecycle: it starts when an ANDROID service is created and
 * quits when that service is destroyed. Registered LooperListeners get onStart after the looper is
 * prepared and onDestroy before the thread quits. The constructor passes the class's simple name
 * to the superclass and registers this object with the lifecycle observer, so a lifecycle callback
 * can arrive as soon as construction finishes.
 */
package app.looper;

import android.os.Looper;

import app.alerts.CodedException;

import com.fenlerix.android.service.services.ServiceLifecycleObserver;
import com.fenlerix.android.service.services.ServiceType;
import com.fenlerix.utils.collections.SafelyIterableArrayList;

import com.fenlerix.controller.Controller;

import java.util.Iterator;

public final class ServiceLooperThread extends CodedException implements Controller, LooperListeners, ServiceLifecycleObserver.ServiceLifecycleListener {
    private SafelyIterableArrayList listeners;
    private static final String TAG;

    @Override
    protected final void onLooperPrepared() {
        // The superclass step runs before any listener is notified.
        super.onLooperPrepared();
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            LooperListener listener = (LooperListener)iterator.next();
            listener.onStart();
        }

    }

    @Override
    public final boolean quit() {
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            LooperListener listener = (LooperListener)iterator.next();
            // Listeners get onDestroy before the superclass quits, and every call to quit notifies
            // them again.
            listener.onDestroy();
        }

        return super.quit();
    }

    public final void addListener(LooperListener listener) {
        this.listeners.add(listener);
    }

    public final void removeListener(LooperListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public final Looper getLooper() {
        return super.getLooper();
    }

    @Override
    public final void onServiceCreated(ServiceType serviceType) {
        // Events for any other service type are ignored.
        if (serviceType == ServiceType.ANDROID) {
            this.start();
        }

    }

    @Override
    public final void onServiceDestroyed(ServiceType serviceType) {
        if (serviceType == ServiceType.ANDROID) {
            // Quitting goes through the overridden quit, so listeners are notified first.
            this.quit();
        }

    }

    public ServiceLooperThread(ServiceLifecycleObserver serviceLifecycleObserver) {
        super(TAG);
        this.listeners = new SafelyIterableArrayList<>();
        serviceLifecycleObserver.addListener(this);
    }

    static {
        // Set in a static initializer, so it is ready before the first constructor passes it to
        // super.
        TAG = ServiceLooperThread.class.getSimpleName();
    }
}
