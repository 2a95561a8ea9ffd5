package com.here.android.mpa.common;

/*
 * Stand-in for the map SDK class com.here.android.mpa.common.ConnectionInfo (not served by any
 * registry); written from the app's calls. The bytes the map engine has downloaded: this engine
 * downloads nothing.
 */
public class ConnectionInfo {
    public long getBytesDownloaded() {
        return 0;
    }
}
