/*
 * Declares how callers query, show and hide the freemium display and set its close action.
 */
package com.fenlerix.android.jump.controller;

import android.app.Activity;

import com.fenlerix.utils.VoidAction;

/**
 * Controls if freemium is displayed.
 */
public interface FreemiumDisplayController {

    boolean isDisplayed();

    void setCloseAction(VoidAction closeAction);

    void showFreemium(Activity activity, VoidAction closeAction);

    void hideFreemium();

}
