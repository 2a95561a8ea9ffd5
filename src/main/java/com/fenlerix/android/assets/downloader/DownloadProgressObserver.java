/*
 * Declares no methods, only an empty nested listener interface.
 */
package com.fenlerix.android.assets.downloader;

public interface DownloadProgressObserver {

    public interface DownloadProgressObserverListener {
    }
}
