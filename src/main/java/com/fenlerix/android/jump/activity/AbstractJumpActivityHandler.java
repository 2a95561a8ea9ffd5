/*
 * Carries out the shared screen moves by passing most of them to an ActivityHelper fetched from
 * the application's service repository. openHome and onDestinationNotFound instead start
 * activities directly from the caller's screen. Subclasses must still implement openMyOffer and
 * openWebStats.
 */
package com.fenlerix.android.jump.activity;

import android.app.Activity;
import android.content.Intent;

import app.activity2.ActivityResultListener;

import com.fenlerix.android.activity.ICoyoteWebShopActivity;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.navigation.activities.FavoritesActivity;
import com.fenlerix.androidCommons.activity.StartActivityForResultResultHandler;

/**
 * The screen moves every app shares, made through the application's ActivityHelper (taken from the
 * service repository on each call); the app's launcher adds the pages that depend on its offers.
 */
public abstract class AbstractJumpActivityHandler implements JumpActivityHandler {

    protected final CoyoteApplication application;

    protected AbstractJumpActivityHandler(CoyoteApplication application) {
        this.application = application;
    }

    /**
     * The helper is looked up on every call rather than kept in a field, so each move uses
     * whichever helper the repository holds at that moment.
     */
    private ActivityHelper activityHelper() {
        return application.getServiceRepository().get(ActivityHelper.class);
    }

    @Override
    public void openMainMenu(Activity activity) {
        activityHelper().finishWithCloseMenu(activity);
    }

    @Override
    public void close() {
        activityHelper().closeMenu();
    }

    @Override
    public void openHome(Activity activity) {
        Intent intent = new Intent(activity, application.getMainActivityClass());
        // CLEAR_TOP finishes any screens above an existing main screen, and SINGLE_TOP reuses that
        // screen instead of creating a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    public void openUserManual() {
        activityHelper().openUserManual();
    }

    @Override
    public void openMyAccount() {
        activityHelper().openMyAccount();
    }

    @Override
    public void showMapDownloads() {
        activityHelper().openOfflineMapsDownloader();
    }

    @Override
    public void jumpToConfig() {
        activityHelper().openMainSettings();
    }

    @Override
    public void jumpToLottie() {
        activityHelper().openLottie();
    }

    @Override
    public void requestWebShop(ICoyoteWebShopActivity.RequestingWebShop requestingWebShop, StartActivityForResultResultHandler resultHandler) {
        activityHelper().openWebShopForResult(requestingWebShop, resultHandler);
    }

    @Override
    public void launchForResult(ActivityResultListener listener) {
        // The listener's onActivityResult is passed as a method reference, so the helper delivers
        // the result straight to it.
        activityHelper().openWebView(listener::onActivityResult);
    }

    @Override
    public void onDestinationNotFound(Activity activity) {
        // Started from the given screen with no flags, so favourites opens on top of it.
        activity.startActivity(new Intent(activity, FavoritesActivity.class));
    }
}
