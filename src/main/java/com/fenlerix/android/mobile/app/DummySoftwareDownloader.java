/*
 * Provides a SoftwareDownloader that does nothing: adding or removing listeners, start and stop
 * all have empty bodies, so no listener is ever called.
 */
package com.fenlerix.android.mobile.app;

import com.fenlerix.android.controllers.download.SoftwareDownloader;
import com.fenlerix.library.common.model.download.SoftwareUpdateDownloadModel;

class DummySoftwareDownloader implements SoftwareDownloader {
    @Override
    public void addListener(SoftwareDownloaderListener softwareDownloaderListener) {

    }

    @Override
    public void removeListener(SoftwareDownloaderListener softwareDownloaderListener) {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public long startDownload(SoftwareUpdateDownloadModel softwareUpdateDownloadModel) {
        // Reports 0 for every model and starts no download.
        return 0;
    }
}
