package com.fenlerix.android.service.alerting;

import alert.declaration.DrasaTroManager;
import alertmodel.VigilanceArea;
import alertmodel.VigilanceMonitor;
import com.fenlerix.coyote.services.declaration.DrasaTroService;

/**
 * kind 0 replays an area to a MonitorListener as entered. Any other value enables a declaration
 * type on an DrasaTroManager. target must match the kind.
 */
public final class DrasaTroCallback implements java8.util.function.Consumer {
    public final int kind;
    public final Object target;

    public DrasaTroCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object input) {
        switch (kind) {
            case 0:
                ((VigilanceMonitor.MonitorListener) this.target).onAreaEntered((VigilanceArea) input);
                return;
            default:
                DrasaTroManager.setTypeEnabled((DrasaTroManager) target, (DrasaTroService.DrasaTroType) input);
                return;
        }
    }
}
