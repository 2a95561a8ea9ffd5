/*
 * Stores server addresses for the alerting library in two shapes. Both constructors fill all eight
 * fields, so the four service URL getters work whichever constructor was used. The single-server
 * form builds one URL and gives it to every service; the per-service form leaves scheme, host and
 * path null and the port at -1.
 */
package com.fenlerix.libraries.alerting.model;

/**
 * The servers the alerting library talks to, in place of its built-in ones: either one server
 * (scheme, host, port, path) or one URL per service (alerts, events, declarations, FCD).
 */
public class AlertingUrlOverload {

    private final String m_scheme;
    private final String m_host;
    private final int m_port;
    private final String m_path;
    private final String m_alerts_url;
    private final String m_events_url;
    private final String m_declarations_url;
    private final String m_fcd_url;

    public AlertingUrlOverload(String scheme, String host, int port, String path) {
        m_scheme = scheme;
        m_host = host;
        m_port = port;
        m_path = path;
        String url = scheme + "://" + host + ":" + port + path;
        m_alerts_url = url;
        m_events_url = url;
        m_declarations_url = url;
        m_fcd_url = url;
    }

    public AlertingUrlOverload(String alertsUrl, String eventsUrl, String declarationsUrl, String fcdUrl) {
        // The null parts and the -1 port mark the per-service form; a null getHost() tells the two
        // forms apart.
        m_scheme = null;
        m_host = null;
        m_port = -1;
        m_path = null;
        m_alerts_url = alertsUrl;
        m_events_url = eventsUrl;
        m_declarations_url = declarationsUrl;
        m_fcd_url = fcdUrl;
    }

    public String getScheme() {
        return m_scheme;
    }

    public String getHost() {
        return m_host;
    }

    public int getPort() {
        return m_port;
    }

    public String getPath() {
        return m_path;
    }

    public String getAlertsUrl() {
        return m_alerts_url;
    }

    public String getEventsUrl() {
        return m_events_url;
    }

    public String getDeclarationsUrl() {
        return m_declarations_url;
    }

    public String getFcdUrl() {
        return m_fcd_url;
    }
}
