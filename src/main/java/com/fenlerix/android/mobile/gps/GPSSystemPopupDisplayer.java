package com.fenlerix.android.mobile.gps;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;

import com.fenlerix.android.mobile.location.GoogleApiConnectionFailedResolver;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * System Popup Displayer is responsible of showing google's popup when non-resolvable error occurred
 * with {@link com.google.android.gms.common.api.GoogleApiClient }
 *
 */

public final class GPSSystemPopupDisplayer implements GoogleApiConnectionFailedResolver {

    private final Activity activity;

    /**
     * activity may be null; showError then still builds the dialog but never adds it.
     */
    GPSSystemPopupDisplayer(Activity activity) {
        this.activity = activity;
    }

    /**
     * Popup containing google api error description
     */
    public final void showError(int errorCode) {

        DialogFragment errordialog = new ErrorDialogFragment();
        final Bundle args = new Bundle();
        args.putInt("dialog_error", errorCode);
        errordialog.setArguments(args);
        // Not cancelable, so back or outside touches cannot dismiss the Google Play services
        // dialog.
        errordialog.setCancelable(false);
        if(this.activity != null) {
            final FragmentTransaction beginTransaction = this.activity.getFragmentManager().beginTransaction();
            beginTransaction.add(errordialog, "errordialog");
            // Allows the commit after the activity has saved its state, where a plain commit would
            // throw IllegalStateException; the dialog may then be lost on restore.
            beginTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * A connection failure that has no resolution of its own is shown as Google's error popup.
     */
    @Override
    public final void resolveConnectionFailure(int errorCode) {
        showError(errorCode);
    }

    /**
     * Shows the Google Play services error dialog for the error code stored in its arguments.
     */
    public static class ErrorDialogFragment extends DialogFragment {
        public ErrorDialogFragment() {
            super();
        }

        @Override
        public final Dialog onCreateDialog(final Bundle bundle) {
            final int errorCode = this.getArguments().getInt("dialog_error");
            final GoogleApiAvailability availability = GoogleApiAvailability.getInstance();

            // 1001 is the request code returned to the activity's onActivityResult, and no cancel
            // listener is set.
            Dialog dialog = availability.getErrorDialog(this.getActivity(), errorCode, 1001, null);

            return dialog;
        }

        @Override
        public final void onDismiss(final DialogInterface dialogInterface) {
        }
    }
}
