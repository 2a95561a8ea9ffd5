/*
 * Points the security message downloader at the freemium pending and temp directories and the
 * freemium properties file names, so its saved state is kept apart from the premium downloader's.
 */
package com.fenlerix.android.assets.downloader;

import com.fenlerix.android.app.CoyoteApplication;

import java.io.File;

/**
 * Downloader for freemium security messages
 */
public class SecurityMessageFreemiumDownloader extends SecurityMessageDownloader {

    @Override
    protected final File getPendingDirectory() {
        return CoyoteApplication.getInstance().getDirectories().getFreemiumPendingDirectory();
    }

    @Override
    protected final File getTempDirectory() {
        return CoyoteApplication.getInstance().getDirectories().getFreemiumTempDirectory();
    }

    @Override
    protected final String getDownloaderPropertiesFilename() {
        // Replaces the theme file names, so freemium state never mixes with theme downloads.
        return "/freemium.download";
    }

    @Override
    protected final String getPendingDownloaderPropertiesFilename() {
        return "/freemium.pending";
    }
}
