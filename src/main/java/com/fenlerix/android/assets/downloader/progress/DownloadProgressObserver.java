/*
 * Marker type for download progress observers; it declares no methods.
 */
package com.fenlerix.android.assets.downloader.progress;

public interface DownloadProgressObserver {

	interface DownloadProgressObserverListener {
		
	}
}
