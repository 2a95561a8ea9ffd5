/*
 * A request builder that collects a density bucket name and a preferred audio theme key alongside
 * the inherited fields, then builds a UI-theme request carrying both. The with methods return the
 * builder so calls can be chained.
 */
package com.fenlerix.android.assets.downloader;

public class UIThemeDownloader$ThemeDownloadRequest$Builder extends BaseThemeDownloader$ThemeDownloadRequest$Builder {
    private String dpi;
    private String preferredAudioTheme;

    public UIThemeDownloader$ThemeDownloadRequest$Builder(String themeBaseUrl) {
        super(themeBaseUrl);
    }

    public final UIThemeDownloader$ThemeDownloadRequest$Builder withDpi(String dpi) {
        this.dpi = dpi;
        return this;
    }

    public final UIThemeDownloader$ThemeDownloadRequest$Builder withPreferredAudioTheme(String preferredAudioTheme) {
        this.preferredAudioTheme = preferredAudioTheme;
        return this;
    }

    /**
     * dpi and preferredAudioTheme stay null if their with methods were never called. Each call
     * creates a new request from the builder's current values.
     */
    @Override
    public final BaseThemeDownloader$ThemeDownloadRequest build() {
        return new UIThemeDownloader$ThemeDownloadRequest(this.url, this.embeddedPath, this.key, this.title, this.priority, this.timeoutDuration, this.hidden, this.md5,this.dpi,this.preferredAudioTheme);
    }
}
