/*
 * Configures download requests so each file is written to the held context's app-specific external
 * files directory, under the given directory type and file name.
 */
package com.fenlerix.android.mobile.app;

import android.app.DownloadManager;
import android.content.Context;

import com.fenlerix.android.assets.downloader.DownloadRequestBuilder;

public class MobileDownloadRequestBuilder implements DownloadRequestBuilder {

    private Context context;

    public MobileDownloadRequestBuilder(Context context) {
        this.context = context;
    }

    @Override
    public void configureRequest(DownloadManager.Request request, String directoryType, String fileName) {
        request.setDestinationInExternalFilesDir(context, directoryType, fileName);
    }
}
