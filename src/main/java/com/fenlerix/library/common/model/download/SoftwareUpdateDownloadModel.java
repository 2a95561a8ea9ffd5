package com.fenlerix.library.common.model.download;

import java.io.Serializable;

public class SoftwareUpdateDownloadModel implements Serializable {
	private static final long serialVersionUID = 1L;

    private final String url;
    private final String md5;
    private final int softwareVersion;
    private final String downloadFileName;
    private boolean updateDelayable;
    private boolean mandatory;

	public SoftwareUpdateDownloadModel(String url, String md5, int softwareVersion, boolean updateDelayable, boolean mandatory) {
        this.url = url;
		this.md5 = md5;
		this.softwareVersion = softwareVersion;
		this.updateDelayable = updateDelayable;
		this.mandatory = mandatory;
		// The filename is derived once from the url, which must not be null.
		String filename = getFilename(url);
		this.downloadFileName = filename;
	}

	/**
	 * Get the filename to save the downloaded file.
	 * 
	 * @param url
	 *            The url of the downloaded file.
	 * @return The filename.
	 */
	static private String getFilename(String url) {
		// A slash in the last position is ignored, so "dir/" is kept whole. Otherwise only the
		// text after the last slash is kept.
		int index = url.lastIndexOf('/');
		if (index >= 0 && index < url.length() - 1) {
			url = url.substring(index + 1);				
		}

		// The slash cut runs first, so a slash inside the query moves it: "dir/a.apk?p=1" gives
		// "a.apk", but "dir/a.apk?p=x/y" gives "y".
		index = url.lastIndexOf('?');
		if (index >= 0) {
			url = url.substring(0, index);
		}
		return url;
	}

	public String getDownloadFilename() {
		return downloadFileName;
	}

	public String getMd5() {
		return md5;
	}

	public int getSoftwareVersion() {
		return softwareVersion;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Get whether or not the update is delayable.
	 * 
	 * @return True if the update is delayable, false otherwise.
	 */
	public boolean isUpdateDelayable() {
		return updateDelayable;
	}

	/**
	 * Get whether or not the update is mandatory.
	 * 
	 * @return True if the update is mandatory, false otherwise.
	 */
	public boolean isUpdateMandatory() {
		return mandatory;
	}
}
