/*
 * An intent that carries a download's id, theme key, state, state detail and embedded flag as
 * extras, with typed getters for the id and state. The package-private constructor lets subclasses
 * use another action string while keeping the same extras.
 */
package com.fenlerix.android.assets.intent;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.fenlerix.android.assets.downloader.BaseDownloader$DownloadState;

@SuppressLint("ParcelCreator")
public class AudioThemeStateIntent extends Intent {

    AudioThemeStateIntent(String action, long id, String key, BaseDownloader$DownloadState state, String stateExtra, boolean embedded) {
        super(action);
        this.putExtra("id", id);
        this.putExtra("themeKey", key);
        this.putExtra("state", state);
        this.putExtra("state.extra", stateExtra);
        this.putExtra("embedded", embedded);
    }

    public AudioThemeStateIntent(long id, String key, BaseDownloader$DownloadState state, String stateExtra, boolean embedded) {
        this("AudioThemeStateIntent", id, key, state, stateExtra, embedded);
    }

    /**
     * Returns -1 when no "id" extra is present.
     */
    public final long getId() {
        return this.getLongExtra("id", -1L);
    }

    /**
     * The state was stored as a Serializable extra, so it is cast back; the result is null when
     * the extra is absent.
     */
    public final BaseDownloader$DownloadState getState() {
        return (BaseDownloader$DownloadState) this.getSerializableExtra("state");
    }
}
