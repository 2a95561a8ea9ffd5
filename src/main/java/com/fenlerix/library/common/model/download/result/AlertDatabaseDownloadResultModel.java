package com.fenlerix.library.common.model.download.result;

import com.fenlerix.library.common.model.download.AlertDatabaseDownloadModel;

import java.io.Serializable;

/**
 * Outcome of one alert database download, pairing the request with an error record and an optional
 * local path. The success flag is computed once, at construction, from the error.
 */
public class AlertDatabaseDownloadResultModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private final AlertDatabaseDownloadModel alertDatabaseDownload;
	private final boolean downloadSuccessed;
	private final String filePath;
	private final DownloadErrorModel error;

	public AlertDatabaseDownloadResultModel(DownloadErrorModel error, AlertDatabaseDownloadModel alertDatabaseDownload) {
		// Leaves filePath null, for use when no file was kept.
		this(error, alertDatabaseDownload, null);
    }

	public AlertDatabaseDownloadResultModel(DownloadErrorModel error, AlertDatabaseDownloadModel alertDatabaseDownload, String filePath) {
		// Success is derived from the error record, so a null error throws NullPointerException.
		this.downloadSuccessed = error.noError();
		this.error = error;
		this.alertDatabaseDownload = alertDatabaseDownload;
		this.filePath = filePath;
	}

	/**
	 * An empty builder gives HTTP 200 with no md5 or runtime flag, so noError is true and the
	 * result counts as successful.
	 */
	public AlertDatabaseDownloadResultModel(AlertDatabaseDownloadModel alertDatabaseDownload, String filePath) {
	    // A success is required
	    this(new DownloadErrorModel.Builder().build(), alertDatabaseDownload, filePath);
	}

	public AlertDatabaseDownloadModel getAlertDatabaseDownload() {
		return alertDatabaseDownload;
	}

	public boolean isDownloadSuccessed() {
		return downloadSuccessed;
	}

	public DownloadErrorModel getError() {
		return error;
	}

	public String getFilePath() {
		return filePath;
	}
}
