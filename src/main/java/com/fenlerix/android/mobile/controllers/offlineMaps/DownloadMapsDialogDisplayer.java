/*
 * Shows a maps-available dialog and reports the user's choice as a Boolean to the given action.
 */
package com.fenlerix.android.mobile.controllers.offlineMaps;

import com.fenlerix.utils.Action;

public interface DownloadMapsDialogDisplayer {
    void displayDialog(Action<Boolean> displayNowAction);
}
