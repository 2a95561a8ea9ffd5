package com.fenlerix.android.jump.activity;

import android.os.Bundle;

import app.window.HelpUrlProvider;

import org.koin.java.KoinJavaComponent;

import app.resources4.AlertAnimationResources;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.androidCommons.viewModel.manual.UserManualViewModel;

/**
 * Shows the user manual (the help pages) in a web view. Its back button goes back one screen, its
 * close button goes back to the main screen.
 */
public class UserManualActivity extends MenuActivity {

    public UserManualActivity() {
        super(AlertAnimationResources.open_enter_activity, AlertAnimationResources.open_exit_activity, AlertAnimationResources.close_enter_activity, AlertAnimationResources.close_exit_activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserManualViewModel viewModel = new UserManualViewModel(
                this::onBackPressed,
                () -> KoinJavaComponent.get(JumpActivityHandler.class).openMainMenu(this),
                HelpUrlProvider.INSTANCE.helpUrl());
        ((CoyoteApplication) getApplication()).getViewFactory().getPreferenceViewFactory().createUserManualView(this, viewModel);
    }
}
