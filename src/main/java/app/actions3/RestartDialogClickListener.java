/*
 * Dialog click listener that finishes the activity passed to its constructor; both the dialog and
 * the button index are ignored, so every button closes that activity.
 */
package app.actions3;

import android.content.DialogInterface;

import com.fenlerix.android.activity.InviteToRestartPhoneActivity;

public final class RestartDialogClickListener implements DialogInterface.OnClickListener {
    public final InviteToRestartPhoneActivity activity;

    public RestartDialogClickListener(InviteToRestartPhoneActivity inviteToRestartPhoneActivity) {
        this.activity = inviteToRestartPhoneActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}
