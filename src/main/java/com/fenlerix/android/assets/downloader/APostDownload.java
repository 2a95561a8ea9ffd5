/*
 * Base for a step run on a downloaded file, reporting success.
 */
package com.fenlerix.android.assets.downloader;

public abstract class APostDownload {

    public abstract boolean postProcess(DownloadFile downloadFilesConfig);
}
