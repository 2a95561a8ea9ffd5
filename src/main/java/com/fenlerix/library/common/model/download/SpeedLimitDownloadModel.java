/*
 * Immutable description of a speed-limit database package for one country, either a full or a
 * partial update. It builds the local filename from country, version and update kind.
 */
package com.fenlerix.library.common.model.download;

import java.io.Serializable;

public class SpeedLimitDownloadModel implements Serializable {
	private static final long serialVersionUID = 1L;

    private final String url;
    private final String md5;
    private final int newVersion;
    private final String country;
    private final boolean isFullUpdate;

	public SpeedLimitDownloadModel(String url, String md5, int newVersion, String country, boolean isFullUpdate) {
		this.url = url;
		this.md5 = md5;
		this.newVersion = newVersion;
		this.country = country;
		this.isFullUpdate = isFullUpdate;
	}

	public boolean isFullUpdate() {
		return isFullUpdate;
	}

	public String getUrl() {
		return url;
	}

	public String getMd5() {
		return md5;
	}

	public int getNewVersion() {
		return newVersion;
	}

	public String getCountry() {
		return country;
	}

	public String getDownloadFilename() {
		// Country "NL" at version 4 gives "SLDB_NL_v4_full" or "SLDB_NL_v4_partial", so a full and
		// a partial package of the same version never share a name.
		return new StringBuilder()
		.append("SLDB_")
		.append(country)
		.append("_v")
		.append(newVersion)
		.append("_")
		.append(isFullUpdate ? "full" : "partial")
		.toString();
	}
}
