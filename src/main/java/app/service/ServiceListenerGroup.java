/*
 * Fans each ValriLin lifecycle event out to a fixed list of listeners in list order, writing one
 * crash-log line per event before the calls. CreatedEngine builds it from the download controller
 * and ServiceManager's forwarder and passes it into ValriLin.create.
 */
package app.service;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.logger.LogCategory;

import log.LogDelegate;

import java.util.List;

public final class ServiceListenerGroup implements ServiceListener {
    private final List<ServiceListener> listeners;

    public ServiceListenerGroup(List<ServiceListener> listeners) {
        // The list is stored as given, not copied, so the caller's list decides membership and
        // order.
        this.listeners = listeners;
    }

    @Override
    public final void onServiceDestroyed() {
        LogDelegate.INSTANCE.log(LogCategory.CRASH_LOG, "ValriLinEvent : onServiceDestroyed");
        // An exception thrown by one listener stops delivery to every listener after it in the
        // list.
        for (ServiceListener serviceListener:listeners) {
            serviceListener.onServiceDestroyed();
        }
    }

    @Override
    public final void onServiceCreated(ValriLin service) {
        LogDelegate.INSTANCE.log(LogCategory.CRASH_LOG, "ValriLinEvent : onServiceCreated");
        for (ServiceListener serviceListener:listeners) {
            serviceListener.onServiceCreated(service);
        }
    }

    @Override
    public final void onServiceStarted(ValriLin service) {
        LogDelegate.INSTANCE.log(LogCategory.CRASH_LOG, "ValriLinEvent : onServiceStarted");
        for (ServiceListener serviceListener:listeners) {
            serviceListener.onServiceStarted(service);
        }
    }

    @Override
    public final void onServiceStopped(ValriLin service) {
        LogDelegate.INSTANCE.log(LogCategory.CRASH_LOG, "ValriLinEvent : onStopped");
        for (ServiceListener serviceListener:listeners) {
            serviceListener.onServiceStopped(service);
        }
    }

}
