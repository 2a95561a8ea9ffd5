/*
 * Extends DialogService with steps that prepare a dialog model and display it on a given Activity.
 */
package com.fenlerix.androidCommons.services.dialog;

import android.app.Activity;

public interface DialogDisplayService extends DialogService {
    DialogModel prepareDialog(DialogModel dialog);
    DialogModel displayDialogOnActivity(DialogModel dialog, Activity activity);
}
