/*
 * Mobile parameter set that adds four configuration entries and fixes every server host name. The
 * constructor stores a web-services configuration, which none of the methods shown here read.
 */
package com.fenlerix.android.mobile;

import android.content.Context;

import com.lordevia.android.WebServicesConfiguration;
import com.fenlerix.android.parameter.Parameters;
import com.fenlerix.app.Parameters.ConfigData;

class MobileCoyoteParameters extends Parameters {
    private final WebServicesConfiguration webServicesConfiguration;

    MobileCoyoteParameters(Context context, WebServicesConfiguration webServicesConfiguration) {
        super(context);
        this.webServicesConfiguration = webServicesConfiguration;
    }

    /**
     * The method is final, so subclasses cannot change these entries; the integer keys and default
     * values are used exactly as given.
     */
    @Override protected final void initConfigData() {
        this.configDataMap.put(40, new ConfigData("CONFIG_GPS_SEUIL_PRECISION", 50));
        this.configDataMap.put(3, new ConfigData("CONFIG_RT_SERVER", 16));
        this.configDataMap.put(51, new ConfigData("CONFIG_RT_SERVER_METHOD", 2));
        this.configDataMap.put(53, new ConfigData("CONFIG_RT_SERVER_PORT", 48009));

        // The parent runs after the four puts, so its initialization finds these entries already
        // in the map.
        super.initConfigData();
    }

    /**
     * All four host getters return the same host, so the default, backup, realtime and web-service
     * connections all target one server.
     */
    @Override
    public String getDefaultServerHost() {
        return "realtime.service.example";
    }

    @Override
    public String getBackupServerHost() {
        return "realtime.service.example";
    }

    @Override
    public String getRealtimeServerHost() {
        return "realtime.service.example";
    }

    @Override
    public String getWebServiceHost() {
        return "realtime.service.example";
    }
}
