/*
 * Holds two immutable endpoint descriptions, a primary and a secondary, each made of a method,
 * host, port and path. Both are exposed through getters and a one-line text form.
 */
package com.fenlerix.library.common.model;

public class INetworkSettingsModel {
    final int mWebServicePort;
    final String mWebServiceHost;
    final String mWebServiceMethod;
    final String mWebServicePath;
    final int mSecondaryWebServicePort;
    final String mSecondaryWebServiceHost;
    final String mSecondaryWebServiceMethod;
    final String mSecondaryWebServicePath;



    /**
     * Arguments come as method, host, port, path for each endpoint, an order that differs from the
     * field declarations above. Nothing is checked, so null strings and any port value are kept as
     * given.
     */
    public INetworkSettingsModel(final String method, String host, int port, String path,
                                 final String secondMethod, final String secondHost, int secondPort, final String secondPath){
        mWebServicePort = port;
        mWebServiceHost = host;
        mWebServiceMethod = method;
        mWebServicePath = path;
        mSecondaryWebServiceMethod =  secondMethod;
        mSecondaryWebServiceHost = secondHost;
        mSecondaryWebServicePort = secondPort;
        mSecondaryWebServicePath = secondPath;
    }

    @Override
    public String toString() {
        // The two formatted parts are joined directly. For example, GET, a, 80, p and POST, b,
        // 8080, q give "Primary GET a:80/pSecondary POST b:8080/q". Null strings print as "null".
        return String.format("Primary %s %s:%d/%s", mWebServiceMethod, mWebServiceHost, mWebServicePort, mWebServicePath) +
                String.format("Secondary %s %s:%d/%s", mSecondaryWebServiceMethod, mSecondaryWebServiceHost, mSecondaryWebServicePort, mSecondaryWebServicePath);
    }

    public String getSecondaryWebServiceHost() {
        return mSecondaryWebServiceHost;
    }

    public String getSecondaryWebServiceMethod() {
        return mSecondaryWebServiceMethod;
    }

    public String getSecondaryWebServicePath() {
        return mSecondaryWebServicePath;
    }

    public int getSecondaryWebServicePort() {
        return mSecondaryWebServicePort;
    }

    public String getWebServiceHost() {
        return mWebServiceHost;
    }

    public String getWebServiceMethod() {
        return mWebServiceMethod;
    }

    public String getWebServicePath() {
        return mWebServicePath;
    }

    public int getWebServicePort() {
        return mWebServicePort;
    }
}
