/*
 * Declares an empty nested listener interface and an enum with three download failure kinds: MD5,
 * HTTP and UNZIP.
 */
package com.fenlerix.android.controllers.download.voice;

public interface VoiceUpdateDownloader {
    interface VoiceDownloaderListener{

    }

    enum VoiceDownloaderErrorType {
        MD5,
        HTTP,
        UNZIP
    }
}
