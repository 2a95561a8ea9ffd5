/*
 * Shows an error dialog telling the user that login is blocked, but only while an activity of the
 * observed type is in the foreground. The constructor registers the service with the lifecycle
 * observer, which then reports the resumes and pauses used to track the current activity. A
 * pending flag links the calls: blockLogin sets the flag and tries to show the dialog at once, and
 * each resume tries again. Showing the dialog clears the flag, so each blockLogin call produces at
 * most one dialog.
 */
package com.fenlerix.android.service.login;

import android.app.Activity;

import com.lordevia.android.preference.CloseButtonHandler;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.frontend.R;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.androidCommons.utils.SingleActivityTypeLifecycleAdapter;
import com.fenlerix.androidCommons.utils.SingleActivityTypeLifecycleObserver;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;

public class DefaultLoginBlockService extends SingleActivityTypeLifecycleAdapter implements LoginBlockService {

    private final CoyoteApplication application;
    /**
     * Pending request: set by blockLogin and cleared only once the dialog has been handed to
     * AsyncActivityOperationService.
     */
    private boolean blocked;
    /**
     * Non-null only between the resume and the pause of the observed activity.
     */
    private Activity currentActivity;

    public DefaultLoginBlockService(final SingleActivityTypeLifecycleObserver loginActivityObserver, CoyoteApplication application) {
        this.application = application;
        loginActivityObserver.addAdapter(this);
    }

    @Override
    public void blockLogin() {
        this.blocked = true;
        showBlockDialog(currentActivity, blocked);
    }

    private void showBlockDialog(Activity currentActivity, boolean visible) {
        // Bloquer si visible
        if (currentActivity != null && visible) {
            // Cleared before the dialog is built, so a later resume does not show it again. For
            // example, blockLogin while paused followed by a resume shows one dialog, and the next
            // resume shows none.
            blocked = false;
            String errorMessage = application.getResources().getString(R.string.match_block);
            final MutableServiceRepository servicePlateforme = (MutableServiceRepository) application.getServiceRepository();
            DialogBuilder errorDialogBuilder = servicePlateforme.get(DialogService.class).createBuilder();
            errorDialogBuilder.setType(DialogType.ERROR)
                    .setMessage(errorMessage)
                    .setNegativeButton(R.string.ok, new CloseButtonHandler(servicePlateforme))
                    .clearTimeout();
            servicePlateforme.get(AsyncActivityOperationService.class).showDialog(errorDialogBuilder.create());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
        showBlockDialog(this.currentActivity, blocked);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        this.currentActivity = null;
    }
}
