package com.fenlerix.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import app.actions3.RestartDialogClickListener;
import app.resources4.StringResources;

/**
 * Shown by the crash handler when the system handed the app a plain Application: it invites the
 * user to restart the phone; its button closes it.
 */
public class InviteToRestartPhoneActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage(StringResources.reboot_dialog_text)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new RestartDialogClickListener(this))
                .show();
    }
}
