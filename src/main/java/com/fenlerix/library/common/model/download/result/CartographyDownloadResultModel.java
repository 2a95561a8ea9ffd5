package com.fenlerix.library.common.model.download.result;

import com.fenlerix.library.common.model.download.CartographyDownloadModel;

import java.io.Serializable;

/**
 * Outcome of one map data download, pairing the request with a success flag and an error record.
 */
public class CartographyDownloadResultModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private final CartographyDownloadModel cartographyDownload;
	private final boolean downloadSuccessed;
	private final DownloadErrorModel error;

	/**
	 * Unlike the other result models, success is taken as given rather than derived from
	 * error.noError(). The constructor does not check the two values against each other.
	 */
	public CartographyDownloadResultModel(boolean downloadSuccessed, DownloadErrorModel error, CartographyDownloadModel cartographyDownload) {
		this.downloadSuccessed = downloadSuccessed;
		this.error = error;
		this.cartographyDownload = cartographyDownload;
	}

	public CartographyDownloadModel getCartographyDownload() {
		return cartographyDownload;
	}

	public boolean isDownloadSuccessed() {
		return downloadSuccessed;
	}

	public DownloadErrorModel getError() {
		return error;
	}
}
