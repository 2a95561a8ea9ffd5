/*
 * Position observer that routes each position by kind: 0 forwards it to a
 * PositioningLocationBridge, any other value passes it to a SunBasedDayNightMode. The target must
 * have the type its kind expects, or the cast throws.
 */
package com.fenlerix.android.service.alerting;

import app.daynight2.SunBasedDayNightMode;
import app.position.speed.PositionObserver;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;

public final class DelegatingCallback implements PositionObserver {
    public final int kind;
    public final Object target;

    public DelegatingCallback(Object delegate, int kind) {
        this.kind = kind;
        target = delegate;
    }

    @Override
    public final void onPosition(DynamicMapPosition pos) {
        switch (kind) {
            case 0:
                PositioningLocationBridge.forwardLocation((PositioningLocationBridge) target, pos);
                return;
            default:
                ((SunBasedDayNightMode) target).onPositionChanged(pos);
                return;
        }
    }
}
