/*
 * Feed-version listener that nests an empty listener interface, which DeviceInfo implements.
 */
package com.fenlerix.android.monitoring;

import com.fenlerix.android.app.broadcast.CoyoteFeedVersionBroadcastReceiver;

public class ServerInfo implements CoyoteFeedVersionBroadcastReceiver.ICoyoteFeedVersionListener {

    public interface IServerInfoListener {

    }

}
