/*
 * Points the security message downloader at the premium pending and temp directories and the
 * premium properties file names, so its saved state stays apart from the freemium downloader's.
 */
package com.fenlerix.android.assets.downloader;

import com.fenlerix.android.app.CoyoteApplication;

import java.io.File;

/**
 * Downloader for premium security messages
 */
public class SecurityMessagePremiumDownloader extends SecurityMessageDownloader {

    @Override
    protected final File getPendingDirectory() {
        return CoyoteApplication.getInstance().getDirectories().getPremiumPendingDirectory();
    }

    @Override
    protected final File getTempDirectory() {
        return CoyoteApplication.getInstance().getDirectories().getPremiumTempDirectory();
    }

    @Override
    protected final String getDownloaderPropertiesFilename() {
        // Distinct names from the freemium downloader keep the two saved states apart.
        return "/premium.download";
    }

    @Override
    protected final String getPendingDownloaderPropertiesFilename() {
        return "/premium.pending";
    }

}
