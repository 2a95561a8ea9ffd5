/*
 * Shared base for theme downloaders: turns theme download requests into ThemeDownload records,
 * keeps their title, hidden and embedded flags in step with later requests, and reacts to download
 * and extraction callbacks. Each callback moves the download to a new state through
 * updateDownloadState and reports a matching tracking event or error through Tracker, tagged with
 * the theme type given by the subclass. A completed transfer moves to INSTALLING; extraction then
 * moves it to INSTALLED or ERROR_INSTALL, while transfer and hash failures set ERROR_DOWNLOAD.
 * Theme name and version in tracking events come from the download file extra.
 */
package com.fenlerix.android.assets.downloader;

import android.content.Context;
import android.os.Bundle;

import com.lordevia.application.TimeManager;
import com.fenlerix.android.tracking.Tracker;
import com.fenlerix.android.tracking.TrackingErrorEnum;
import com.fenlerix.android.tracking.TrackingEventEnum;

import fr.rennorex.utils.URI;

import java.util.List;

public abstract class BaseThemeDownloader extends BaseDownloader implements Downloader.DownloadListener, SimpleArchiveExtractorPostDownload$SimpleArchiveExtractorListener {
	
	private final String downloadName;
	/**
	 * Label such as "AudioTheme" written into the type field of every tracking bundle sent from
	 * this class.
	 */
	private final String themeType;
	
	/**
	 * Base constructor for class that extends BaseThemeDownloader
	 * @param context Android context
	 * @param loggerTag Name of the downloader
	 * @param themeType Type of theme in string
	 * @param downloadRequestBuilder Builder for the Theme download request
	 */
	BaseThemeDownloader(Context context, String loggerTag, String themeType, DownloadRequestBuilder downloadRequestBuilder) {
		super(context, loggerTag, downloadRequestBuilder);
		this.downloadName = loggerTag;
		this.themeType = themeType;
	}

	@Override
	protected BaseDownloader$BaseDownload createDownload(BaseDownloader$BaseDownloadRequest downloadRequest) {
		return createThemeDownload(downloadRequest);
	}

	/**
	 * Uses the current time from TimeManager as the download id, starts every download in ADDED
	 * and marks it embedded when the request key is an asset URI. The request must be a
	 * ThemeDownloadRequest or the casts throw ClassCastException.
	 */
	protected BaseThemeDownloader$ThemeDownload createThemeDownload(BaseDownloader$BaseDownloadRequest downloadRequest) {
		return new BaseThemeDownloader$ThemeDownload(
			TimeManager.getCurrentTime(),
			BaseDownloader$DownloadState.ADDED,
			downloadRequest.key,
			downloadRequest.version,
			((BaseThemeDownloader$ThemeDownloadRequest)downloadRequest).title,
			downloadRequest.urlAffix,
			downloadRequest.priority,
			downloadRequest.requiredFreeSpace,
            ((BaseThemeDownloader$ThemeDownloadRequest)downloadRequest).hidden,
			downloadRequest.embeddedPath,
			URI.isAsset(downloadRequest.key)
		);
	}

	@Override
	protected void updateDownload(BaseDownloader$BaseDownload download, BaseDownloader$BaseDownloadRequest downloadRequest) {
		// Base fields are updated first; then the theme-only fields are copied so title, hidden
		// and embedded reflect the latest request.
		super.updateDownload(download, downloadRequest);
		BaseThemeDownloader$ThemeDownloadRequest downloadReq = (BaseThemeDownloader$ThemeDownloadRequest) downloadRequest;
		BaseThemeDownloader$ThemeDownload d = (BaseThemeDownloader$ThemeDownload) download;
		d.setTitle(downloadReq.title);
		d.setHidden(downloadReq.hidden);
		// Embedded is recomputed from the key, not taken from the existing download.
		d.setEmbedded(URI.isAsset(downloadReq.key));
	}

	@Override
	protected final boolean isEmbedded(BaseDownloader$BaseDownloadRequest downloadRequest) {
		// Derived from the key on every call rather than stored on the request.
		return URI.isAsset(((BaseThemeDownloader$ThemeDownloadRequest)downloadRequest).key);
	}

	@Override
	protected final boolean isHidden(BaseDownloader$BaseDownloadRequest downloadRequest) {
		return ((BaseThemeDownloader$ThemeDownloadRequest)downloadRequest).hidden;
	}

	@Override
	protected final Bundle createBundle(BaseDownloader$BaseDownload download, long freeSpace, long requiredSpace, long fileSize) {
		// Adds theme_title to the base bundle; it is null if the request never set a title.
		Bundle bundle = super.createBundle(download, freeSpace, requiredSpace, fileSize);
		BaseThemeDownloader$ThemeDownload themeDownload = (BaseThemeDownloader$ThemeDownload) download;
		bundle.putString("theme_title", themeDownload.getTitle());
		return bundle;
	}


	// Downloader.DownloadListener : chaque callback manage les notifications liees au downloader.
	@Override
	public final void onMD5Failed(long downloadId, String urlAffix, String msg, String exp, String found, DownloadFile.Extra extra) {
		String.format("BaseThemeDownloader.onMD5Failed  downloadId:%d uri:%s exp:%s found:%s", downloadId, urlAffix, exp, found);
		// The state extra "hash" tells a checksum failure apart from a transfer failure, which
		// records its numeric error code instead.
		updateDownloadState(downloadId, BaseDownloader$DownloadState.ERROR_DOWNLOAD, "hash");
		// Sends the fixed MD5 error code instead of a code from the transfer.
		sendFailureEvent(themeType, extra.get("themeName"), extra.get("version"), urlAffix, Downloader.DownloadErrorCodes.DOWNLOAD_ERROR_MD5.getIntValue());
	}

	@Override
	public final void onDownloadFailed(long downloadId, String urlAffix, int errorCode, DownloadFile.Extra extra) {
		String.format("BaseThemeDownloader.onDownloadFailed  downloadId:%d uri:%s error:%d", downloadId, urlAffix, errorCode);
		// Example: an errorCode of 7 is stored as the state extra "7" and sent as code 7 in the
		// tracking bundle.
		updateDownloadState(downloadId, BaseDownloader$DownloadState.ERROR_DOWNLOAD, Integer.toString(errorCode));
		sendFailureEvent(themeType, extra.get("themeName"), extra.get("version"), urlAffix, errorCode);
	}

	@Override
	public final void onDownloadComplete(long downloadId, String urlAffix, DownloadFile.Extra extra) {
		String.format("BaseThemeDownloader.onDownloadComplete  downloadId:%d uri:%s", downloadId, urlAffix);
		// A finished transfer is not yet installed: the state stays INSTALLING until
		// onExtractionComplete reports the result.
		updateDownloadState(downloadId, BaseDownloader$DownloadState.INSTALLING);
		sendDownloadSuccessEvent(themeType, extra.get("themeName"), extra.get("version"), urlAffix);
	}


	// Properties file names
	@Override
	protected String getDownloaderPropertiesFilename() {
		// Used by every subclass that does not override it, so those downloaders share one
		// properties file name.
		return "/theme.download";
	}

	@Override
	protected String getPendingDownloaderPropertiesFilename() {
		return "/theme.pending";
	}


	// SimpleArchiveExtractorPostDownload$SimpleArchiveExtractorListener
	@Override
	public final void onFileExtracted(Long id, String extractedFilePath, DownloadFile.Extra extra) {
		String.format("BaseThemeDownloader.onFileExtracted downloadId:%d path:%s", id, extractedFilePath);
		// Unknown ids are ignored; otherwise the path is recorded and persistDownloads is called
		// after each file rather than once at the end.
		BaseDownloader$BaseDownload download = getDownload(id);
		if (null != download) {
			download.addExtractedFilePath(extractedFilePath);
			persistDownloads();
		}
	}

	@Override
	public final void onExtractionError(Exception e, DownloadFile.Extra extra) {
		// Send error message
		String themeName = extra.get("themeName");
		String version = extra.get("version");
		Bundle b = new Bundle();
		b.putString("type", themeType);
		b.putString("name", themeName);
		b.putString("version", version);
		b.putString("dpi", "N/A");  //TODO: renseigner DPI
		b.putString("exception", e.getMessage());

		Tracker.getInstance().trackError(TrackingErrorEnum.INSTALL_DOWNLOADED_FILE_FAILED, b);
	}

	@Override
	public final void onExtractionComplete(Long id, boolean success, List<String> extractedPaths, List<String> failedPaths, DownloadFile.Extra extra) {
		String.format("BaseThemeDownloader.onExtractionComplete downloadId:%d success:%b", id, success);
		for (String str : failedPaths) {
			String.format("Failed extracting %s", str);
		}
		// success alone picks INSTALLED or ERROR_INSTALL with the extra "install"; failedPaths
		// goes only to the failure report.
		if (success) {
			updateDownloadState(id, BaseDownloader$DownloadState.INSTALLED);
			sendInstallSuccessEvent(themeType, extra.get("themeName"), extra.get("version"));
		} else {
			updateDownloadState(id, BaseDownloader$DownloadState.ERROR_INSTALL, "install");
			sendInstallFailureEvent( themeType, extra.get("themeName"),extra.get("version"),Downloader.DownloadErrorCodes.INSTALL_ERROR_EXTRACT,failedPaths);
		}
	}

	/**
	 *	Send an ERROR event for Tracker when a theme download failed.
	 * @param themeType the type of theme
	 * @param themeName The theme key
	 * @param version The version of the theme
	 * @param url The theme url fragment
	 * @param errorCode The error code
	 */
	private static void sendFailureEvent(String themeType, String themeName, String version, String url, int errorCode) {
		// Static because it uses only its arguments, so the caller passes its own theme type.
		Bundle bundle = new Bundle();
		bundle.putString("type", themeType);
		bundle.putString("name", themeName);
		bundle.putString("version", version);
		bundle.putString("url", url);
		bundle.putInt("code", errorCode);

		Tracker.getInstance().trackError(TrackingErrorEnum.DOWNLOAD_FILE_FAILED, bundle);
	}

	private void sendInstallFailureEvent(String themeType, String themeName, String themeVersion, Downloader.DownloadErrorCodes errorCode, List<String> failedFileNames) {

		Bundle bundle = new Bundle();
		bundle.putString("type", themeType);
		bundle.putString("name", themeName);
		bundle.putString("version", themeVersion);
		bundle.putString("dpi", "N/A");
		bundle.putInt("code", errorCode.getIntValue());
		// An empty list adds no extractFailedFilePaths key at all.
		if (failedFileNames.size()>0) {
			// Only the first failed path is reported
			bundle.putString("extractFailedFilePaths", failedFileNames.get(0));
		}
		Tracker.getInstance().trackError(TrackingErrorEnum.INSTALL_DOWNLOADED_FILE_FAILED, bundle);
	}

	/**
	 * Send tracking event for download success
	 * @param themeType theme type
	 * @param themeName theme name
	 * @param version theme version
	 * @param downloadUrl the download url
     */
	private void sendDownloadSuccessEvent(String themeType, String themeName, String version, String downloadUrl) {
		// The url field carries the urlAffix passed to onDownloadComplete.
		Bundle b = new Bundle();
		b.putString("type", themeType);
		b.putString("name", themeName);
		b.putString("version", version);
		b.putString("url", downloadUrl);

		Tracker.getInstance().trackEvent(TrackingEventEnum.DOWNLOAD_FILE_SUCCESS, b);
	}

	private void sendInstallSuccessEvent(String themeType, String themeName, String themeVersion) {

		// Uses the same type, name, version and dpi keys as sendInstallFailureEvent but carries no
		// code.
		Bundle bundle = new Bundle();
		bundle.putString("type", themeType);
		bundle.putString("name", themeName);
		bundle.putString("version", themeVersion);
		bundle.putString("dpi", "N/A");
		Tracker.getInstance().trackEvent(TrackingEventEnum.INSTALL_DOWNLOADED_FILE_SUCCESS, bundle);
	}

}
