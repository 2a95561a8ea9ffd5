/*
 * A UI theme download record. It adds a screen-density bucket name and a preferred audio theme key
 * to the base theme download fields. It also writes the density name into the dictionary that the
 * base class fills.
 */
package com.fenlerix.android.assets.downloader;

import java.util.HashMap;

public class UIThemeDownloader$ThemeDownload extends BaseThemeDownloader$ThemeDownload {
    private String mDpi;
    private String mPreferredAudioTheme;

    public UIThemeDownloader$ThemeDownload(Long id, BaseDownloader$DownloadState state, String mEmbeddedPath, String mKey, String mTitle, String mUrl, int mPriority, int mExtractDuration, boolean mHidden, String mMd5, boolean embedded, String mDpi, String preferredAudioTheme) {
        super(id, state, mEmbeddedPath, mKey, mTitle, mUrl, mPriority, mExtractDuration, mHidden, mMd5, embedded);
        this.mDpi = mDpi;
        this.mPreferredAudioTheme  = preferredAudioTheme;
    }

    String getDpi() {
        return mDpi;
    }

    void setDpi(String mDpi) {
        this.mDpi = mDpi;
    }

    String getPreferredAudioTheme() {
        return mPreferredAudioTheme;
    }

    void setPreferredAudioTheme(String preferredAudioTheme) {
        this.mPreferredAudioTheme = preferredAudioTheme;
    }

    /**
     * The base entries are filled first, then the "dpi" key is added or overwritten. The preferred
     * audio theme is not written to the dictionary.
     */
    @Override
    public void updateDictionnary(HashMap<String, String> dictionnary) {
        super.updateDictionnary(dictionnary);
        dictionnary.put("dpi", getDpi());
    }
}
