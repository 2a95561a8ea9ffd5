/*
 * Read-only contract for one voice package entry: identifier, download and extracted sizes,
 * checksum, URL, languages, app version bounds, type, format and version.
 */
package com.fenlerix.library.voiceupdate.model;

import java.util.List;

public interface VoiceUpdateModel
{
    List<String> getAvailableLanguages();

    long getDownloadSize();

    long getExtractSize();

    String getFormat();

    String getId();

    String getMaxAppVersion();

    String getMd5();

    String getMinAppVersion();

    String getType();

    String getUrl();

    long getVersion();
}
