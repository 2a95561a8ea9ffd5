/*
 * Timer task that refreshes the service's traffic totals before notifying its listeners, so each
 * callback sees the fresh values.
 */
package app.solritec;

import java.util.TimerTask;

final class TrafficSampleTask extends TimerTask {
    final SolriTecService service;

    TrafficSampleTask(SolriTecService service) {
        this.service = service;
    }

    @Override
    public void run() {
        SolriTecService.sampleTraffic(this.service);
        SolriTecService.notifyConsumers(this.service);
    }
}
