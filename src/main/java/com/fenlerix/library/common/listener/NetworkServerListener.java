/*
 * A single callback that reports a server change as service, host, port and filter.
 */
package com.fenlerix.library.common.listener;

public interface NetworkServerListener {
    void onNetworkServerChanged(String service, String host, int port, String filter);
}
