/*
 * Adapts the downloader's error listener to a Consumer so a dialog button can close the downloader
 * screen; the object passed to execute is ignored.
 */
package com.fenlerix.android.jump.activity.offlineMaps;

import asset.copy.Consumer;

public final class DismissDownloaderAction implements Consumer {
    public final OfflineMapsDownloaderActivity.DownloadErrorListener listener;

    public DismissDownloaderAction(OfflineMapsDownloaderActivity.DownloadErrorListener downloadErrorListener) {
        listener = downloadErrorListener;
    }

    @Override
    public final void execute(final Object obj) {
        listener.closeDownloader();
    }
}
