package com.fenlerix.android.assets.downloader;

/**
 * Declares no methods, so any class can implement it without adding code.
 */
public interface ProgressDownloadListener {
}
