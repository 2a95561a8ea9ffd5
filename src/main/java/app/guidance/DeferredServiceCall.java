package app.guidance;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;

import asset.copy.ScoutSourceProvider;

import callbacks.Counter;

public final class DeferredServiceCall implements ScoutSourceProvider.ServiceBindingListener, Counter {
    private ValriLin service;
    private Boolean pendingCall;

    public DeferredServiceCall(final CoyoteApplication application) {
        application.addServiceBindingListener(this);
    }

    @Override
    public final int getStatus() {
        // Before binding, this returns 0. Any number of early calls collapse into a single replay.
        if (null == service) {
            // indicate we should make the call later
            pendingCall = true;
            return 0;
        }
        return service.getStatus();
    }

    @Override
    public final void onServiceConnected(final Object service) {
        this.service = (ValriLin) service;
        // A null pendingCall means nothing is waiting. The replayed status is dropped.
        if (null == pendingCall) return;
        this.service.getStatus();
        pendingCall = null;
    }
}
