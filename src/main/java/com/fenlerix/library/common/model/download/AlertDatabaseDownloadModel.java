/*
 * Immutable description of one alert database package to download: where it is, its checksum, its
 * version, its country and its category. It derives a local filename from these values.
 */
package com.fenlerix.library.common.model.download;

import java.io.Serializable;

public class AlertDatabaseDownloadModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String url;
	private final String md5;
	private final int newVersion;
	private final String country;
	private final int dbCategory;
	

	public AlertDatabaseDownloadModel(String url, String md5, int newVersion, String country, int dbCategory) {
		this.url = url;
		this.md5 = md5;
		this.newVersion = newVersion;
		this.country = country;
		this.dbCategory = dbCategory;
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

	public int getDbCategory() {
		return dbCategory;
	}

	/**
	 * Country "FR", version 12 and category 3 give "ADB_FR_v12_c3", so packages that differ in any
	 * of these fields get distinct names. A null country appears as "null".
	 */
	public String getDownloadFilename() {
		return new StringBuilder()
		.append("ADB_")
		.append(country)
		.append("_v")
		.append(newVersion)
		.append("_c")
		.append(dbCategory)
		.toString();
	}
}
