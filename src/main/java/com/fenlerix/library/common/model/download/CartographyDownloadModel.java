/*
 * Immutable description of a map data package for one country: location, checksum, sizes, target
 * database version and a hidden flag. It derives the local filename and a short log string.
 */
package com.fenlerix.library.common.model.download;

import java.io.Serializable;

public class CartographyDownloadModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String url;
	private final String md5;
	private final String description;
	/**
	 * Both sizes are int, so values above Integer.MAX_VALUE bytes cannot be held.
	 */
	private final int size;
	private final int uncompressedSize;
	private final int newDbVersion;
	private final boolean hiddenDownload;
	private final String country;

	public CartographyDownloadModel(String url, String md5, String description, int size, int uncompressedSize,
			int newDbVersion, boolean hiddenDownload, String country) {
		this.url = url;
		this.md5 = md5;
		this.description = description;
		this.size = size;
		this.uncompressedSize = uncompressedSize;
		this.newDbVersion = newDbVersion;
		this.hiddenDownload = hiddenDownload;
		this.country = country;
	}

	public String getUrl() {
		return url;
	}

	public String getMd5() {
		return md5;
	}

	public String getDescription() {
		return description;
	}

	public int getSize() {
		return size;
	}

	public int getUncompressedSize() {
		return uncompressedSize;
	}

	public int getNewDbVersion() {
		return newDbVersion;
	}

	public boolean isHiddenDownload() {
		return hiddenDownload;
	}
	
	public String getCountry() {
	    return country;
	}

	/**
	 * Use the country code to make a different filename for different country.
	 * Add the version to make a different filename for different versions.
	 *
	 * @return The CARTO_<country code>_<db version>
	 */
	public String getDownloadFilename() {
		// Country "BE" and version 7 give "CARTO_BE_7". Unlike the alert database name, there is
		// no letter before the version, and the description and sizes have no effect on the name.
		return new StringBuilder()
		.append("CARTO_")
        .append(country)
		.append("_")
		.append(newDbVersion)
		.toString();
	}

	@Override
	public String toString() {
		// Country "BE", size 1024 and not hidden give "BE url:<url> size:1024 hidden:false". The
		// md5, description and versions are left out.
		return String.format("%s url:%s size:%d hidden:%b", country, url, size, hiddenDownload);
	}
}
