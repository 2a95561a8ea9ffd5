/*
 * Ties four downloaders to the lifecycle of a ValriLin. onServiceCreated stores the ValriLin,
 * registers as listener on the software, speed-limit and map downloaders, and starts all four.
 * onServiceDestroyed clears the reference, stops them all and removes those listeners. The report
 * methods are called back by AlertDatabaseDownloader; each wraps the model and an error or file
 * name in an AlertDatabaseDownloadResultModel and hands it to the stored ValriLin. They may only
 * run between creation and destruction, because service is null outside that window.
 */
package com.fenlerix.android.controllers.download;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.core.ValriLinLifecycleListenerController;
import com.fenlerix.android.assets.downloader.MapUpdateDownloader;
import com.fenlerix.android.assets.downloader.MapUpdateDownloaderListener;
import com.fenlerix.android.service.download.speedlimit.SpeedLimitPatchDownloaderService;
import com.fenlerix.library.common.model.download.AlertDatabaseDownloadModel;
import com.fenlerix.library.common.model.download.CartographyDownloadModel;
import com.fenlerix.library.common.model.download.SoftwareUpdateDownloadModel;
import com.fenlerix.library.common.model.download.SpeedLimitDownloadModel;
import com.fenlerix.library.common.model.download.result.AlertDatabaseDownloadResultModel;
import com.fenlerix.library.common.model.download.result.DownloadErrorModel;
import com.fenlerix.library.download.DownloadService;

/**
 * Routes download requests to one downloader per content type and forwards alert database results
 * to the running ValriLin.
 */
public class ValriLinDownloadManager implements ValriLinLifecycleListenerController, DownloadService,
                                                    AlertDatabaseDownloader.AlertDatabaseResultListener, SoftwareDownloader.SoftwareDownloaderListener,
                                                    SpeedLimitPatchDownloaderService.SpeedLimitPatchDownloaderServiceListener, MapUpdateDownloaderListener {

    private final SoftwareDownloader softwareDownloader;
    private final SpeedLimitPatchDownloaderService speedLimitPatchDownloader;
    private final AlertDatabaseDownloader alertDatabaseDownloader;
    private final MapUpdateDownloader mapUpdateDownloader;
    /**
     * Set in onServiceCreated and cleared in onServiceDestroyed; every report method dereferences
     * it.
     */
    private ValriLin service;

    public ValriLinDownloadManager(SoftwareDownloader softwareDownloader, AlertDatabaseDownloader alertDatabaseDownloader, SpeedLimitPatchDownloaderService speedLimitPatchDownloader, MapUpdateDownloader mapUpdateDownloader) {
        this.alertDatabaseDownloader = alertDatabaseDownloader;
        // Must be this exact class, because AlertDatabaseDownloader casts its listener to
        // ValriLinDownloadManager.
        this.alertDatabaseDownloader.setResultListener(this);
        this.softwareDownloader = softwareDownloader;
        this.speedLimitPatchDownloader = speedLimitPatchDownloader;
        this.mapUpdateDownloader = mapUpdateDownloader;
    }

    @Override
    public void onServiceDestroyed() {
        // Cleared before the downloaders stop, so a result arriving during shutdown would reach a
        // null service.
        this.service = null;
        this.alertDatabaseDownloader.stop();
        this.softwareDownloader.stop();
        this.speedLimitPatchDownloader.stop();
        // The alert database downloader has no listener removal; its result listener stays set
        // from the constructor.
        this.speedLimitPatchDownloader.removeListener(this);
        this.softwareDownloader.removeListener(this);
        this.mapUpdateDownloader.stop();
        mapUpdateDownloader.removeListener(this);
    }

    @Override
    public void addAlertDatabaseDownload(AlertDatabaseDownloadModel model) {
        // Passes through requestDownload, which attaches the model for the result callbacks.
        alertDatabaseDownloader.requestDownload(model);
    }

    @Override
    public void addCartographyDownload(CartographyDownloadModel model) {
        mapUpdateDownloader.download(model);
    }

    @Override
    public void addSoftwareUpdateDownload(SoftwareUpdateDownloadModel model) {
        // The identifier returned by startDownload is not kept.
        this.softwareDownloader.startDownload(model);
    }

    @Override
    public void addSpeedLimitDownload(SpeedLimitDownloadModel model) {
        speedLimitPatchDownloader.enqueueDownload(model);
    }



    /*******************************************************************************************************************/
    /******************************************* Download result listener **************************************/
    /*******************************************************************************************************************/

    public void reportRuntimeError(AlertDatabaseDownloadModel model) {
        // A runtime error carries no HTTP code or checksum detail, only the runtime flag.
        DownloadErrorModel downloadErrorModel = new DownloadErrorModel.Builder().setRuntimeError(true).build();
        service.notifyAlertDatabaseDownloadResult(new AlertDatabaseDownloadResultModel(downloadErrorModel, model));
    }

    public void reportHttpError(AlertDatabaseDownloadModel model, int httpStatusCode) {
        // The status code from the failed request goes into the error model.
        service.notifyAlertDatabaseDownloadResult(new AlertDatabaseDownloadResultModel(DownloadErrorModel.Builder.getHTTPError(httpStatusCode), model));
    }

    public void reportMd5Error(AlertDatabaseDownloadModel model) {
        service.notifyAlertDatabaseDownloadResult(new AlertDatabaseDownloadResultModel(DownloadErrorModel.Builder.getMD5Error(), model));
    }

    public void reportExtractedFile(AlertDatabaseDownloadModel model, String filename) {
        // Success pairs the model with the single extracted file name.
        service.notifyAlertDatabaseDownloadResult(new AlertDatabaseDownloadResultModel(model, filename));
    }

    @Override
    public void onServiceCreated(ValriLin valriLin) {
        // The service is stored before any downloader starts, so the earliest callbacks can
        // already reach it.
        this.service = valriLin;
        this.softwareDownloader.addListener(this);
        this.speedLimitPatchDownloader.addListener(this);
        this.mapUpdateDownloader.addListener(this);
        this.alertDatabaseDownloader.start();
        this.softwareDownloader.start();
        this.speedLimitPatchDownloader.start();
        this.mapUpdateDownloader.start();
    }

    @Override
    public void onServiceStarted(ValriLin service) {
        // nothing
    }

    @Override
    public void onServiceStopped(ValriLin service) {
        // nothing
    }
}
