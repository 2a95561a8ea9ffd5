package com.fenlerix.library.common.model.download.result;

import com.fenlerix.library.common.model.download.SpeedLimitDownloadModel;

import java.io.Serializable;

/**
 * Outcome of one speed-limit database download. It pairs the request with an error record and
 * fixes the success flag at construction.
 */
public class SpeedLimitDownloadResultModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private final SpeedLimitDownloadModel speedLimitDownload;
	private final boolean downloadSuccessed;
	private final DownloadErrorModel error;

	/**
	 * An empty builder gives HTTP 200 with no md5 or runtime flag, so results made here always
	 * report success.
	 */
	public SpeedLimitDownloadResultModel(SpeedLimitDownloadModel speedLimitDownload) {
	    // Use the parametrable constructor with success.
	    this(new DownloadErrorModel.Builder().build(), speedLimitDownload);
	}

	public SpeedLimitDownloadResultModel(DownloadErrorModel error, SpeedLimitDownloadModel speedLimitDownload) {
		// Derived from the error rather than passed in, so the flag and the error cannot disagree.
		// A null error throws NullPointerException.
		this.downloadSuccessed = error.noError();
		this.error = error;
		this.speedLimitDownload = speedLimitDownload;
	}

	public SpeedLimitDownloadModel getSpeedLimitDownload() {
		return speedLimitDownload;
	}

	public boolean isDownloadSuccessed() {
		return downloadSuccessed;
	}

	public DownloadErrorModel getError() {
		return error;
	}
}
