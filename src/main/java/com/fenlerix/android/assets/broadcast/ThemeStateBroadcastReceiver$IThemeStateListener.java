package com.fenlerix.android.assets.broadcast;

import com.fenlerix.android.assets.downloader.BaseDownloader$DownloadState;

/**
 * Listener to Theme state
 */
public interface ThemeStateBroadcastReceiver$IThemeStateListener {
    /**
     * Invoked on the main thread when the receiver was built with its public constructor.
     */
    void onStateChanged(long downloadId, String themeKey, BaseDownloader$DownloadState state);
}
