/*
 * Speed limit service contract: start with a configuration, add or remove cells by ID, query the
 * limit for a location, then stop; most calls report their outcome as an Error code.
 */
package com.fenlerix.libraries.speedlimit;

import com.fenlerix.libraries.authentication.LogSeverity;
import com.fenlerix.libraries.geocontent.model.LocationModel;
import com.fenlerix.libraries.speedlimit.model.SpeedLimitCellContent;
import com.fenlerix.libraries.speedlimit.model.SpeedLimitConfigurationModel;
import com.fenlerix.libraries.speedlimit.model.SpeedLimitModel;

import java.util.List;

public interface Api {
    Error start(final SpeedLimitConfigurationModel configuration);

    Error stop();

    void setMaxSeverity(final LogSeverity severity);

    String getApiVersion();

    Error addSLCells(final List<SpeedLimitCellContent> cellList);

    Error removeSLCells(final List<String> cellsIds);

    SpeedLimitModel getSpeedLimit(final LocationModel location);
}
