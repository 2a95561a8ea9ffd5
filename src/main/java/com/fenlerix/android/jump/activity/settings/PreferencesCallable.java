/*
 * Callable that loads the default SharedPreferences for a SettingsActivity, so that
 * SettingsActivity.onCreate can run the load on the background scheduler and wait for it with
 * blockingGet.
 */
package com.fenlerix.android.jump.activity.settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.concurrent.Callable;

public final class PreferencesCallable implements Callable<SharedPreferences> {

    public final SettingsActivity activity;

    public PreferencesCallable(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public SharedPreferences call() {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }
}
