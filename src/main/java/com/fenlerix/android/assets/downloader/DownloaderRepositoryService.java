/*
 * Lookup for four downloaders: software, map update, speed limit patch and alert database. The
 * default implementation creates each on first request and then reuses it.
 */
package com.fenlerix.android.assets.downloader;

import com.fenlerix.android.controllers.download.AlertDatabaseDownloader;
import com.fenlerix.android.controllers.download.SoftwareDownloader;
import com.fenlerix.android.service.download.speedlimit.SpeedLimitPatchDownloaderService;

public interface DownloaderRepositoryService {

    SoftwareDownloader getSoftwareDownloader();
    MapUpdateDownloader getMapUpdateDownloader();
    SpeedLimitPatchDownloaderService getSpeedLimitPatchDownloader();
    AlertDatabaseDownloader getAlertDatabaseDownloader();

}
