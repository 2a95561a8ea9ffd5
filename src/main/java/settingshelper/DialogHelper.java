package settingshelper;

import android.app.Activity;

import app.resources4.StringResources;

import com.fenlerix.androidCommons.services.dialog.DialogType;

/**
 * Dialogs of the settings screen, shown over the given activity.
 */
public final class DialogHelper {

    private final Activity activity;

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Tells the user that the application was reset to its initial state.
     */
    public void showResetSuccessful() {
        com.fenlerix.android.jump.activity.DialogHelper.showCloseDialog(activity, DialogType.INFORMATION, 0,
                activity.getString(StringResources.settings_successfully_reinitialized));
    }
}
