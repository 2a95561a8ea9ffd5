package com.fenlerix.android.assets.downloader;

/**
 * State of a theme download, as the theme downloaders report it and the state intents carry it
 * (a Serializable extra): added, installing, installed, or failed while downloading or installing.
 */
public enum BaseDownloader$DownloadState {
    ADDED,
    INSTALLING,
    INSTALLED,
    ERROR_DOWNLOAD,
    ERROR_INSTALL
}
