/*
 * Fetches a zipped map configuration archive, unpacks it, and turns the outcome into a single
 * ready-or-failed signal for one HereConfigurationCallback. The constructor builds a Downloader
 * whose post-download step is a ZIP extractor, and it registers this object as the listener for
 * both, so every download and extraction event comes back here. A finished download reports
 * nothing on its own. Only onExtractionFinished with success leads to onConfigurationReady, while
 * a failed, rejected or erroring download, or an unsuccessful extraction, leads to
 * onConfigurationFailed.
 */
package com.fenlerix.android.jump.service.here.customConfiguration;

import android.content.Context;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.CoyoteEnvironment;
import com.fenlerix.android.assets.downloader.DownloadFile;
import com.fenlerix.android.assets.downloader.DownloadRequestBuilder;
import com.fenlerix.android.assets.downloader.Downloader;
import com.fenlerix.android.assets.downloader.SimpleArchiveExtractorPostDownload;

import java.io.File;
import java.util.List;

public class HereConfigurationDownloader implements Downloader.DownloadListener, SimpleArchiveExtractorPostDownload.SimpleArchiveExtractorListener {

    private static final String logTag = "HereConfigurationDownloader";

    private final Downloader downloader;
    private CoyoteEnvironment environment;
    /**
     * May be null; every callback checks it, so events arriving after clearListener are silently
     * dropped.
     */
    private HereConfigurationCallback listener;

    /**
     * The context's application object must be a CoyoteApplication or the cast throws
     * ClassCastException; all directories used below come from its environment.
     */
    public HereConfigurationDownloader(Context applicationContext, DownloadRequestBuilder requestBuilder) {
        environment = ((CoyoteApplication)applicationContext.getApplicationContext()).getCoyoteEnvironment();

        String trashPath = environment.getTrashDirectory().getAbsolutePath();

        String extractionDest = environment.getExtractionDirectory().getAbsolutePath();
        // The temporary file name is fixed, so every instance built on the same environment uses
        // the same path in the trash directory.
        String tmpFile = new File(environment.getTrashDirectory(),"here.download").getAbsolutePath();
        // Archives are unpacked into the extraction directory rather than the download directory,
        // and extraction results are reported back to this object.
        SimpleArchiveExtractorPostDownload extractorPostDownload = new SimpleArchiveExtractorPostDownload(extractionDest, SimpleArchiveExtractorPostDownload.ArchiveType.ZIP, this);
        downloader = new Downloader(applicationContext,trashPath,tmpFile,extractorPostDownload, requestBuilder);
        downloader.setDownloadListener(this);
    }

    public final void setListener(HereConfigurationCallback listener) {
        this.listener = listener;
    }

    public final void clearListener() {
        this.listener = null;
    }

    /**
     * HereConfigurationManager calls this from its constructor, before any requestDownload.
     */
    public final void startDownload() {
        downloader.start();
    }

    /**
     * The archive is saved in the environment's download directory, and the md5 is handed to the
     * Downloader along with an empty Extra.
     */
    public final void requestDownload(String uri, String md5) {
        String.format("requestDownload uri:%s",uri);
        DownloadFile.Extra extra = new DownloadFile.Extra();
        downloader.requestDownload(uri, environment.getDownloadDirectory().getAbsolutePath(), md5, extra, false);
    }

    /**
     * Completion alone does not notify the listener; the result is reported once extraction
     * finishes.
     */
    @Override
    public final void onDownloadComplete(long downloadId, String uri, DownloadFile.Extra extra) {
        String.format("DOWNLOAD COMPLETE downloadId:%d uri:%s",downloadId,uri);
    }

    @Override
    public final void onDownloadFailed(long downloadId, String uri, int statusCode, DownloadFile.Extra extra) {
        String.format("DOWNLOAD FAILED downloadId:%d uri:%s error:%d",downloadId,uri,statusCode);
        if(listener != null) {
            listener.onConfigurationFailed();
        }
    }

    @Override
    public final void onDownloadRejected(long downloadId, String uri, String description, String filePath, String mediaType, DownloadFile.Extra extra) {
        if(listener != null){
            listener.onConfigurationFailed();
        }
    }

    @Override
    @SuppressWarnings("PMD.UnusedFormalParameter")
    public final void onFileExtracted(Long downloadId, String filePath, DownloadFile.Extra extra) {
        String.format("onFileExtracted downloadId:%d path:%s", downloadId, filePath);
    }

    /**
     * This is the only path to onConfigurationReady; a false success flag reports failure instead.
     */
    @Override
    public final void onExtractionFinished(Long downloadId, boolean success, List<String> extractedFiles, List<String> dirFoundInZip, DownloadFile.Extra extra) {
        if(listener == null) {
            return;
        }
        if(success) {
            listener.onConfigurationReady();
        }
        else {
            listener.onConfigurationFailed();
        }
    }

    @Override
    public final void onDownloadError(Exception exception, DownloadFile.Extra extra) {
        if(listener != null) {
            listener.onConfigurationFailed();
        }
    }
}
