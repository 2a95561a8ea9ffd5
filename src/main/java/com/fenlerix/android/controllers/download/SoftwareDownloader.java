/*
 * Declares a software-update downloader: startDownload returns a long identifier, start and stop
 * control it, and listeners are added or removed.
 */
package com.fenlerix.android.controllers.download;

import com.fenlerix.library.common.model.download.SoftwareUpdateDownloadModel;

public interface SoftwareDownloader {

    long startDownload(SoftwareUpdateDownloadModel model);

    void start();

    void stop();

    void addListener(SoftwareDownloaderListener listener);

    void removeListener(SoftwareDownloaderListener listener);

    interface SoftwareDownloaderListener {
    }
}
