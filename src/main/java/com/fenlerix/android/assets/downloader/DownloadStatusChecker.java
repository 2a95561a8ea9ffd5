/*
 * Polls the Android DownloadManager for one download id and acts on its current status while
 * holding the lock on the downloader's downloads map. On success, the pending file's MD5 is
 * checked when one is expected. The file is then renamed to its saved location and checked again.
 * After that, the copy is notified, polling is cancelled and a background thread passes the entry
 * to Downloader.removeDownload. On failure, the pending file is deleted, the entry removed and an
 * error notified. Paused, pending and running states are only logged, so a later run queries
 * again.
 */
package com.fenlerix.android.assets.downloader;



import log.LogDelegate;

import android.app.DownloadManager;
import android.database.Cursor;

import java.io.File;
import java.util.Objects;

/**
 * Each instance is bound to one download id, and run reads the status afresh on every call.
 */
final class DownloadStatusChecker implements Runnable {
    final Downloader downloader;
    final long downloadId;
    final String description;

    DownloadStatusChecker(Downloader downloader, long downloadId, String description) {
        this.downloader = downloader;
        this.downloadId = downloadId;
        this.description = description;
    }

    @Override
    public final void run() {
        // Holding the downloads lock keeps the lookup, removeFile and the notifications for this
        // id in step with other code that synchronizes on the same map.
        synchronized (downloader.downloads){
            LogDelegate.INSTANCE.warn(String.format("checkDownload(%d, %s)", downloadId, description));
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            // The query filters by id, so the cursor holds at most one row; a null cursor means
            // nothing is done.
            Cursor c = downloader.downloadManager.query(query);
            if (c != null) {
                try {
                // An empty cursor, such as for an id the DownloadManager no longer lists, is
                // ignored.
                if (c.moveToFirst()) {
                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    // The reason column is read for every status but only used in the failure
                    // message and notification.
                    int reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));
                    //Download success
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        downloader.logInfo("Download id(" + downloadId + ") complete");
                        // If the id is no longer in the map, a successful download is left as it
                        // is and polling is not cancelled.
                        final DownloadFile downloadFile = (DownloadFile) downloader.downloads.get(downloadId);
                        if (downloadFile != null) {
                            StringBuilder computedMd5 = new StringBuilder();
                            // This first check runs on the pending file before it is moved; with
                            // no expected MD5 the check is skipped and the file goes straight to
                            // the rename.
                            if (downloadFile.getMd5() != null && !MD5Utils.verifyMd5(downloadFile.getPendingFile(), downloadFile.getMd5(), computedMd5)){
                                downloader.logError("Check MD5 id(" + downloadId + ") KO");
                                // A mismatch drops the entry and reports the expected and computed
                                // digests through notifyFinished; polling is not cancelled on this
                                // path.
                                downloader.removeFile(downloadId, downloadFile);
                                Downloader.notifyFinished(downloader, downloadId, downloadFile.getUri(), downloadFile.getPendingFile().getAbsolutePath(),
                                        downloadFile.getMd5(), computedMd5.toString(), downloadFile.getAdditionalValues());
                            } else {
                                downloader.logInfo("Check MD5 id(" + downloadId + ") OK");
                                File toCopySavedFile = downloadFile.getSavedFile();
                                downloader.logInfo("Copying file to " + toCopySavedFile.getAbsolutePath());
                                // The parent directory is created first so renameTo has a
                                // directory to move the file into.
                                toCopySavedFile.getParentFile().mkdirs();
                                boolean renamed = downloadFile.getPendingFile().renameTo(toCopySavedFile);
                                // A fresh builder keeps the first check's digest out of the second
                                // report; if the rename fails, the condition short-circuits before
                                // verifyMd5, so nothing is written into it.
                                computedMd5 = new StringBuilder();
                                if (!renamed || (downloadFile.getMd5() != null && !MD5Utils.verifyMd5(downloadFile.getSavedFile(), downloadFile.getMd5(), computedMd5))){
                                    downloader.logError("Check MD5 Copied file (" + toCopySavedFile.getAbsolutePath() + ") KO");
                                    downloader.removeFile(downloadId, downloadFile);
                                    Downloader.notifyFinished(downloader, downloadId, downloadFile.getUri(), downloadFile.getSavedFile().getAbsolutePath(),
                                            downloadFile.getMd5(), computedMd5.toString(), downloadFile.getAdditionalValues());
                                } else {
                                    downloader.logInfo("Check MD5 Copied file (" + toCopySavedFile.getAbsolutePath() + ") OK");
                                    // Only this branch, where both checks passed and the file sits
                                    // at its saved path, reports the copy and stops polling before
                                    // extraction starts on its own thread.
                                    Downloader.notifyCopied(downloader, downloadId, downloadFile.getUri(), downloadFile.getAdditionalValues());
                                    Downloader.cancelPolling(downloader);
                                    Objects.requireNonNull(downloader);
                                    // Download and copy done, extract in a separate Thread
                                    new Thread(() -> Downloader.removeDownload(downloader, downloadFile),"CoyThExtractDownload").start();
                                }
                            }
                        }
                    } else if (status == DownloadManager.STATUS_FAILED) { // download failed
                        downloader.logError("Download id(" + downloadId + ") FAILED reason : " + reason);
                        DownloadFile downloadFile = (DownloadFile) downloader.downloads.get(downloadId);
                        if (downloadFile != null) {
                        // Deleting the partial file is best effort; the entry is removed and the
                        // error notified whether or not the delete succeeded.
                        if (downloadFile.getPendingFile().delete()) {
                            downloader.logError("Download id(" + downloadId + ") REMOVED");
                        }
                        downloader.removeFile(downloadId, downloadFile);
                        Downloader.notifyError(downloader, downloadId, downloadFile.getUri(), reason, downloadFile.getAdditionalValues());
                        }
                        // Polling is cancelled on failure even when the id had no entry in the
                        // map.
                        Downloader.cancelPolling(downloader);
                    } else if (status == DownloadManager.STATUS_PAUSED) { // download paused.
                        // Non-final states only log; nothing changes until a later run sees
                        // success or failure.
                        downloader.logInfo("Download id(" + downloadId + ") PAUSED");
                    } else if (status == DownloadManager.STATUS_PENDING) { // download pending.
                        downloader.logInfo("Download id(" + downloadId + ") PENDING");
                    } else if (status == DownloadManager.STATUS_RUNNING) { // download progressing.
                        downloader.logInfo("Download id(" + downloadId + ") RUNNING");
                    }
                }
                } finally {
                    // Closing in finally releases the cursor even if a column lookup or a
                    // notification throws.
                    c.close();
                }
            }
        }
    }
}
