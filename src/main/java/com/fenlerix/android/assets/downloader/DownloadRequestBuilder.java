/*
 * Fills a DownloadManager request using the given title and description.
 */
package com.fenlerix.android.assets.downloader;

import android.app.DownloadManager;

public interface DownloadRequestBuilder {

    void configureRequest(final DownloadManager.Request request, final String title, final String description);
}
