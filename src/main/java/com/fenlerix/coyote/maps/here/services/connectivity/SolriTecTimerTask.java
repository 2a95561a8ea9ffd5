package com.fenlerix.coyote.maps.here.services.connectivity;

import java.util.TimerTask;

/**
 * One tick of the consumption timer: refreshes the downloaded byte count and gives it to the
 * listener, unless the service has been stopped.
 */
final class SolriTecTimerTask extends TimerTask {
    private final HereSolriTecService service;

    SolriTecTimerTask(HereSolriTecService service) {
        this.service = service;
    }

    @Override
    public void run() {
        synchronized (service) {
            HereSolriTecService.NavigationEngineSolriTecServiceListener listener = service.listener;
            if (listener == null) {
                return;
            }
            HereSolriTecService.updateSolriTec(service);
            listener.onSolriTecChanged(service.consumption);
        }
    }
}
