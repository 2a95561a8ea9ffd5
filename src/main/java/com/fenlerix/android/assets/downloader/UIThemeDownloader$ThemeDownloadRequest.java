/*
 * A download request that adds a density bucket name and a preferred audio theme key to the base
 * theme request. Its constructor is package-private, so only this package can create it, for
 * example through its builder.
 */
package com.fenlerix.android.assets.downloader;

public class UIThemeDownloader$ThemeDownloadRequest extends BaseThemeDownloader$ThemeDownloadRequest {
    public final String dpi;
    public final String preferredAudioTheme;

    UIThemeDownloader$ThemeDownloadRequest(String mUrl, String mEmbeddedPath, String mKey, String mTitle, int mPriority, int mTimeoutDuration, boolean mHidden, String mMd5, String dpi, String preferredAudioTheme) {
        super(mUrl, mEmbeddedPath, mKey, mTitle, mPriority, mTimeoutDuration, mHidden, mMd5);
        this.dpi = dpi;
        this.preferredAudioTheme = preferredAudioTheme;
    }
}
