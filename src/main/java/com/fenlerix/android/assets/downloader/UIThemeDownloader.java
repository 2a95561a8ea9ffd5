/*
 * Downloads UI themes. It turns UI-theme requests into download records that carry a density
 * bucket and a preferred audio theme, and points the download, extract and install steps at the
 * application's UI-theme directories. State changes are announced with a ThemeStateIntent.
 * createDownload and populateDownload cast the request, so any request given to them must be a
 * UIThemeDownloader$ThemeDownloadRequest or a ClassCastException is thrown.
 */
package com.fenlerix.android.assets.downloader;

import android.content.Context;
import android.content.Intent;

import com.lordevia.application.TimeManager;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.assets.intent.ThemeStateIntent;

import fr.rennorex.utils.URI;

import java.io.File;

public class UIThemeDownloader extends BaseThemeDownloader {

    /**
     * Routes the generic creation hook to createDownload so that both paths build the same UI
     * theme record type.
     */
    @Override
    protected final BaseDownloader$BaseDownload createDownload2(BaseDownloader$BaseDownloadRequest params) {
        return createDownload(params);
    }

    /**
     * The two strings name this downloader and its type to the base class. The constructor is
     * package-private.
     */
    UIThemeDownloader(Context context, DownloadRequestBuilder databaseHelper) {
        super(context, "UIThemeDownloader", "UITheme", databaseHelper);
    }

    /**
     * Post-download work goes to a BaseThemePostDownload working in the UI-theme download
     * directory.
     */
    @Override
    protected final APostDownload createPostDownload() {
        return new BaseThemePostDownload(this, getDownloadDirectory());
    }
    @Override
    protected final File getDownloadDirectory() {
        return CoyoteApplication.getInstance().getDirectories().getUIThemeDownloadDirectory();
    }
    @Override
    protected final File getInstallDirectory() {
        return CoyoteApplication.getInstance().getDirectories().getUIThemeInstallDirectory();
    }
    @Override
    protected final File getExtractDirectory() {
        return CoyoteApplication.getInstance().getDirectories().getUIThemeExtractDirectory();
    }
    /**
     * The cast to the theme record lets the intent carry the embedded flag; a record that is not a
     * theme download throws ClassCastException here.
     */
    @Override
    protected final Intent createStateIntent(BaseDownloader$BaseDownload download) {
        return new ThemeStateIntent(download.getId(), download.getKey(), download.getState(), download.getStateExtra(),((BaseThemeDownloader$ThemeDownload) download).isEmbedded());
    }

    /**
     * The current time becomes the record id, and the record starts in the ADDED state. The
     * embedded flag comes from URI.isEmbedded applied to the request's embedded path.
     */
    @Override
    protected final BaseThemeDownloader$ThemeDownload createDownload(BaseDownloader$BaseDownloadRequest params) {
        UIThemeDownloader$ThemeDownloadRequest request = (UIThemeDownloader$ThemeDownloadRequest) params;
        return new UIThemeDownloader$ThemeDownload(TimeManager.getCurrentTime(),
                BaseDownloader$DownloadState.ADDED, params.embeddedPath,
                params.key,
                request.title,
                request.url,
                params.priority,
                params.extractDuration,
                request.hidden,
                params.md5,URI.isEmbedded(request.embeddedPath), request.dpi,request.preferredAudioTheme);
    }

    /**
     * Refreshes an existing record from a new request. Base fields are set first, then both
     * UI-only fields are overwritten, with null if the request lacks them.
     */
    @Override
    protected final void populateDownload(BaseDownloader$BaseDownload download, BaseDownloader$BaseDownloadRequest params) {
        super.populateDownload(download,params);
        UIThemeDownloader$ThemeDownloadRequest request = (UIThemeDownloader$ThemeDownloadRequest) params;
        UIThemeDownloader$ThemeDownload themeDownload = (UIThemeDownloader$ThemeDownload) download;
        themeDownload.setDpi(request.dpi);
        themeDownload.setPreferredAudioTheme(request.preferredAudioTheme);
    }
}
