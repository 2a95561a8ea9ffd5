/*
 * Loads a UI theme from the bundled asset profiles/themes_<key>.json. startLoading builds a state
 * listener and receiver, then a background thread reads the asset, registers the receiver and
 * enqueues the parsed request on the UI theme downloader. buildRequest extends the base parsing:
 * it picks the asset variant that matches the screen density and carries the preferred audio theme
 * into the request. The listener is called without null checks, so it must be non-null.
 */
package com.fenlerix.android.assets.loader;

import android.content.Context;
import android.os.Bundle;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.assets.broadcast.ThemeStateBroadcastReceiver;
import com.fenlerix.android.assets.downloader.BaseThemeDownloader;
import com.fenlerix.android.assets.downloader.BaseThemeDownloader$ThemeDownloadRequest$Builder;
import com.fenlerix.android.assets.downloader.DownloaderRepositoryService;
import com.fenlerix.android.assets.downloader.UIThemeDownloader$ThemeDownloadRequest$Builder;
import com.fenlerix.android.tracking.Tracker;
import com.fenlerix.android.tracking.TrackingErrorEnum;

import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;

/**
 * Component de chargement du theme UI
*/
public class UIThemeLoader extends BaseThemeLoader {

    /**
     * Must be non-null, because every callback uses it without a check.
     */
    private UIThemeLoader$IThemeLoader listener;
    /**
     * Set to null once the tracked theme is installed.
     */
    private ThemeStateBroadcastReceiver.IThemeStateListener stateListener;
    private ThemeStateBroadcastReceiver receiver;
    private CoyoteApplication app;

    public UIThemeLoader(CoyoteApplication app) {
        super("UIThemeLoader");
        this.app = app;
    }



    /**
     * Must return the UI builder, because buildRequest casts the result to it.
     */
    @Override
    protected final BaseThemeDownloader$ThemeDownloadRequest$Builder createRequestBuilder() {
        String themeBaseUrl = app.getConfiguration().getThemeBaseUrl();
        return new UIThemeDownloader$ThemeDownloadRequest$Builder(themeBaseUrl);
    }


    @Override
    protected final BaseThemeDownloader$ThemeDownloadRequest$Builder buildRequest(Context context, JSONObject json) throws ParseException {
        UIThemeDownloader$ThemeDownloadRequest$Builder requestBuilder = (UIThemeDownloader$ThemeDownloadRequest$Builder) this.createRequestBuilder();
        String key = (String)json.get("key");
        String version = (String)json.get("version");
        // The title is looked up by the current language code. A missing language entry gives a
        // null title, and a missing display_name object throws NullPointerException.
        String displayName = (String) ((JSONObject)json.get("display_name")).get(this.app.getLanguageManager().getLanguageCode());
        String url;
        Number downloadSize;
        Number extractSize;
        String md5;
        String dpi;
        // Each test is strictly greater, so the buckets exclude their lower bound. For example, a
        // density of 2.0 gives xhdpi rather than xxhdpi, 2.625 gives xxhdpi, and 0.75 gives ldpi.
        float density = context.getResources().getDisplayMetrics().density;
        if (density > 3.0F) {
            dpi = "xxxhdpi";
        } else if (density > 2.0F) {
            dpi = "xxhdpi";
        } else if ((double)density > 1.5D) {
            dpi = "xhdpi";
        } else if (density > 1.0F) {
            dpi = "hdpi";
        } else if ((double)density > 0.75D) {
            dpi = "mdpi";
        } else {
            dpi = "ldpi";
        }

        // The profile must contain an assets object with an entry for the chosen bucket; a missing
        // one throws NullPointerException at the following get.
        JSONObject profile = (JSONObject)json.get("assets");
        JSONObject al = (JSONObject)profile.get(dpi);
        url = (String)al.get("url");
        downloadSize = (Number)al.get("download_size");
        extractSize = (Number)al.get("extract_size");
        md5 = (String)al.get("md5");
        // If preferred_audio_theme is absent, the value is null and the request carries null.
        String preferredAudioTheme = (String)json.get("preferred_audio_theme");
        BaseThemeDownloader downloader = this.getDownloader();
        downloader.prepare(key);
        requestBuilder.setUrl(url);
        requestBuilder.setEmbeddedPath(md5);
        requestBuilder.setKey(key);
        requestBuilder.setVersion(version);
        requestBuilder.setPriority(downloadSize.intValue());
        requestBuilder.setTimeout(extractSize.intValue());
        requestBuilder.setHidden(true);
        requestBuilder.setTitle(displayName);
        // The UI-only fields are set last, and build copies them onto the UI request.
        requestBuilder.withPreferredAudioTheme(preferredAudioTheme);
        requestBuilder.withDpi(dpi);
        return requestBuilder;
    }

    @Override
    protected final BaseThemeDownloader getDownloader() {
        return app.getServiceRepository().getService(DownloaderRepositoryService.class).getUIThemeDownloader();
    }

    /**
     * Only removes older version directories under the UI theme download directory.
     */
    public final void loadInstalledTheme() {
        cleanupOldVersions(app.getDirectories().getUIThemeDownloadDirectory());
    }

    public final void startLoading(final Context ctx, final String key, UIThemeLoader$IThemeLoader listener) {
        this.listener = listener;
        // A one-element array lets the lambda refer to the receiver that is created after it,
        // since lambdas may capture only effectively final locals.
        final ThemeStateBroadcastReceiver[] ownReceiver = new ThemeStateBroadcastReceiver[1];
        this.stateListener = (id, k, status) -> {
           String.format("onThemeStateChanged #%d key:%s state:%s",id,k,status.name());
            // Matches against the key passed to startLoading, which must be non-null or equals
            // throws.
            if(key.equals(k)) {
                switch(status) {

                    case INSTALLED:
                        this.listener.onThemeInstalled();
                        // On INSTALLED, the receiver is unregistered and the state listener is
                        // dropped, which ends tracking. Errors leave the receiver registered, so
                        // later states still arrive.
                        CustomLocalBroadcastManager.getInstance().unregisterReceiver(ownReceiver[0]);
                        this.stateListener = null;
                       return;
                    case ERROR_DOWNLOAD:
                    case ERROR_INSTALL:
                        this.listener.onThemeError(status.name());
                        break;
                        default:
                            break;
                }
            }
        };
        // The field and the array slot refer to the same receiver instance.
        this.receiver = ownReceiver[0] = new ThemeStateBroadcastReceiver(stateListener);
        new Thread(() -> {
            String content = BaseThemeLoader.readAsset(ctx, "profiles/themes_" + key + ".json");
            // onLoadStarted fires and the receiver is registered even when the asset could not be
            // read. In that case nothing is enqueued and no further callback follows.
            this.listener.onLoadStarted();
            // The receiver is registered before enqueueing, so it is already listening when the
            // enqueued download starts broadcasting states.
            CustomLocalBroadcastManager.getInstance().registerReceiver(ownReceiver[0], ThemeStateBroadcastReceiver.createIntentFilter());
            if (content != null) {
                this.listener.onThemeLoading(key);

                    try {
                        enqueueDownload(ctx, content);
                    } catch (ParseException e) {
                        // Parse failures are tracked as JSON_PARSE_ERROR with the asset path under
                        // "ui_theme". The listener gets no error callback, and runtime exceptions
                        // from buildRequest are not caught here.
                        Bundle bundle = new Bundle();
                        bundle.putString("ui_theme", "profiles/themes_" + key + ".json");
                        Tracker.getInstance().trackError(TrackingErrorEnum.JSON_PARSE_ERROR, bundle);
                    }

            }
        }, "CoyThLoadUITheme").start();
    }
}
