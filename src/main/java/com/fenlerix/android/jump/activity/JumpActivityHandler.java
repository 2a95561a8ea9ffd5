package com.fenlerix.android.jump.activity;

import android.app.Activity;

import app.activity2.ActivityResultListener;

import com.fenlerix.android.activity.ICoyoteWebShopActivity;
import com.fenlerix.androidCommons.activity.StartActivityForResultResultHandler;

/**
 * Moves between the app's screens: the menu screens, the main screen and the web pages (shop,
 * stats, release note). The app registers one in Koin.
 */
public interface JumpActivityHandler {

    /**
     * Closes the given menu screen and the menu screens below it, back to the main screen.
     */
    void openMainMenu(Activity activity);

    /**
     * Closes the menu screen in front.
     */
    void close();

    /**
     * Brings the main screen to the front, above the given screen.
     */
    void openHome(Activity activity);

    void openUserManual();

    void openMyAccount();

    void openMyOffer();

    /**
     * Opens the user's statistics page; origin says where the request came from.
     */
    void openWebStats(String origin);

    void showMapDownloads();

    void jumpToConfig();

    void jumpToLottie();

    void requestWebShop(ICoyoteWebShopActivity.RequestingWebShop requestingWebShop, StartActivityForResultResultHandler resultHandler);

    /**
     * Opens the release note page; the listener gets its result.
     */
    void launchForResult(ActivityResultListener listener);

    /**
     * Called when an external request names a destination that the app does not know: opens the
     * favourites, where it can be set.
     */
    void onDestinationNotFound(Activity activity);
}
