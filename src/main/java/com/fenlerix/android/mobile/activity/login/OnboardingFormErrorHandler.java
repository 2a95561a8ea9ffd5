package com.fenlerix.android.mobile.activity.login;

import android.app.Activity;

import app.lifecycle4.ScreenLifecycle;

import com.fenlerix.android.R;
import com.fenlerix.android.jump.activity.MessageHelper;

/**
 * Manage errors display for Onboarding form
 */
public final class OnboardingFormErrorHandler implements ScreenLifecycle {

    // le component doit être liée à celle de l'activité qui l'affiche.
    // ce champ est remis à null lorsque l'activité est détruite.
    private Activity activity;

    /**
     * The activity reference is held until onDestroy clears it.
     */
    public OnboardingFormErrorHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void show() {
        MessageHelper.showMessage(activity, R.string.onboarding_invalid_format_email);
    }

    @Override
    public void hide() {
        MessageHelper.showMessage(activity, R.string.onboarding_fill_all_fields);
    }

    @Override
    public void onDestroy() {
        // After this, show and hide pass a null activity to MessageHelper.
        activity = null;
    }
}
