/*
 * Shared base for theme loaders. It turns a JSON theme description into a download request,
 * enqueues it on the subclass's downloader, and prunes old version directories. enqueueDownload
 * drives the path: parseRequest parses the text, and buildRequest reads the key, version,
 * localized display name, url, sizes and md5 into a builder from createRequestBuilder. The built
 * request is then enqueued. Subclasses supply getDownloader and may override createRequestBuilder
 * and buildRequest to add fields.
 */
package com.fenlerix.android.assets.loader;

import android.content.Context;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.assets.JSON;
import com.fenlerix.android.assets.downloader.BaseThemeDownloader;
import com.fenlerix.android.assets.downloader.BaseThemeDownloader$ThemeDownloadRequest;
import com.fenlerix.android.assets.downloader.BaseThemeDownloader$ThemeDownloadRequest$Builder;
import com.fenlerix.theme.Version;

import fr.rennorex.utils.FileHelper;

import java.io.File;
import java.io.IOException;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public abstract class BaseThemeLoader {

    abstract protected BaseThemeDownloader getDownloader();

    private final String loaderName;

    BaseThemeLoader(String loaderName) {
        this.loaderName = loaderName;
    }

    /**
     * The base builder uses the application's configured theme base URL. Subclasses return their
     * own builder type here.
     */
    protected BaseThemeDownloader$ThemeDownloadRequest$Builder createRequestBuilder() {
        String themeBaseUrl = CoyoteApplication.getInstance().getConfiguration().getThemeBaseUrl();
        return new BaseThemeDownloader$ThemeDownloadRequest$Builder(themeBaseUrl);
    }

    /**
     * Errors thrown by the parser, not only ParseException, are wrapped into a ParseException with
     * the original as its cause, so callers handle one checked type.
     */
    private BaseThemeDownloader$ThemeDownloadRequest$Builder parseRequest(Context context, String file) throws ParseException {
        JSONParser parser = new JSONParser();
        JSONObject json;
        try {
            json = (JSONObject)parser.parse(file);
        } catch (Error ex) {
            ParseException ex2 = new ParseException(2);
            ex2.initCause(ex);
            throw ex2;
        }

        return buildRequest(context, json);
    }

    /**
     * Missing or mistyped fields fail here. For example, an absent download_size or extract_size
     * makes intValue throw NullPointerException, and a non-string key throws ClassCastException.
     */
    protected BaseThemeDownloader$ThemeDownloadRequest$Builder buildRequest(Context context, JSONObject json) throws ParseException {
        BaseThemeDownloader$ThemeDownloadRequest$Builder requestBuilder = this.createRequestBuilder();
        String key = (String)json.get("key");
        String version = (String)json.get("version");
        String displayName = (String) JSON.getLocalizedValue((JSONObject) json.get("display_name"), "display_name");
        String url = (String)json.get("url");
        Number downloadSize = (Number)json.get("download_size");
        Number extractSize = (Number)json.get("extract_size");
        String md5 = (String)json.get("md5");
        BaseThemeDownloader downloader = this.getDownloader();
        // The downloader is prepared for this key while the request is still being filled, before
        // enqueueDownload builds and enqueues it.
        downloader.prepare(key);
        requestBuilder.setUrl(url);
        requestBuilder.setEmbeddedPath(md5);
        requestBuilder.setKey(key);
        requestBuilder.setVersion(version);
        requestBuilder.setPriority(downloadSize.intValue());
        requestBuilder.setTimeout(extractSize.intValue());
        requestBuilder.setHidden(true);
        requestBuilder.setTitle(displayName);
        return requestBuilder;
    }

    /**
     * Asks Version to delete old versions in each subdirectory accepted by ThemeDirectoryFilter.
     * listFiles returns null when the path is not a directory or cannot be read, which leads to
     * the else branch.
     */
    protected final void cleanupOldVersions(File themeDirectoryPath) {
        File[] directories = themeDirectoryPath.listFiles(new ThemeDirectoryFilter(this));
        if (directories != null) {
            for (File themeDirectory : directories) {
                int deletedDirectories = Version.deleteOldVersions(themeDirectory);
                if (deletedDirectories > 0) {
                    String.format("%s version directories have been deleted in theme %s", deletedDirectories, themeDirectory.getAbsolutePath());
                }
            }
        } else {
            String.format("No theme found in %s", themeDirectoryPath.getName());
        }

    }

    /**
     * A parse failure propagates as ParseException before anything is built or enqueued.
     */
    protected final void enqueueDownload(Context context, String downloadRequestText) throws ParseException {
        BaseThemeDownloader$ThemeDownloadRequest$Builder requestBuilder = this.parseRequest(context, downloadRequestText);
        BaseThemeDownloader$ThemeDownloadRequest downloadRequest = requestBuilder.build();
        this.getDownloader().enqueue(downloadRequest);
    }

    /**
     * Returns null when opening the asset throws IOException, so callers must check for null.
     */
    protected static String readAsset(Context context, String fileName) {
        String file = null;
        try {
            file = FileHelper.readToString(context.getAssets().open(fileName));
        } catch (IOException e) {
            String.format("Failed to open %s", fileName);
        }

        return file;
    }
}
