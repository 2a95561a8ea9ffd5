package com.fenlerix.android.mobile.app;

import android.app.DownloadManager;
import android.content.Context;

import app.dispatch.ServiceConfig;

/**
 * {@link ServiceConfig} implementation that puts
 * {@link DownloadRequestConfigurer#setDestinationFile(DownloadManager.Request, String, String) downloads}
 * in the external files directory of the {@link Context}.
 */
public final class DownloadRequestConfigurer implements ServiceConfig {
    private Context context;

    public DownloadRequestConfigurer(Context context) {
        this.context = context;
    }

    /**
     * path names a subdirectory of the app's external files directory, and fileName is the file
     * inside it.
     */
    @Override
    public final void setDestinationFile(DownloadManager.Request downloadRequest, String path, String fileName) {
        downloadRequest.setDestinationInExternalFilesDir(context, path, fileName);
    }
}
