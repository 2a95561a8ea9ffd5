/*
 * Implements ActivityHelper by fetching AsyncActivityOperationService and
 * AndroidApplicationLifecycleService once from the application's service repository. Each open
 * action is handed to the async service with the activity class, an optional intent-filling
 * callback and an optional result handler. All web shop entries fill the intent through
 * ICoyoteWebShopActivity.putWebShopExtras with a RequestingWebShop value; the subscription entry
 * fixes it to REQUESTING_MY_ACCOUNT. The stats screen's result goes to WebStatResultHandler, which
 * can chain into the account web shop. Both finishing methods set result code 1212 before finish.
 */
package com.fenlerix.android.jump.activity;

import android.app.Activity;
import android.content.Intent;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.activity.ICoyoteWebShopActivity;
import com.fenlerix.android.activity.ICoyoteWebStatActivity;
import com.fenlerix.android.activity.ICoyoteWebViewActivity;
import com.fenlerix.android.jump.activity.lottie.LottieActivity;
import com.fenlerix.android.jump.activity.offlineMaps.MapsUpdateActivity;
import com.fenlerix.android.jump.activity.offlineMaps.OfflineMapsDownloaderActivity;
import com.fenlerix.android.jump.activity.settings.MainSettingsActivity;
import com.fenlerix.androidCommons.activity.StartActivityForResultResultHandler;
import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;

import app.window.HelpUrlProvider;

public class DefaultActivityHelper implements ActivityHelper {

    private final CoyoteApplication application;
    private final AsyncActivityOperationService asyncOperations;
    private AndroidApplicationLifecycleService lifecycleService;

    public DefaultActivityHelper(CoyoteApplication application) {
        this.application = application;
        // The repository must be a MutableServiceRepository and both services must already be
        // registered, since they are fetched once here and kept for the helper's lifetime.
        MutableServiceRepository serviceRepository = (MutableServiceRepository) application.getServiceRepository();
        this.asyncOperations = serviceRepository.get(AsyncActivityOperationService.class);
        this.lifecycleService = serviceRepository.get(AndroidApplicationLifecycleService.class);
    }

    @Override
    public void openWebStat() {
        // The handler keeps this helper so a DISPLAY_ACCOUNT result from the stats screen can open
        // the account web shop.
        asyncOperations.startActivityForResultWithIntent(ICoyoteWebStatActivity.class, ICoyoteWebStatActivity::putStatsUrlExtras, new WebStatResultHandler(this));
    }

    @Override
    public void closeMenu() {
        // Finishes whichever activity the lifecycle service reports as current, with the closeMenu
        // result.
        finishWithCloseMenu(lifecycleService.requireActivity());
    }

    @Override
    public void openMapsUpdate() {
        // No result handler is given, so this screen's result reaches no callback here.
        asyncOperations.startActivityForResult(MapsUpdateActivity.class, null);
    }

    @Override
    public void openUserManual() {
        // The empty handler accepts and ignores any result code and data.
        asyncOperations.startActivityForResult(UserManualActivity.class, (resultCode, data) -> { });
    }

    @Override
    public void openMyAccount() {
        asyncOperations.startActivityForResult(MyAccountActivity.class, (resultCode, data) -> { });
    }

    @Override
    public void openWebShopForResult(ICoyoteWebShopActivity.RequestingWebShop requestingWebShop, StartActivityForResultResultHandler startActivityForResultResultHandler) {
        asyncOperations.startActivityForResultWithIntent(ICoyoteWebShopActivity.class, intent -> launchWebShopFromIntent(this, requestingWebShop, intent), startActivityForResultResultHandler);
    }

    @Override
    public void openWebShop(ICoyoteWebShopActivity.RequestingWebShop requestingWebShop) {
        // Same extras as openWebShopForResult; only the missing result handler differs.
        asyncOperations.startActivityForResultWithIntent(ICoyoteWebShopActivity.class, intent -> launchWebShop(this, requestingWebShop, intent), null);
    }

    @Override
    public void openOfflineMapsDownloader() {
        asyncOperations.startActivityForResult(OfflineMapsDownloaderActivity.class, null);
    }

    @Override
    public void openWebView(StartActivityForResultResultHandler startActivityForResultResultHandler) {
        // The web view reads its page from the url_to_load extra, here the release-note URL.
        asyncOperations.startActivityForResultWithIntent(ICoyoteWebViewActivity.class, intent -> intent.putExtra("url_to_load", HelpUrlProvider.INSTANCE.releaseNoteUrl()), startActivityForResultResultHandler);
    }

    @Override
    public void openProfile() {
        asyncOperations.startActivity(ProfileActivity.class, false);
    }

    @Override
    public void openWebShopSubscription() {
        // Opens the web shop fixed on REQUESTING_MY_ACCOUNT through launchMyAccount.
        asyncOperations.startActivityForResultWithIntent(ICoyoteWebShopActivity.class, intent -> launchMyAccount(this, intent), null);
    }

    @Override
    public void setResultAndFinish(Activity activity, Intent intent) {
        // Uses the same code 1212 as finishWithCloseMenu; only the intent from finishWithCloseMenu
        // is sure to carry closeMenu=true.
        activity.setResult(1212,intent);
        activity.finish();
    }

    @Override
    public void openMainSettings() {
        asyncOperations.startActivityForResult(MainSettingsActivity.class, (resultCode, data) -> { });
    }

    @Override
    public void openLottie() {
        asyncOperations.startActivity(LottieActivity.class, false);
    }

    @Override
    public void finishWithCloseMenu(Activity activity) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("closeMenu",true);
        activity.setResult(1212,resultIntent);
        activity.finish();
    }

    /**
     * Static helpers take the helper explicitly to reach its application; launchWebShop and
     * launchWebShopFromIntent fill the intent identically.
     */
    public static void launchWebShop(DefaultActivityHelper defaultActivityHelper, ICoyoteWebShopActivity.RequestingWebShop requestingWebShop, Intent intent) {
        ICoyoteWebShopActivity.putWebShopExtras(defaultActivityHelper.application, intent, requestingWebShop);
    }
    
    public static void launchWebShopFromIntent(DefaultActivityHelper defaultActivityHelper, ICoyoteWebShopActivity.RequestingWebShop requestingWebShop, Intent intent) {
        ICoyoteWebShopActivity.putWebShopExtras(defaultActivityHelper.application, intent, requestingWebShop);
    }
    
    public static void launchMyAccount(DefaultActivityHelper defaultActivityHelper, Intent intent) {
        ICoyoteWebShopActivity.putWebShopExtras(defaultActivityHelper.application, intent, ICoyoteWebShopActivity.RequestingWebShop.REQUESTING_MY_ACCOUNT);
    }

    /**
     * Turns the stats screen's result into a follow-up navigation through the given
     * ActivityHelper.
     */
    static class WebStatResultHandler implements StartActivityForResultResultHandler {

        private ActivityHelper activityHelper;

        WebStatResultHandler(ActivityHelper activityHelper) {
            this.activityHelper = activityHelper;
        }

        @Override
        public void onActivityResult(int resultCode, Intent data) {
            // A null data intent, for example when the stats screen returns with no result intent,
            // triggers nothing.
            if (data == null) {
                return;
            }
            // The action travels as an ordinal, defaulting to NONE's when absent, so the sender
            // and this lookup both rely on the Action declaration order.
            ICoyoteWebStatActivity.Action action = ICoyoteWebStatActivity.Action.values()[data.getIntExtra("action", ICoyoteWebStatActivity.Action.NONE.ordinal())];
            switch (action) {
                case DISPLAY_ACCOUNT : activityHelper.openWebShop(ICoyoteWebShopActivity.RequestingWebShop.REQUESTING_MY_ACCOUNT);
                    break;
                case NONE:
                default:
                    break;
            }
        }
    }
}
