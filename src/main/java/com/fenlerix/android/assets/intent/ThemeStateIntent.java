/*
 * A state intent for UI theme downloads. It has the same extras and getters as the audio theme
 * intent but is sent under the "ThemeStateIntent" action.
 */
package com.fenlerix.android.assets.intent;

import android.annotation.SuppressLint;

import com.fenlerix.android.assets.downloader.BaseDownloader$DownloadState;

@SuppressLint("ParcelCreator")
public class ThemeStateIntent extends AudioThemeStateIntent {

    public ThemeStateIntent(long id, String key, BaseDownloader$DownloadState state,String stateExtra, boolean embedded) {
        super("ThemeStateIntent", id, key, state,stateExtra, embedded);
    }
}
