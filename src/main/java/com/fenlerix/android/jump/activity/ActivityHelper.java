/*
 * Declares the navigation actions a screen may request: opening the web shop, stats, settings,
 * account, map and help screens, some with a result handler. It also declares ways to finish an
 * activity with a result, including one that asks the menu to close.
 */
package com.fenlerix.android.jump.activity;

import android.app.Activity;
import android.content.Intent;

import com.fenlerix.android.activity.ICoyoteWebShopActivity;
import com.fenlerix.androidCommons.activity.StartActivityForResultResultHandler;

public interface ActivityHelper {

    void openWebStat();
    void closeMenu();
    void openMapsUpdate();
    void openUserManual();
    void openMyAccount();
    void openWebShopForResult(ICoyoteWebShopActivity.RequestingWebShop requestingWebShop, StartActivityForResultResultHandler startActivityForResultResultHandler);
    void openWebShop(ICoyoteWebShopActivity.RequestingWebShop requestingWebShop);
    void openOfflineMapsDownloader();
    void openWebView(StartActivityForResultResultHandler startActivityForResultResultHandler);
    void openProfile();
    void openWebShopSubscription();
    /**
     * DefaultActivityHelper returns result code 1212 here, as it does for finishWithCloseMenu.
     */
    void setResultAndFinish(Activity activity,Intent intent);
    void openMainSettings();
    void openLottie();
    void finishWithCloseMenu(Activity activity);
}
