/*
 * Collects the fields of a theme download request step by step and builds an immutable
 * BaseThemeDownloader$ThemeDownloadRequest from them. Every setter returns the builder so calls
 * can be chained, and fields never set keep Java defaults (null, 0, false) and are passed on as
 * such.
 */
package com.fenlerix.android.assets.downloader;

import fr.rennorex.utils.URI;

/**
 * Builder for BaseThemeDownloadRequest specific value
 */
public class BaseThemeDownloader$ThemeDownloadRequest$Builder {
	protected String url;
	protected String embeddedPath;
	protected String title;
	protected String version;
	protected int priority;
	protected int requiredFreeSpace;
	protected boolean hidden;
	protected String downloadTag;
	/**
	 * Prefix for relative URLs in setUrl; fixed when the builder is created.
	 */
	private final String baseUrl;

	public BaseThemeDownloader$ThemeDownloadRequest$Builder(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public final BaseThemeDownloader$ThemeDownloadRequest$Builder setUrl(String value) {
		// Example: with baseUrl "base/" the value "a.zip" becomes "base/a.zip", while an absolute
		// URL is stored unchanged; the join is plain concatenation, so the base must end with its
		// own separator.
		if (URI.isAbsolute(value)) {
			this.url = value;
		} else {
			this.url = baseUrl + value;
		}
		return this;
	}

	public final BaseThemeDownloader$ThemeDownloadRequest$Builder setEmbeddedPath(String value) {
		this.embeddedPath = value;
		return this;
	}

	public final BaseThemeDownloader$ThemeDownloadRequest$Builder setTitle(String value) {
		this.title = value;
		return this;
	}

	public final BaseThemeDownloader$ThemeDownloadRequest$Builder setVersion(String value) {
		this.version = value;
		return this;
	}

	public final BaseThemeDownloader$ThemeDownloadRequest$Builder setDownloadTag(String value) {
		this.downloadTag = value;
		return this;
	}

	public final BaseThemeDownloader$ThemeDownloadRequest$Builder setPriority(int value) {
		this.priority = value;
		return this;
	}

	public final BaseThemeDownloader$ThemeDownloadRequest$Builder setTimeout(int value) {
		this.requiredFreeSpace = value;
		return this;
	}

	public final BaseThemeDownloader$ThemeDownloadRequest$Builder setHidden(boolean value) {
		this.hidden = value;
		return this;
	}

	public BaseThemeDownloader$ThemeDownloadRequest build() {
		// Calling build before setUrl passes a null url to the request.
		return new BaseThemeDownloader$ThemeDownloadRequest(this.url, this.embeddedPath, this.title, this.version, this.priority, this.requiredFreeSpace, this.hidden, this.downloadTag);
	}
}
