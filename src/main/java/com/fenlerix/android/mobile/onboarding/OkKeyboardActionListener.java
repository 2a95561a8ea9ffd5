package com.fenlerix.android.mobile.onboarding;

/**
 * Receives the keyboard's 'Ok' action.
 */
public interface OkKeyboardActionListener {
    /**
     * Calls when user clicks on 'Ok'.
     */
    void onOkPressed();
}
