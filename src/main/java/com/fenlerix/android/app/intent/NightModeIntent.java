package com.fenlerix.android.app.intent;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.fenlerix.android.settings.NightMode;

/**
 * Local broadcast of the night mode the user chose in the settings. Receivers filter on the action
 * "NightModeIntent"; the mode is the extra "nightMode".
 */
@SuppressLint("ParcelCreator")
public class NightModeIntent extends Intent {

    public NightModeIntent(NightMode nightMode) {
        super(NightModeIntent.class.getSimpleName());
        this.putExtra("nightMode", nightMode);
    }

    public final NightMode getNightMode() {
        return (NightMode) this.getSerializableExtra("nightMode");
    }
}
