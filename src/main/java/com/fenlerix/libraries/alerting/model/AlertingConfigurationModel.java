package com.fenlerix.libraries.alerting.model;

/**
 * How the alerting library is started: the name of the application that runs it and two
 * switches.
 */
public class AlertingConfigurationModel {

    private final String m_app_name;
    private final boolean m_debug;
    private final boolean m_offline;

    public AlertingConfigurationModel(String appName, boolean debug, boolean offline) {
        m_app_name = appName;
        m_debug = debug;
        m_offline = offline;
    }

    public String getAppName() {
        return m_app_name;
    }

    public boolean isDebug() {
        return m_debug;
    }

    public boolean isOffline() {
        return m_offline;
    }
}
