package com.fenlerix.android.icoyote.services.connectivity;

import java.util.TimerTask;

/**
 * Each tick reads the map engine's downloaded data size and hands it to the service's listeners.
 */
final class SolriTecTimerTask extends TimerTask {

    private final HereSolriTecService service;

    SolriTecTimerTask(HereSolriTecService service) {
        this.service = service;
    }

    @Override
    public void run() {
        HereSolriTecService.updateMemorySize(service);
        HereSolriTecService.notifyListeners(service);
    }
}
