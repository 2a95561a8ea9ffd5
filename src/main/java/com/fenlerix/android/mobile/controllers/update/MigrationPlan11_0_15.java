/*
 * Migration step for version 11.0.15 that renames one boolean in the default shared preferences.
 * If "bip_button" is stored, its value moves to "touch_beep" and the old key is removed. Otherwise
 * nothing changes, so running it again is harmless.
 */
package com.fenlerix.android.mobile.controllers.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.migration.MigrationPlan;
import com.fenlerix.android.migration.Version;

public class MigrationPlan11_0_15 implements MigrationPlan {

    private CoyoteApplication application;
    private Version version = new Version("11.0.15");

    MigrationPlan11_0_15(Context context) {
        application = (CoyoteApplication) context.getApplicationContext();
    }

    @Override
    public final Version getVersion() {
        return version;
    }

    @Override
    public final void execute() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(application);
        // Without this check, a missing key would be written as a fresh "touch_beep" entry from
        // the default value.
        if (sharedPref.contains("bip_button")) {
            SharedPreferences.Editor editor = sharedPref.edit();
            // The default true never applies here, because contains() has already confirmed the
            // key exists.
            boolean oldBipValue = sharedPref.getBoolean("bip_button", true);
            editor.remove("bip_button");
            editor.putBoolean("touch_beep", oldBipValue);
            // The remove and the put go through one editor, so apply() commits them together. It
            // writes to disk asynchronously.
            editor.apply();
        }

        String logMessage = getClass().getName() + " : " + "Migration process executed : " + version.toString();
    }

}
