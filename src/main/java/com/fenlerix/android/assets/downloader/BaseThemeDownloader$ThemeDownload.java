package com.fenlerix.android.assets.downloader;

import java.util.HashMap;

/**
 * Base Theme download
 */
public class BaseThemeDownloader$ThemeDownload extends BaseDownloader$BaseDownload {
	// Metadata
	private boolean mIsHidden;
	private boolean mIsEmbedded;
	private String mTitle;

	/**
	 * Create a new ThemeDownload from a ThemeDownloadRequest
	 * @param id Unique id for this download
	 * @param state Initial state
	 * @param themeKey Unique key for the theme
	 * @param version Version of the theme
	 * @param title Displayed title of the theme
	 * @param urlAffix File to download in URL format
	 * @param priority Priority for this download
	 * @param requiredFreeSpace Required free space for this download
	 * @param hidden Visibility on user interface
	 * @param embeddedPath File in asset to copy for default theme
	 * @param isEmbedded Download is asset
	 */
	public BaseThemeDownloader$ThemeDownload(Long id, BaseDownloader$DownloadState state, String themeKey, String version, String title, String urlAffix, int priority, int requiredFreeSpace, boolean hidden, String embeddedPath, boolean isEmbedded) {
		// Hidden, embedded and title are kept here; every other field goes to BaseDownload.
		super(id, state, themeKey, version, urlAffix, priority, requiredFreeSpace, embeddedPath);
		mIsHidden = hidden;
		// isEmbedded is passed in on its own, not taken from embeddedPath; BaseThemeDownloader
		// sets it from whether the key is an asset URI.
		mIsEmbedded = isEmbedded;
		mTitle = title;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public boolean isEmbedded() {
		return mIsEmbedded;
	}

	public void setEmbedded(boolean embedded) {
		mIsEmbedded = embedded;
	}

	public boolean isHidden() {
		return mIsHidden;
	}

	public void setHidden(boolean hidden) {
		mIsHidden = hidden;
	}

	@Override
	public void updateDictionnary(HashMap<String, String> dictionnary) {
		super.updateDictionnary(dictionnary);

		// The key is stored as "themeName" after the base entries, the same name the theme
		// tracking callbacks read from the extra.
		dictionnary.put("themeName",this.getKey());
	}
}
