/*
 * Writes the navigation engine's data consumption to a file logger under the "DATA_HERE" key. The
 * constructor subscribes to engine init events. onEngineReady creates the consumption service with
 * this object as its listener, and each change then arrives in onSolriTecChanged, which logs it as
 * bytes. onEngineStarted unsubscribes and stops the service, while onEngineError only
 * unsubscribes. onEngineStarted needs onEngineReady to have run first, because only that method
 * assigns the service.
 */
package com.fenlerix.coyote.maps.here.utils.logger;

import com.fenlerix.controller.Controller;
import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.maps.here.services.connectivity.HereSolriTecService;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineLifecycleObservable;
import com.fenlerix.coyote.maps.services.listeners.MapEngineInitListener;
import com.fenlerix.coyote.services.logger.FileLogger;

/**
 * Controller which logs data consumption
 */
public class NavigationEngineConsumptionLoggerController implements Controller, MapEngineInitListener, HereSolriTecService.NavigationEngineSolriTecServiceListener  {

    private final FileLogger fileLogger;
    private HereSolriTecService solriTecService;
    private MapEngineLifecycleObservable lifecycleObservable;

    public NavigationEngineConsumptionLoggerController(FileLogger fileLogger, MapEngineLifecycleObservable lifecycleObservable) {
        this.fileLogger = fileLogger;
        this.lifecycleObservable = lifecycleObservable;
        this.lifecycleObservable.addInitListener(this);
    }

    @Override
    public void onSolriTecChanged(MemorySize consumedData) {
        // The byte count is cast to long before it is logged.
        fileLogger.log("DATA_HERE", (long) consumedData.toBytes());
    }

    @Override
    public void onEngineStarted() {
        lifecycleObservable.removeInitListener(this);
        solriTecService.stop();
    }

    @Override
    public void onEngineReady() {
        // Passes itself as the listener, so consumption changes reach onSolriTecChanged.
        solriTecService = new HereSolriTecService(this);
    }

    @Override
    public void onEngineError(MapEngineError error) {
        lifecycleObservable.removeInitListener(this);
    }
}
