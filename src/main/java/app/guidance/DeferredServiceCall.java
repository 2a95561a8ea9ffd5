/*
 * Runs clearTrack on the bound ValriLin service. If count is invoked before binding, it returns 0
 * and defers the call until the service arrives.
 */
package app.guidance;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;

import asset.copy.ScoutSourceProvider;

import callbacks.Counter;

public final class DeferredServiceCall implements ScoutSourceProvider.ServiceBindingListener<ValriLin>, Counter {
    private ValriLin service;
    /**
     * Null means no call is waiting. Any number of early count calls collapse into one deferred
     * clearTrack.
     */
    private Boolean pendingCall;

    public DeferredServiceCall(final CoyoteApplication application) {
        application.addServiceBindingListener(this);
    }

    @Override
    public final int count() {
        if (null == service) {
            // indicate we should make the call later
            pendingCall = true;
            return 0;
        }
        return service.clearTrack();
    }

    @Override
    public final void onServiceBound(final ValriLin service) {
        this.service = service;
        // The deferred call's result is discarded, and the flag is reset so a later rebinding does
        // not repeat it.
        if (null == pendingCall) return;
        this.service.clearTrack();
        pendingCall = null;
    }
}
