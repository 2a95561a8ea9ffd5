/*
 * Hands out one downloader of each kind, all built with the single DownloadRequestBuilder that the
 * module factory supplies at construction. Three of them come from factory methods, while the
 * alert database downloader is built directly from the context. Each getter creates its instance
 * on its first call and returns the same instance on later calls.
 */
package com.fenlerix.android.assets.downloader;

import android.content.Context;

import com.fenlerix.android.configuration.ApplicationModuleFactory;
import com.fenlerix.android.controllers.download.AlertDatabaseDownloader;
import com.fenlerix.android.controllers.download.SoftwareDownloader;
import com.fenlerix.android.service.download.speedlimit.SpeedLimitPatchDownloaderService;

public class DefaultDownloaderRepositoryService implements DownloaderRepositoryService {

    private final Context context;
    private final ApplicationModuleFactory moduleFactory;
    /**
     * Shared by every downloader this service creates, so they all configure their DownloadManager
     * requests through the same builder.
     */
    private final DownloadRequestBuilder requestBuilder;


    /**
     * Null until the matching getter is first called; that getter then stores the created instance
     * here for reuse.
     */
    private SoftwareDownloader softwareDownloader;
    private MapUpdateDownloader mapUpdateDownloader;
    private SpeedLimitPatchDownloaderService speedLimitPatchDownloader;
    private AlertDatabaseDownloader alertDatabaseDownloader;

    public DefaultDownloaderRepositoryService(Context context, ApplicationModuleFactory moduleFactory) {
        this.context = context;
        this.moduleFactory = moduleFactory;
        // Created once, before any downloader, so the factory is asked for a request builder only
        // once per service.
        this.requestBuilder = moduleFactory.createDownloadRequestBuilder();
    }

    @Override
    public SoftwareDownloader getSoftwareDownloader() {
        if (softwareDownloader == null) {
            softwareDownloader = moduleFactory.createSoftwareDownloader(requestBuilder);
        }
        return softwareDownloader;
    }

    @Override
    public MapUpdateDownloader getMapUpdateDownloader() {
        if (mapUpdateDownloader == null) {
            mapUpdateDownloader = moduleFactory.createMapUpdateDownloader(requestBuilder);
        }
        return mapUpdateDownloader;
    }

    @Override
    public SpeedLimitPatchDownloaderService getSpeedLimitPatchDownloader() {
        if (speedLimitPatchDownloader == null) {
            speedLimitPatchDownloader = moduleFactory.createSpeedLimitPatchDownloaderService(requestBuilder);
        }
        return speedLimitPatchDownloader;
    }

    @Override
    public AlertDatabaseDownloader getAlertDatabaseDownloader() {
        if (alertDatabaseDownloader == null) {
            // Unlike the other three, this one is constructed directly rather than through the
            // module factory, so the factory cannot supply a different implementation.
            alertDatabaseDownloader = new AlertDatabaseDownloader(context, requestBuilder);
        }
        return alertDatabaseDownloader;
    }

}
