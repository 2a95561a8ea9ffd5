/*
 * Immutable holder for a voice package download. Its fields are public final, and the filename is
 * supplied by the caller rather than derived.
 */
package com.fenlerix.library.common.model.download;

import java.io.Serializable;

public class VoiceUpdateDownloadModel implements Serializable {
	private static final long serialVersionUID = 1L;

    public final String url;
    public final String md5;
    public final long softwareVersion;
    public final String downloadFileName;

	public VoiceUpdateDownloadModel(String url, String md5, long softwareVersion, String downloadFileName) {
		this.url = url;
		this.md5 = md5;
		this.softwareVersion = softwareVersion;
		this.downloadFileName = downloadFileName;
	}
}
