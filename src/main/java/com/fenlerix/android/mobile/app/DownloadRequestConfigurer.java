package com.fenlerix.android.mobile.app;

import android.app.DownloadManager;
import android.content.Context;

import com.fenlerix.android.assets.downloader.DownloadRequestBuilder;

/**
 * {@link ServiceConfig} implementation that puts
 * {@link DownloadRequestConfigurer#configureRequest(DownloadManager.Request, String, String) downloads}
 * in the external files directory of the {@link Context}.
 */
public final class DownloadRequestConfigurer implements DownloadRequestBuilder {
    private Context context;

    public DownloadRequestConfigurer(Context context) {
        this.context = context;
    }

    /**
     * path names a subdirectory of the app's external files directory, and fileName is the file
     * inside it.
     */
    @Override
    public final void configureRequest(DownloadManager.Request downloadRequest, String path, String fileName) {
        downloadRequest.setDestinationInExternalFilesDir(context, path, fileName);
    }
}
