/*
 * Answers the overlay permission check by asking the Android system, through
 * Settings.canDrawOverlays, whether the app of the given context may draw over other apps.
 */
package com.fenlerix.android.jump.activity.settings;

import android.content.Context;
import android.provider.Settings;

/**
 * Vérification implicite du droit OVERLAY vis-à-vis du système Android
 */
public final class SettingsOverlayPermission implements OverlayPermission {
    private final Context context;

    public SettingsOverlayPermission(Context context) {
        this.context = context;
    }

    @Override
    public final boolean isOverlayPermitted() {
        return Settings.canDrawOverlays(context);
    }
}
