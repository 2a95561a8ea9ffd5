/*
 * Adds a display title and a hidden flag to the base download request; both are final and set once
 * by the package-private constructor that the builder calls.
 */
package com.fenlerix.android.assets.downloader;

/**
 * Immutable download request
 */
public class BaseThemeDownloader$ThemeDownloadRequest extends BaseDownloader$BaseDownloadRequest {
	// Metadata
	public final String title;
	public final boolean hidden;

	BaseThemeDownloader$ThemeDownloadRequest(String url, String embeddedPath, String title, String version, int priority, int requiredFreeSpace, boolean hidden, String downloadTag) {
		super(version, url, embeddedPath, priority, requiredFreeSpace, downloadTag);
		this.title = title;
		this.hidden = hidden;
	}
}
