/*
 * Loads the audio theme. startLoading stores the listener, creates a state receiver that calls
 * back into this loader, and starts an AudioThemeLoadTask thread. onStateChanged then reacts only
 * to the "carbon" key. Installation is reported to the listener and ends listening by
 * unregistering the receiver. Download or install errors are reported with the state name, and the
 * receiver stays in place.
 */
package com.fenlerix.android.assets.loader;

import android.content.Context;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.assets.broadcast.AudioThemeStateBroadcastReceiver;
import com.fenlerix.android.assets.downloader.BaseDownloader$DownloadState;
import com.fenlerix.android.assets.downloader.BaseThemeDownloader;
import com.fenlerix.android.assets.downloader.DownloaderRepositoryService;

/**
 * Component de chargement du theme audio
*/
public class AudioThemeLoader extends BaseThemeLoader implements AudioThemeStateBroadcastReceiver.IAudioThemeStateListener {

    /**
     * Set by startLoading and possibly null, so each callback checks it first.
     */
    AudioThemeLoader$IAudioThemeLoader listener;
    /**
     * Replaced on every startLoading call, and only the current one is unregistered on INSTALLED.
     */
    AudioThemeStateBroadcastReceiver receiver;
    private CoyoteApplication app;

    public AudioThemeLoader(CoyoteApplication app) {
        super("AudioThemeLoader");
        this.app = app;
    }

    @Override
    protected final BaseThemeDownloader getDownloader() {
        return app.getServiceRepository().getService(DownloaderRepositoryService.class).getAudioThemeDownloader();
    }

    /**
     * Only removes older version directories under the audio theme download directory; nothing is
     * loaded or installed here.
     */
    public final void loadInstalledTheme() {
        cleanupOldVersions(app.getDirectories().getAudioThemeDownloadDirectory());
    }

    public final void startLoading(Context context, AudioThemeLoader$IAudioThemeLoader listener) {
        this.listener = listener;
        this.receiver = new AudioThemeStateBroadcastReceiver(this);
        (new Thread(new AudioThemeLoadTask(this, context), "CoyThLoadAudioTheme")).start();
    }

    /**
     * Any key other than "carbon" is ignored. For that key, only INSTALLED, ERROR_DOWNLOAD and
     * ERROR_INSTALL reach the listener; other states do nothing.
     */
    @Override
    public final void onStateChanged(long id, String key, BaseDownloader$DownloadState state) {
        if ("carbon".equals(key)) {
            switch(state) {
                case INSTALLED:
                    String.format("onThemeStateChanged INSTALLED #%d key:%s state:%s", id, key, state.name());
                    if (this.listener != null) {
                        this.listener.onThemeInstalled();
                    }
                    // Unregistering after INSTALLED stops further state callbacks for this load.
                    CustomLocalBroadcastManager.getInstance().unregisterReceiver(this.receiver);
                    return;
                case ERROR_DOWNLOAD:
                case ERROR_INSTALL:
                    String.format("onThemeStateChanged ERROR #%d key:%s state:%s", id, key, state.name());
                    if (this.listener != null) {
                        this.listener.onThemeError(state.name());
                    }
                    return;
                default:
                    String.format("onThemeStateChanged UNHANDLED state #%d key:%s state:%s", id, key, state.name());
                    return;
            }
        } else {
            String.format("onThemeStateChanged IGNORED #%d key:%s state:%s", id, key, state.name());
        }
    }
}
