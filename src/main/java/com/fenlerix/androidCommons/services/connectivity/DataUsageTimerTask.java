package com.fenlerix.androidCommons.services.connectivity;

import java.util.TimerTask;

/**
 * One poll of the mobile traffic counters: reads them, then tells the service's listeners.
 */
class DataUsageTimerTask extends TimerTask {

    private final DefaultSolriTecService service;

    DataUsageTimerTask(DefaultSolriTecService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.updateMobileBytes();
        service.notifyListeners();
    }
}
