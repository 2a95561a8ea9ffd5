/*
 * Specializes the theme downloader for audio themes: it supplies the audio theme, temp and pending
 * directories from the application's directory registry, installs finished downloads by extracting
 * them into the audio theme directory, and announces state changes as AudioThemeStateIntent
 * broadcasts. The base classes run the download lifecycle; this class only decides where files go
 * and which intent is built.
 */
package com.fenlerix.android.assets.downloader;

import android.content.Context;
import android.content.Intent;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.assets.intent.AudioThemeStateIntent;

import java.io.File;

/**
 * Audio Theme downloader
 */
public class AudioThemeDownloader extends BaseThemeDownloader {

	/**
	 * Construct a AudioThemeDownloader
	 * @param context Android context
	 * @param downloaderBuilder Builder for the download requests
	 */
	AudioThemeDownloader(Context context, DownloadRequestBuilder downloaderBuilder) {
		// "AudioTheme" becomes the theme type written into the type field of every tracking event
		// sent by the base class.
		super(context, "AudioThemeDownloader", "AudioTheme", downloaderBuilder);
	}

	@Override
	protected final APostDownload setupPostDownload() {
		// This downloader is the extraction listener, so extraction results come back to
		// BaseThemeDownloader's callbacks.
		return new BaseThemePostDownload(this, getThemeDirectory());
	}

	@Override
	protected final File getThemeDirectory() {
		return CoyoteApplication.getInstance().getDirectories().getAudioThemeDirectory();
	}

	@Override
	protected final File getTempDirectory() {
		return CoyoteApplication.getInstance().getDirectories().getAudioThemeTempDirectory();
	}

	@Override
	protected final File getPendingDirectory() {
		return CoyoteApplication.getInstance().getDirectories().getAudioThemePendingDirectory();
	}

	@Override
	protected final Intent createIntent(BaseDownloader$BaseDownload download) {
		BaseThemeDownloader$ThemeDownload themeDownload = (BaseThemeDownloader$ThemeDownload) download;
		// Casts to ThemeDownload because the embedded flag exists only there;
		// BaseThemeDownloader.createDownload builds that type.
		return new AudioThemeStateIntent(themeDownload.getId(), themeDownload.getKey(), themeDownload.getState(), themeDownload.getStateExtra(), themeDownload.isEmbedded());
	}
	
}
