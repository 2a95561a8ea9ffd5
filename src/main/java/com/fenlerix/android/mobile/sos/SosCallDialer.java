/*
 * Resolves an SOS entry's phone number for a country and email, then checks it with a settings
 * validator. When the validator rejects the number, an information dialog names the entry and the
 * number. A null or empty number ends the call without any UI, and an accepted number shows
 * nothing here.
 */
package com.fenlerix.android.mobile.sos;

import android.app.Activity;

import app.settings3.SettingsValidator;

import com.fenlerix.android.R;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.activity.DialogHelper;
import com.fenlerix.androidCommons.services.dialog.DialogType;

public final class SosCallDialer {
    private final Activity activity;
    private final SettingsValidator phoneChecker;

    public SosCallDialer(Activity activity, SettingsValidator phoneChecker) {
        this.activity = activity;
        this.phoneChecker = phoneChecker;
    }

    public final void dial(SOSCallEntry entry, String country, String email) {
        final String number = entry.resolveNumber(country, email);
        // The entry label is looked up only when there is a number to report.
        if (number != null && !number.isEmpty()) {
            final String title = activity.getString(entry.getLabelRes());
            if (!phoneChecker.isValidKey(number)) {
                // The sos_no_phony format string takes the entry title as its first argument and
                // the rejected number as its second.
                final String dialog_title = ((CoyoteApplication)activity.getApplicationContext()).getString(R.string.sos_no_phony, title, number);
                DialogHelper.showCloseDialog(
                        activity,
                        DialogType.INFORMATION,
                        0,
                        dialog_title
                );
            }
        }
    }
}
