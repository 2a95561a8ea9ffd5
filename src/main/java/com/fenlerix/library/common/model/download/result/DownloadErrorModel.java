/*
 * Describes why a download failed: an HTTP status, a checksum mismatch and a runtime failure. A
 * record with none of these reports noError. Instances come only from the nested Builder, through
 * either its chained setters plus build, or its one-shot static factories.
 */
package com.fenlerix.library.common.model.download.result;

import java.io.Serializable;
import java.net.HttpURLConnection;

public class DownloadErrorModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private boolean md5Error;
	private boolean runtimeError;
	private int httpErrorCode;

	private DownloadErrorModel() {
		md5Error = false;
		runtimeError = false;
		// A fresh instance starts in the success state, so any flag left unset means no failure of
		// that kind.
		httpErrorCode = 200; // OK
	}

	public boolean isMd5Error() {
		return md5Error;
	}

	public int getHttpErrorCode() {
		return httpErrorCode;
	}

	public boolean noError() {
		// All three conditions must hold. A 404 gives false, and so does 200 with md5Error set.
		return (httpErrorCode == HttpURLConnection.HTTP_OK && !md5Error && !runtimeError);
	}

	public static class Builder {
		/**
		 * Scratch state that the setters change. build copies it out, so the scratch object itself
		 * is never handed out.
		 */
		private DownloadErrorModel instance;

		public Builder() {
			instance = new DownloadErrorModel();
		}

		/**
		 * Each static factory sets exactly one failure on a new instance and ignores any builder
		 * state. getHTTPError(200) therefore still reports noError.
		 */
		public static DownloadErrorModel getMD5Error() {
			final DownloadErrorModel error = new DownloadErrorModel();
			error.md5Error = true;
			return error;
		}

		public static DownloadErrorModel getHTTPError(int httpCode) {
			final DownloadErrorModel error = new DownloadErrorModel();
			error.httpErrorCode = httpCode;
			return error;
		}
		
		public static DownloadErrorModel getRuntimeError() {
			final DownloadErrorModel error = new DownloadErrorModel();
			error.runtimeError = true;
			return error;
		}

		public Builder setMd5Error(boolean error) {
			instance.md5Error = error;
			return this;
		}

		public Builder setHttpErrorCode(int error) {
			instance.httpErrorCode = error;
			return this;
		}

		public Builder setRuntimeError(boolean error) {
			instance.runtimeError = error;
			return this;
		}

		public DownloadErrorModel build() {
			// Copying into a new object means later setter calls on this builder do not alter
			// models already built, and one builder can yield several distinct records.
			DownloadErrorModel model = new DownloadErrorModel();
			model.md5Error = instance.md5Error;
			model.runtimeError = instance.runtimeError;
			model.httpErrorCode = instance.httpErrorCode;
			return model;
		}
	}
}
