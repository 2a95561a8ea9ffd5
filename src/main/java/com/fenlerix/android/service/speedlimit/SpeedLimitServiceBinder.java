/*
 * Forwards speed limit values to the bound ValriLin service through updateCartographySpeedLimit,
 * registering itself with the application for binding events when constructed.
 */
package com.fenlerix.android.service.speedlimit;

import asset.copy.ScoutSourceProvider;
import callbacks.Translator;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;

public final class SpeedLimitServiceBinder implements Translator, ScoutSourceProvider.ServiceBindingListener {
    private ValriLin service;
    private Integer pendingSpeedLimit;

    public SpeedLimitServiceBinder(CoyoteApplication coyoteApplication) {
        coyoteApplication.addServiceBindingListener(this);
    }

    // until the service is bound, the value is kept and forwarded on binding
    @Override
    public final int translate(int value) {
        if (this.service == null) {
            // Only the latest value is kept, overwriting any earlier pending one, and 0 is
            // returned because no service result exists yet.
            this.pendingSpeedLimit = Integer.valueOf(value);
            return 0;
        }
        // Cleared so a later binding does not resend a value that was already delivered.
        this.pendingSpeedLimit = null;
        return this.service.updateCartographySpeedLimit(value);
    }

    @Override
    public final void onServiceBound(Object service) {
        this.service = (ValriLin) service;
        if (this.pendingSpeedLimit != null) {
            this.service.updateCartographySpeedLimit(this.pendingSpeedLimit.intValue());
        }
    }
}
