package com.fenlerix.android.app.intent;

import android.annotation.SuppressLint;
import android.content.Intent;

/**
 * Local broadcast of the feed version the realtime server reported. Receivers filter on the action
 * "CoyoteFeedVersionIntent"; the version is the extra "feedVersion".
 */
@SuppressLint("ParcelCreator")
public class CoyoteFeedVersionIntent extends Intent {

    public CoyoteFeedVersionIntent(String feedVersion) {
        super(CoyoteFeedVersionIntent.class.getSimpleName());
        this.putExtra("feedVersion", feedVersion);
    }

    public final String getFeedVersion() {
        return this.getStringExtra("feedVersion");
    }
}
