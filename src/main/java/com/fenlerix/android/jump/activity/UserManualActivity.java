package com.fenlerix.android.jump.activity;

import app.resources4.AlertAnimationResources;

/**
 * The user manual screen that the activity helper opens. The app's look builds no user-manual view
 * (the mobile preference view factory made none, and the running module factory has no preference
 * view factory), so it shows the menu screen's own layout.
 */
public class UserManualActivity extends MenuActivity {

    public UserManualActivity() {
        super(AlertAnimationResources.open_enter_activity, AlertAnimationResources.open_exit_activity, AlertAnimationResources.close_enter_activity, AlertAnimationResources.close_exit_activity);
    }
}
