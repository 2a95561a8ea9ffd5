/*
 * Hands out dialog builders and declares a callback for when a dialog model is created.
 */
package com.fenlerix.androidCommons.services.dialog;

public interface DialogService{

    DialogBuilder createBuilder();

    interface DialogCreatedListener {

        void onDialogCreated(DialogModel dialogModel);
    }
}
