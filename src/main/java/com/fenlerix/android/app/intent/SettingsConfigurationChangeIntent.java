package com.fenlerix.android.app.intent;

import android.annotation.SuppressLint;
import android.content.Intent;

/**
 * Local broadcast that the engine's settings configuration changed. Receivers filter on the action
 * "SettingsConfigurationChangeIntent".
 */
@SuppressLint("ParcelCreator")
public class SettingsConfigurationChangeIntent extends Intent {

    public SettingsConfigurationChangeIntent() {
        super(SettingsConfigurationChangeIntent.class.getSimpleName());
    }
}
