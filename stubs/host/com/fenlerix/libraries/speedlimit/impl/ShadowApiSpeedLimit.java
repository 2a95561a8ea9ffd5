/*
 * Stand-in (Robolectric shadow) for the native methods of
 * com.fenlerix.libraries.speedlimit.impl.ApiSpeedLimit, whose implementation is the speed-limit
 * library (libSpeedLimit.so), not available here. It starts and stops as the library does and keeps
 * the map cells the app hands it; the speed limit of a place is read from those cells' data, which
 * only the native library decodes, so every place answers "speed limit not known" (0).
 */
package com.fenlerix.libraries.speedlimit.impl;

import com.fenlerix.libraries.authentication.LogSeverity;
import com.fenlerix.libraries.geocontent.model.LocationModel;
import com.fenlerix.libraries.speedlimit.Error;
import com.fenlerix.libraries.speedlimit.model.SpeedLimitCellContent;
import com.fenlerix.libraries.speedlimit.model.SpeedLimitConfigurationModel;
import com.fenlerix.libraries.speedlimit.model.SpeedLimitModel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Implements(ApiSpeedLimit.class)
public class ShadowApiSpeedLimit {

    private boolean started;
    private SpeedLimitConfigurationModel configuration;
    private LogSeverity maxSeverity;
    private final Map<String, SpeedLimitCellContent> cells = new LinkedHashMap<>();

    @Implementation
    protected static void init() {
    }

    @Implementation
    protected Error do_start(SpeedLimitConfigurationModel configuration) {
        if (started) {
            return Error.SPEEDLIMIT_API_SERVICE_ALREADY_STARTED;
        }
        this.configuration = configuration;
        started = true;
        return Error.SPEEDLIMIT_API_OK;
    }

    @Implementation
    protected Error do_stop() {
        if (!started) {
            return Error.SPEEDLIMIT_API_NOT_STARTED;
        }
        started = false;
        cells.clear();
        return Error.SPEEDLIMIT_API_OK;
    }

    @Implementation
    protected Error do_setMaxSeverity(LogSeverity severity) {
        maxSeverity = severity;
        return Error.SPEEDLIMIT_API_OK;
    }

    @Implementation
    protected String do_getApiVersion() {
        return "host";
    }

    @Implementation
    protected Error do_addSLCells(List<SpeedLimitCellContent> cellList) {
        if (!started) {
            return Error.SPEEDLIMIT_API_NOT_STARTED;
        }
        for (SpeedLimitCellContent cell : cellList) {
            cells.put(cell.getID(), cell);
        }
        return Error.SPEEDLIMIT_API_OK;
    }

    @Implementation
    protected Error do_removeSLCells(List<String> cellsIds) {
        if (!started) {
            return Error.SPEEDLIMIT_API_NOT_STARTED;
        }
        for (String id : cellsIds) {
            cells.remove(id);
        }
        return Error.SPEEDLIMIT_API_OK;
    }

    @Implementation
    protected SpeedLimitModel do_getSpeedLimit(LocationModel location) {
        return new SpeedLimitModel(0, false, "");
    }

    /** The cells the app handed the library and has not removed. */
    public List<SpeedLimitCellContent> getCells() {
        return new ArrayList<>(cells.values());
    }

    public boolean isStarted() {
        return started;
    }

    public SpeedLimitConfigurationModel getConfiguration() {
        return configuration;
    }
}
