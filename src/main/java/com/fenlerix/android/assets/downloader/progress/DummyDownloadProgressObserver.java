/*
 * Implementation of DownloadProgressObserver with no behavior of its own.
 */
package com.fenlerix.android.assets.downloader.progress;

public class DummyDownloadProgressObserver implements DownloadProgressObserver {

	public DummyDownloadProgressObserver() {
        super();
	}

	
}
