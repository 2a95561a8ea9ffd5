/*
 * Downloads alert database archives through a Downloader. The Downloader verifies each archive's
 * MD5 and extracts it as tar.gz into the pending database directory. Each request stores its
 * download model in the Extra under "model", and every callback reads it back to say which
 * database the event concerns. Failures (MD5, HTTP, extraction) and a successful single-file
 * extraction are forwarded to the result listener, which is cast to ValriLinDownloadManager. So
 * setResultListener must be called with that class before any callback fires. start and stop only
 * delegate to the Downloader.
 */
package com.fenlerix.android.controllers.download;

import android.content.Context;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.CoyoteEnvironment;
import com.fenlerix.android.assets.downloader.DownloadFile;
import com.fenlerix.android.assets.downloader.DownloadRequestBuilder;
import com.fenlerix.android.assets.downloader.Downloader;
import com.fenlerix.android.assets.downloader.MD5ArchiveExtractorPostDownload;
import com.fenlerix.android.assets.downloader.SimpleArchiveExtractorPostDownload;
import com.fenlerix.library.common.model.download.AlertDatabaseDownloadModel;

import java.io.File;
import java.util.List;

public class AlertDatabaseDownloader implements MD5ArchiveExtractorPostDownload.ArchiveExtractorListener, Downloader.DownloadListener {

    private final Downloader downloader;
    private final CoyoteEnvironment coyoteEnvironment;
    /**
     * Stays null until setResultListener is called; any reporting callback that fires before then
     * dereferences null.
     */
    private AlertDatabaseResultListener resultListener;

    public AlertDatabaseDownloader(Context context, DownloadRequestBuilder downloadRequestBuilder) {
        // The context's application context must be a CoyoteApplication, or this cast throws.
        coyoteEnvironment = ((CoyoteApplication)context.getApplicationContext()).getCoyoteEnvironment();
        String decompressDir = coyoteEnvironment.getPendingDatabaseDir().getAbsolutePath();
        // The in-progress download is buffered in the pending patch directory, separate from the
        // directory the archive is extracted into.
        String pathBuffer = new File(coyoteEnvironment.getPendingPatchDir(), "alertDB.download").getAbsolutePath();
        // This object is passed as the extractor listener, so checksum and extraction events come
        // back to the methods below.
        MD5ArchiveExtractorPostDownload postDownload = new MD5ArchiveExtractorPostDownload(decompressDir, SimpleArchiveExtractorPostDownload.ArchiveType.TAR_GZ, this);
        downloader = new Downloader(context, decompressDir, pathBuffer, postDownload, downloadRequestBuilder);
        downloader.setDownloadListener(this);
    }

    @Override
    public void onChecksumMismatch(Long downloadId, File downloadPath, String expectedChecksum, String receivedChecksum, DownloadFile.Extra extra) {
        String.format("MD5 FAILED downloadId:%d expected:%s received:%s", downloadId, expectedChecksum, receivedChecksum);
        // Reads back the model stored by requestDownload, so the error can be tied to that
        // database.
        AlertDatabaseDownloadModel model = (AlertDatabaseDownloadModel) extra.getSerializable("model");
        // Inform external
        ((ValriLinDownloadManager) this.resultListener).reportMd5Error(model);
    }

    @Override
    public void onMD5Failed(long downloadId, String uri, String expectedChecksum, String receivedChecksum, String fileName, DownloadFile.Extra extra) {
        AlertDatabaseDownloadModel model = (AlertDatabaseDownloadModel) extra.getSerializable("model");
        String.format("onMD5Failed downloadId:%d (%s,%s,%s,v%d,%d,%s,%s)", downloadId, uri, expectedChecksum, (model!=null?model.getCountry():"null"),(model!=null?model.getNewVersion():-1),(model!=null?model.getDbCategory():-1),receivedChecksum, fileName);
        // Inform external
        ((ValriLinDownloadManager) this.resultListener).reportMd5Error(model);
    }

    @Override
    public void onDownloadFailed(long downloadId, String uri, int httpStatusCode, DownloadFile.Extra extra) {
        String.format("DOWNLOAD FAILED downloadId:%d uri:%s error:%d", downloadId, uri, httpStatusCode);
        // The HTTP status code is passed through unchanged, so the receiver can tell failure kinds
        // apart.
        AlertDatabaseDownloadModel model = (AlertDatabaseDownloadModel) extra.getSerializable("model");
        // Inform external
        ((ValriLinDownloadManager) this.resultListener).reportHttpError(model, httpStatusCode);
    }

    @Override
    public void onFileExtracted(Long downloadFileId, String downloadFilePath, DownloadFile.Extra extra) {
        // Only logs; the success result is reported from onExtractionComplete.
        AlertDatabaseDownloadModel model = (AlertDatabaseDownloadModel) extra.getSerializable("model");
        String.format("onFileExtracted downloadId:%d (%s,v%d,%d)", downloadFileId, (model!=null?model.getCountry():"null"),(model!=null?model.getNewVersion():-1),(model!=null?model.getDbCategory():-1));
    }

    @Override
    public void onExtractionError(Long downloadId, Exception e, DownloadFile.Extra extra) {
        // Only the model is forwarded; the exception itself does not reach the listener.
        AlertDatabaseDownloadModel model = (AlertDatabaseDownloadModel) extra.getSerializable("model");
        // Inform external
        ((ValriLinDownloadManager) this.resultListener).reportRuntimeError(model);
    }

    @Override
    public void onDownloadComplete(long downloadId, String uri, DownloadFile.Extra extra) {
        // A finished download is not reported, because the result is sent only once extraction
        // ends.
        String.format("DOWNLOAD COMPLETE downloadId:%d uri:%s", downloadId, uri);
    }

    @Override
    public void onExtractionComplete(Long downloadId, boolean isExtractionOk, List<String> extractedFiles, List<String> extractedPaths, DownloadFile.Extra extra) {
        AlertDatabaseDownloadModel model = (AlertDatabaseDownloadModel) extra.getSerializable("model");
        String.format("onExtractionComplete downloadId:%d (%s,v%d,%d)", downloadId, (model!=null?model.getCountry():"null"),(model!=null?model.getNewVersion():-1),(model!=null?model.getDbCategory():-1));

        // If extraction failed, this method reports nothing. If it succeeded, exactly one non-null
        // file name counts as success: ["db"] reports "db", while two files, or one null entry,
        // report a runtime error.
        if (isExtractionOk) {
            // Check consistency
            if (extractedFiles.size() == 1 && extractedFiles.get(0)!= null) {
                ((ValriLinDownloadManager) this.resultListener).reportExtractedFile(model, extractedFiles.get(0));
            }
            else {
                // Extracted files is not what is expected
                String.format("%d files have been extracted. One is expected, and it should not be null.", extractedFiles.size());
                ((ValriLinDownloadManager) this.resultListener).reportRuntimeError(model);
            }
        }
    }

    /**
     * Puts the model into the Extra under "model" so that every later callback for this download
     * can recover it. The target file is the model's download filename inside the pending database
     * directory, and the model's MD5 is passed for verification.
     */
    void requestDownload(AlertDatabaseDownloadModel model) {
        String.format("requestDownload uri:%s", model.getUrl());
        DownloadFile.Extra extra = new DownloadFile.Extra();
        extra.put("model", model);
        downloader.addDownload(model.getUrl(), new File(coyoteEnvironment.getPendingDatabaseDir(), model.getDownloadFilename()).getAbsolutePath(), model.getMd5(), extra, true);
    }

    /**
     * Callbacks cast this listener to ValriLinDownloadManager, so no other implementation may
     * be set.
     */
    public void setResultListener( AlertDatabaseResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void start() {
        this.downloader.start();
    }

    public void stop() {
        this.downloader.stop();
    }

    /**
     * Interface which will be notified when download fails or succeed.
     */
    interface AlertDatabaseResultListener {

    }

    /**
     * Progress, batch-finished and started events are ignored; only failures and extraction
     * outcomes are forwarded.
     */
    @Override
    public void onProgress(int progress) {
        /** DO NOTHING */
    }

    @Override
    public void onDownloadsFinished() {
        /** DO NOTHING */
    }

    @Override
    public void onDownloadStarted( long downloadId,  String uri,  DownloadFile.Extra extra) {
        // DO NOTHING
    }
}
