package com.fenlerix.library.common.model.download.result;

import com.fenlerix.library.common.model.download.SoftwareUpdateDownloadModel;

import java.io.Serializable;

/**
 * Outcome of one software update download. It pairs the request with an error record and fixes the
 * success flag at construction.
 */
public class SoftwareUpdateDownloadResultModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private final SoftwareUpdateDownloadModel softwareUpdateDownload;
	private final boolean downloadSuccessed;
	private final DownloadErrorModel error;

	/**
	 * The default-built error is HTTP 200 with no flags, so this constructor always yields a
	 * successful result.
	 */
	public SoftwareUpdateDownloadResultModel(SoftwareUpdateDownloadModel softwareUpdateDownload) {
	    // Use the parametrable constructor with success.
	    this(new DownloadErrorModel.Builder().build(), softwareUpdateDownload);
	}

	public SoftwareUpdateDownloadResultModel(DownloadErrorModel error, SoftwareUpdateDownloadModel softwareUpdateDownload) {
		// Success mirrors error.noError() at construction time; a null error throws
		// NullPointerException.
		this.downloadSuccessed = error.noError();
		this.error = error;
		this.softwareUpdateDownload = softwareUpdateDownload;
	}

	public SoftwareUpdateDownloadModel getSoftwareUpdateDownload() {
		return softwareUpdateDownload;
	}

	public boolean isDownloadSuccessed() {
		return downloadSuccessed;
	}

	public DownloadErrorModel getError() {
		return error;
	}
}
