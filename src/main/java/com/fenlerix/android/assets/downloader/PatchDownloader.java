/*
 * Handles the results of extracting a patch archive with MD5 checks: each extracted file is moved
 * into the patch directory chosen by the isFullUpdate extra, and MD5 mismatches and extraction
 * outcomes go to Tracker with country, version and the type "patch". The downloader field is
 * released when this object is finalized.
 */
package com.fenlerix.android.assets.downloader;

import android.os.Bundle;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.tracking.Tracker;
import com.fenlerix.android.tracking.TrackingErrorEnum;
import com.fenlerix.android.tracking.TrackingEventEnum;

import java.io.File;
import java.util.List;

/**
 * Patch downloader
 */
public class PatchDownloader implements MD5ArchiveExtractorPostDownload$ArchiveExtractorListener {
    
    private Downloader downloader;
    
    @Override
    protected void finalize() throws Throwable {
        // Releases the downloader only if one was set, then lets Object's finalization run.
        if (downloader != null) {
            downloader.release();
        }
        super.finalize();
    }
    
    
    // ArchiveExtractorListener
    @Override
    public final void onFileExtracted(Long id, String filePath, DownloadFile.Extra extra) {
        String.format("onFileExtracted downloadId:%d path:%s", id, filePath);
        File file = new File(filePath);
        // parseBoolean yields false for a missing value or any text other than "true" in any case,
        // so such files go to the directory for isFullUpdate false.
        boolean isFullUpdate = Boolean.parseBoolean(extra.get("isFullUpdate"));
        // Moves the file by renaming it into the chosen patch directory, keeping its file name.
        file.renameTo(new File(CoyoteApplication.getInstance().getDirectories().getPatchDirectory(isFullUpdate), file.getName()));
    }
    
    @Override
    public final void onMD5Mismatch(Long id, File file, String expectedMd5, String md5, DownloadFile.Extra extra) {
        String.format("MD5 Mismatch downloadId:%d file:%s", id, file.getAbsolutePath());
        String country = extra.get("country");
        String version = extra.get("version");
        String type = "patch";
        // Reported as an install failure with the extracted-files MD5 code; the file itself is not
        // moved or deleted here.
        sendInstallFailureEvent(country, type, version, Downloader.DownloadErrorCodes.INSTALL_ERROR_MD5_EXTRACTED_FILES.getIntValue());
    }
    
    @Override
    public final void onExtractionError(Exception e, DownloadFile.Extra extra) {
        String log = e.getMessage();
    }
    
    @Override
    public final void onExtractionComplete(Long id, boolean success, List<String> extractedPaths, List<String> failedPaths, DownloadFile.Extra extra) {
        // Failures send the extract error code; success sends the same country, type and version
        // without a code.
        if (!success) {
            String country = extra.get("country");
            String type = "patch";
            String version = extra.get("version");
            sendInstallFailureEvent(country, type, version, Downloader.DownloadErrorCodes.INSTALL_ERROR_EXTRACT.getIntValue());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("country", extra.get("country"));
            bundle.putString("type", "patch");
            bundle.putString("version", extra.get("version"));
            Tracker.getInstance().trackEvent(TrackingEventEnum.INSTALL_DOWNLOADED_FILE_SUCCESS, bundle);
        }
    }

    /**
     * Static because it depends only on its arguments.
     */
    private static void sendInstallFailureEvent(String country, String type, String version, int errorCode) {
        Bundle bundle = new Bundle();
        bundle.putString("country", country);
        bundle.putString("type", type);
        bundle.putString("version", version);
        bundle.putInt("code", errorCode);
        Tracker.getInstance().trackError(TrackingErrorEnum.INSTALL_DOWNLOADED_FILE_FAILED, bundle);
    }

}
