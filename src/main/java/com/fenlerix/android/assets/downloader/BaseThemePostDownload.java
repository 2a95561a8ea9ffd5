/*
 * Installs a finished theme download by resolving its target folder from the download file's
 * additional values and extracting the archive there as a ZIP, reporting each file and the result
 * to the given listener.
 */
package com.fenlerix.android.assets.downloader;

import java.io.File;

public class BaseThemePostDownload extends APostDownload {
	private final File themeDirectory;
	private final SimpleArchiveExtractorPostDownload$SimpleArchiveExtractorListener listener;

	public BaseThemePostDownload(SimpleArchiveExtractorPostDownload$SimpleArchiveExtractorListener listener, File themeDirectory) {
		this.listener = listener;
		this.themeDirectory = themeDirectory;
	}

	@Override
	public final boolean execute(DownloadFile downloadFile) {
		ThemeDirectoryResolver resolver = new ThemeDirectoryResolver();
		boolean result = false;
		// If the additional values cannot be parsed, nothing is extracted and execute returns
		// false.
		if (resolver.parse(downloadFile.getAdditionalValues())) {
			String extractDirectory = resolver.resolve(themeDirectory).getAbsolutePath();
			result = new SimpleArchiveExtractorPostDownload(extractDirectory, SimpleArchiveExtractorPostDownload$ArchiveType.ZIP, listener).execute(downloadFile);
		}
		return result;
	}
}
