/*
 * Implements HttpService, which declares no methods of its own, and stores the connectivity
 * service passed to its constructor in a field.
 */
package com.fenlerix.coyoteInfrastructure.services.http;

import android.app.Application;

import com.fenlerix.coyoteInfrastructure.services.time.DefaultServerTimeService;

public class DefaultHttpService implements HttpService {

    private ConnectivityService connectivityService;

    public DefaultHttpService(DefaultServerTimeService serverTimeService, Application context, ConnectivityService connectivityService) {
        this.connectivityService = connectivityService;
    }
}
