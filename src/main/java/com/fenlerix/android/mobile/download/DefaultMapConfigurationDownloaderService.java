/*
 * Downloads a map configuration ZIP, extracts it into the navigation environment's configuration
 * folder, and reports the outcome to one registered listener. A Downloader is built with a ZIP
 * extractor as its post-download step, and this object listens to both of them. Download aborts,
 * download failures, extraction failures and an unsuccessful extraction all call
 * onConfigurationDownloadFailed. onConfigurationDownloaded is sent only when extraction succeeds,
 * not when the download itself completes. Callers register the listener, pass the URL and checksum
 * through setConfigurationUrl, and call start to run the downloader.
 */
package com.fenlerix.android.mobile.download;

import android.content.Context;

import com.fenlerix.android.assets.downloader.DownloadFile;
import com.fenlerix.android.assets.downloader.DownloadRequestBuilder;
import com.fenlerix.android.assets.downloader.Downloader;
import com.fenlerix.android.assets.downloader.SimpleArchiveExtractorPostDownload;
import com.fenlerix.coyote.maps.app.MapApplication;
import com.fenlerix.coyote.maps.app.NavigationEnvironment;
import com.fenlerix.coyote.maps.services.download.MapConfigurationDownloaderService;

import java.io.File;
import java.util.List;

/**
 *  Actual service doing the download of map configuration.
 */
public class DefaultMapConfigurationDownloaderService implements
        SimpleArchiveExtractorPostDownload.SimpleArchiveExtractorListener,
        Downloader.DownloadListener,
        MapConfigurationDownloaderService {

    private final Downloader downloader;
    /**
     * Single listener: addDownloadListener replaces any earlier one, and events that arrive while
     * it is null are dropped.
     */
    private MapConfigurationDownloadListener downloadListener;
    private NavigationEnvironment navigationEnvironment;

    public DefaultMapConfigurationDownloaderService(Context context, DownloadRequestBuilder downloadRequestBuilder) {
        // The application context must be a MapApplication, otherwise the cast throws.
        navigationEnvironment = ((MapApplication)context.getApplicationContext()).getNavigationEnvironment();
        String temporaryFolderPath = navigationEnvironment.getTemporaryFolder().getAbsolutePath();
        String destinationFolderPath = navigationEnvironment.getConfigurationFolder().getAbsolutePath();
        // A path named here.download inside the temporary folder, handed to the Downloader as its
        // folder-name argument.
        String hereFilesFolderName = new File(navigationEnvironment.getTemporaryFolder(), "here.download").getAbsolutePath();

        // Extracts each downloaded ZIP into the configuration folder and calls back
        // onArchiveExtracted or onExtractionFailed on this object.
        SimpleArchiveExtractorPostDownload postDownload = new SimpleArchiveExtractorPostDownload(destinationFolderPath, SimpleArchiveExtractorPostDownload.ArchiveType.ZIP, this);
        downloader = new Downloader(context, temporaryFolderPath, hereFilesFolderName, postDownload, downloadRequestBuilder);
        downloader.setDownloadListener(this);
    }

    @Override
    public void onDownloadStarted(long downloadId, String uri, DownloadFile.Extra extra) {
    }

    @Override
    public void onDownloadAborted(long downloadId, String uri, String filePath, String fileName, String destination, DownloadFile.Extra extra) {
        if (downloadListener != null) {
            downloadListener.onConfigurationDownloadFailed();
        }
    }

    @Override
    public void onDownloadFailed(long downloadId, String uri, int errorCode, DownloadFile.Extra extra) {
        String.format("DOWNLOAD FAILED downloadId:%d uri:%s error:%d", downloadId, uri, errorCode);
        if (downloadListener != null) {
            downloadListener.onConfigurationDownloadFailed();
        }
    }

    /**
     * Completion of the download alone notifies no one; success is reported only after extraction.
     */
    @Override
    public void onDownloadCompleted(long downloadId, String uri, DownloadFile.Extra extra) {
        String.format("DOWNLOAD COMPLETE downloadId:%d uri:%s", downloadId, uri);
    }

    @Override
    public void onDownloadsFinished() {}

    @Override
    public void onNotificationIdReceived(int notificationId) {
    }

    @Override
    public void onArchiveExtracted(Long downloadId, boolean success, List<String> folderToIgnore, List<String> filesToIgnore, DownloadFile.Extra extra) {
        if (downloadListener == null) {
            return;
        }
        // The outcome depends only on the extractor's success flag; the ignore lists are not
        // consulted.
        if (success) {
            downloadListener.onConfigurationDownloaded();
        } else {
            downloadListener.onConfigurationDownloadFailed();
        }
    }

    @Override
    public void onFileExtracted(Long downloadId, String uri, DownloadFile.Extra extra) {
        String.format("onFileExtracted downloadId:%d path:%s", downloadId, uri);
    }

    @Override
    public void onExtractionFailed(Long downloadId, Exception e, DownloadFile.Extra extra) {
        if (downloadListener != null) {
            downloadListener.onConfigurationDownloadFailed();
        }
    }

    @Override
    public void addDownloadListener(MapConfigurationDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void setConfigurationUrl(String configurationUrl, String fileChecksum) {
        String.format("requestDownload uri:%s", configurationUrl);

        DownloadFile.Extra extra = new DownloadFile.Extra();
        String downloadFolderPath = navigationEnvironment.getDownloadFolder().getAbsolutePath();
        // keeps the file name of the url, starting at its last '/'
        String fileName = configurationUrl.substring(configurationUrl.lastIndexOf('/'));
        // The URL must contain a '/', because lastIndexOf returns -1 otherwise and substring(-1)
        // throws. Example: a URL ending in /maps/conf.zip yields /conf.zip, which resolves to
        // conf.zip inside the download folder, and the checksum is passed along with the request.
        downloader.requestDownload(configurationUrl, new File(new File(downloadFolderPath), fileName).getAbsolutePath(), fileChecksum, extra, false);
    }

    @Override
    public void start() {
        // Delegates to the Downloader; its events reach the caller only if a listener was
        // registered beforehand.
        downloader.start();
    }
}
