/*
 * Implements DownloadProgressObserver without overriding anything, so it adds no behaviour of its
 * own.
 */
package com.fenlerix.android.mobile.app.tracking;

import com.fenlerix.android.assets.downloader.DownloadProgressObserver;

public class DummyDownloadProgressObserver implements DownloadProgressObserver {
}
