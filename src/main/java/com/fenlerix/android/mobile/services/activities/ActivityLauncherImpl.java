/*
 * Starts screens through the RequestDispatcher. The offer and deep-link launches share one
 * activity class, chosen on each call from the feature checker. The web stats launch tracks a page
 * view and listens for a result that may reopen the offer screen. The other MobileActivityHelper
 * calls are forwarded to the helper looked up in the application's service repository. The
 * tracking and feature checker services are taken from Koin while the launcher is being
 * constructed, so both must be registered by then.
 */
package com.fenlerix.android.mobile.services.activities;

import android.app.Activity;
import android.content.Intent;

import app.activity2.ActivityResultListener;
import app.activityrequest.RequestDispatcher;
import app.cytanix.GalreRioIntentsKt;
import analytics.OfferOpenEvent;
import analytics.PageViewEvent;
import com.fenlerix.android.activity.ICoyoteWebStatActivity;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.activity.ICoyoteWebShopActivity;
import com.fenlerix.android.jump.activity.AbstractJumpActivityHandler;
import com.fenlerix.android.jump.activity.ActivityHelper;
import com.fenlerix.android.mobile.activity.onboarding.DualSimActivity;
import com.fenlerix.android.mobile.activity.galrerio.BackPressedAction;
import com.fenlerix.android.mobile.activity.galrerio.DataAccessorStrategyFactory;
import com.fenlerix.android.mobile.activity.galrerio.RemoteDbSyncActivity;
import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService;
import com.fenlerix.androidCommons.activity.StartActivityForResultResultHandler;

import tracking.TrackingService;
import org.koin.java.KoinJavaComponent;

/**
 * Activity launcher providing convenient functions to open
 * some activities
 */
public final class ActivityLauncherImpl extends AbstractJumpActivityHandler implements ActivityLauncher, MobileActivityHelper {

    /**
     * Shared with each WebStatResultHandler, so events tracked after a web stats result go to the
     * same service as the page view.
     */
    private final TrackingService analytics = KoinJavaComponent.get(TrackingService.class);
    private final RequestDispatcher navigator;
    private final FeatureCheckerService featureCheckerService;

    public ActivityLauncherImpl(RequestDispatcher navigator, CoyoteApplication coyoteApplication) {
        super(coyoteApplication);
        this.navigator = navigator;
        // Passed to GalreRioIntentsKt on every offer or deep-link launch, so the activity class is
        // chosen again on each call rather than cached here.
        this.featureCheckerService = KoinJavaComponent.get(FeatureCheckerService.class);
    }

    /**
     * Launch the try and buy activity with the MY_OFFER strategy
     */
    @Override
    public void openMyOffer() {
        DataAccessorStrategyFactory.Strategy strategy = DataAccessorStrategyFactory.Strategy.MY_OFFER;
        Class galreRioActivityClass = GalreRioIntentsKt.getGalreRioActivityClass(featureCheckerService);
        // The strategy travels with the intent, with back closing the screen. openDeepLink builds the same
        // launch with a different strategy only.
        this.navigator.startActivityWithIntent(galreRioActivityClass, false, intent -> GalreRioIntentsKt.putStrategyAndBackAction(intent, strategy, BackPressedAction.FINISH));
    }

    /**
     * Launch the try and buy activity with the DEEP_LINK strategy
     */
    @Override
    public void openDeepLink() {
        DataAccessorStrategyFactory.Strategy strategy = DataAccessorStrategyFactory.Strategy.DEEP_LINK;
        Class galreRioActivityClass = GalreRioIntentsKt.getGalreRioActivityClass(featureCheckerService);
        this.navigator.startActivityWithIntent(galreRioActivityClass, false, intent -> GalreRioIntentsKt.putStrategyAndBackAction(intent, strategy, BackPressedAction.FINISH));
    }

    @Override
    public void openWebStats(String url) {
        // url only feeds the tracked page view; the intent extras come from
        // ICoyoteWebStatActivity.putStatsUrlExtras.
        analytics.track(new PageViewEvent("mes_stats", url));
        // The handler keeps this launcher, so a DISPLAY_ACCOUNT result can open the offer screen
        // through openMyOffer.
        navigator.startActivityWithResult(ICoyoteWebStatActivity.class,
                ICoyoteWebStatActivity::putStatsUrlExtras,
                new WebStatResultHandler(this, analytics));
    }

    @Override
    public void openRemoteDbSync(ActivityResultListener callback) {
        // The listener gets the activity result directly. The StartActivityForResultResultHandler
        // overload below goes through the app's helper instead.
        this.navigator.startActivityClassForResult(RemoteDbSyncActivity.class, callback);
    }

    @Override
    public void openDualSim() {
        // Only the boolean extra skip_eligibility, set to true, is added to the intent.
        navigator.startActivityWithIntent(DualSimActivity.class, false, intent -> intent.putExtra("skip_eligibility", true));
    }

    // As a MobileActivityHelper (the account page takes the bound launcher as one), the launcher hands the
    // screen moves it does not make itself to the app's ActivityHelper.

    private MobileActivityHelper helper() {
        // Looked up again on every call rather than stored. The object registered under
        // ActivityHelper must implement MobileActivityHelper, or the cast throws
        // ClassCastException.
        return (MobileActivityHelper) application.getServiceRepository().get(ActivityHelper.class);
    }

    @Override
    public void openWebStat() {
        helper().openWebStat();
    }

    @Override
    public void openGalreRio() {
        helper().openGalreRio();
    }

    @Override
    public void openRemoteDbSync(StartActivityForResultResultHandler resultHandler) {
        // Same screen as openRemoteDbSync(ActivityResultListener), but this overload is routed
        // through the helper, with its own handler type.
        helper().openRemoteDbSync(resultHandler);
    }

    @Override
    public void openOfflineMaps() {
        helper().openOfflineMaps();
    }

    @Override
    public void closeMenu() {
        helper().closeMenu();
    }

    @Override
    public void openMapsUpdate() {
        helper().openMapsUpdate();
    }

    @Override
    public void openWebShopForResult(ICoyoteWebShopActivity.RequestingWebShop requestingWebShop, StartActivityForResultResultHandler resultHandler) {
        helper().openWebShopForResult(requestingWebShop, resultHandler);
    }

    @Override
    public void openWebShop(ICoyoteWebShopActivity.RequestingWebShop requestingWebShop) {
        helper().openWebShop(requestingWebShop);
    }

    @Override
    public void openOfflineMapsDownloader() {
        helper().openOfflineMapsDownloader();
    }

    @Override
    public void openWebView(StartActivityForResultResultHandler resultHandler) {
        helper().openWebView(resultHandler);
    }

    @Override
    public void openProfile() {
        helper().openProfile();
    }

    @Override
    public void openWebShopSubscription() {
        helper().openWebShopSubscription();
    }

    @Override
    public void setResultAndFinish(Activity activity, Intent intent) {
        helper().setResultAndFinish(activity, intent);
    }

    @Override
    public void openMainSettings() {
        helper().openMainSettings();
    }

    @Override
    public void openLottie() {
        helper().openLottie();
    }

    @Override
    public void finishWithCloseMenu(Activity activity) {
        helper().finishWithCloseMenu(activity);
    }

    /**
     * Handles the web stats screen's result. It holds the launcher as an ActivityLauncher so that
     * its follow-up action goes through openMyOffer.
     */
    static final class WebStatResultHandler implements ActivityResultListener {

        private final TrackingService analytics;
        private final ActivityLauncher owner;

        WebStatResultHandler(ActivityLauncher owner, TrackingService analytics) {
            this.analytics = analytics;
            this.owner = owner;
        }

        @Override
        public final void onActivityResult(int resultCode, Intent data) {
            // resultCode is never consulted. A null intent, as when the screen finishes without
            // result data, ends handling with no event tracked.
            if (data == null) {
                return;
            }
            // The action extra holds an Action ordinal. When the extra is absent, NONE's ordinal
            // is used and the switch reaches the default branch. For example, an extra equal to
            // DISPLAY_ACCOUNT.ordinal() selects DISPLAY_ACCOUNT.
            ICoyoteWebStatActivity.Action action = ICoyoteWebStatActivity.Action.values()[data.getIntExtra("action", ICoyoteWebStatActivity.Action.NONE.ordinal())];
            switch(action) {
                case DISPLAY_ACCOUNT:
                    // The freemium_popup offer event is tracked before the offer screen opens.
                    analytics.track(new OfferOpenEvent("freemium_popup"));
                    owner.openMyOffer();
                    break;
                default:    // Nothing to do here
            }
        }
    }
}
