/*
 * Empty implementation of the voice update downloader interface, adding nothing.
 */
package com.fenlerix.android.controllers.download.voice;

public class DummyVoiceUpdateDownloader implements VoiceUpdateDownloader{
}
