package com.fenlerix.android.assets.downloader;

import android.content.Intent;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.assets.intent.ThemeStateIntent;

import java.io.File;

/**
 * Theme downloader whose files land in the security message directory of the application storage.
 */
abstract class SecurityMessageDownloader extends BaseThemeDownloader {

    /**
     * Generate intent for specific download to give a feedback precise state of the download.
     * The state of the concrete download.
     *
     * @param download Download object to get state from.
     * @return Intent generated with specific download state.
     */
    @Override
    protected Intent createStateIntent(BaseDownloader.BaseDownload download) {
        return new ThemeStateIntent(download.getId(), download.getKey(), download.getState(), download.getStateExtra(), true);
    }

    @Override
    protected APostDownload createPostDownload() {
        // The post-download step works in the same directory that getDownloadDirectory returns.
        return new BaseThemePostDownload(this, this.getDownloadDirectory());
    }

    protected File getDownloadDirectory() {
        return CoyoteApplication.getInstance().getStorage().getSecurityMessageDirectory();
    }

    protected SecurityMessageDownloader() {
        // Passes null for all four base constructor arguments.
        super(null, null, null, null);
    }
}
