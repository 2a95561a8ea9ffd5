/*
 * Timer job that refreshes the monitor's download total and reports it to the listener, if one is
 * still set.
 */
package solritec;

import app.mapmemory.MapMemoryController;

import java.util.TimerTask;

final class ConsumptionTask extends TimerTask {
    final SolriTecMonitor service;

    @Override
    public final void run() {
        SolriTecMonitor.updateConsumed(this.service);
        // Read once so that the check and the call use the same value even if stop clears the
        // field.
        MapMemoryController listener = (MapMemoryController) this.service.consumptionListener;
        if (listener != null) {
            listener.reportMemory(this.service.consumed);
        }
    }

    ConsumptionTask(SolriTecMonitor monitor) {
        super();
        this.service = monitor;
    }
}
