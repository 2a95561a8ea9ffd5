/*
 * Opens the app's screens through the async activity operation service. The web statistics screen
 * is started for a result, and its handler may in turn open the offer screen. The GalreRio and
 * offer screens reuse GalreRioActivity with different launch strategies. The tracking service is
 * pulled from the application's service repository at construction and shared with that handler.
 */
package com.fenlerix.android.mobile.services.activities;

import android.app.Activity;
import android.content.Intent;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.activity.ICoyoteWebStatActivity;
import com.fenlerix.android.jump.activity.DefaultActivityHelper;
import com.fenlerix.android.jump.activity.offlineMaps.OfflineMapsDownloaderActivity;
import com.fenlerix.android.mobile.activity.onboarding.DualSimActivity;
import com.fenlerix.android.mobile.activity.onboarding.StrategyLaunchHandler;
import com.fenlerix.android.mobile.activity.galrerio.DataAccessorStrategyFactory;
import com.fenlerix.android.mobile.activity.galrerio.RemoteDbSyncActivity;
import com.fenlerix.android.mobile.activity.galrerio.GalreRioActivity;
import com.fenlerix.androidCommons.activity.StartActivityForResultResultHandler;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.coyote.services.tracking.TrackingService;
import com.fenlerix.coyote.services.tracking.models.OfferOpenTrackEvent;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;

public class DefaultMobileActivityHelper extends DefaultActivityHelper implements MobileActivityHelper {

    /**
     * Turns the web statistics screen's result into a follow-up action; only the data intent is
     * read, not the result code.
     */
    static class FreemiumResultHandler implements StartActivityForResultResultHandler {

        private final TrackingService trackingService;
        private final MobileActivityHelper activityHelper;

        FreemiumResultHandler(MobileActivityHelper activityHelper, TrackingService trackingService) {
            this.trackingService = trackingService;
            this.activityHelper = activityHelper;
        }

        @Override
        public void onActivityResult(int resultCode, Intent data) {
          if (data == null) {
            return;
          }
          // The "action" extra holds an Action ordinal; when absent it defaults to NONE, which no
          // case handles, so nothing happens.
          final ICoyoteWebStatActivity.Action action = ICoyoteWebStatActivity.Action.values()[data.getIntExtra("action", ICoyoteWebStatActivity.Action.NONE.ordinal())];
          switch (action) {
            // Records the offer-open event with the "freemium_popup" origin before opening the
            // offer screen through the helper.
            case DISPLAY_ACCOUNT:
              trackingService.track(new OfferOpenTrackEvent("freemium_popup"));
              activityHelper.openMyOffer();
              break;
          }
        }
    }

    private final AsyncActivityOperationService activityOperations;
    private final TrackingService trackingService;

    public DefaultMobileActivityHelper(AsyncActivityOperationService activityOperations, CoyoteApplication application) {
        super(application);
        // The service repository is cast to MutableServiceRepository, so the application must
        // supply that type or a ClassCastException is thrown.
        trackingService = ((MutableServiceRepository)application.getServiceRepository()).get(TrackingService.class);
        this.activityOperations = activityOperations;
    }

    @Override
    public void openWebStat() {
        // Each call creates a new result handler that holds this helper and the tracking service.
        activityOperations.startActivityForResultWithIntent(ICoyoteWebStatActivity.class, ICoyoteWebStatActivity::putStatsUrlExtras, new FreemiumResultHandler(this, trackingService));
    }

    @Override
    public void openGalreRio() {
        // Launches with the DEEP_LINK strategy and passes RESULT_FIRST_USER to the launch handler.
        activityOperations.startActivityWithIntent(GalreRioActivity.class, false, new StrategyLaunchHandler(DataAccessorStrategyFactory.Strategy.DEEP_LINK, Activity.RESULT_FIRST_USER));
    }

    @Override
    public void openMyOffer() {
        // Reuses GalreRioActivity with the MY_OFFER strategy and the same result code as
        // openGalreRio.
        activityOperations.startActivityWithIntent(GalreRioActivity.class, false, new StrategyLaunchHandler(DataAccessorStrategyFactory.Strategy.MY_OFFER, Activity.RESULT_FIRST_USER));
    }

    @Override
    public void openRemoteDbSync(StartActivityForResultResultHandler resultHandler) {
        // The caller supplies the handler that receives the sync screen's result.
        activityOperations.startActivityForResult(RemoteDbSyncActivity.class, resultHandler);
    }

    @Override
    public void openOfflineMaps() {
        activityOperations.startActivity(OfflineMapsDownloaderActivity.class, false);
    }

    @Override
    public void openDualSim() {
        // Starts the dual-SIM screen with the shared SkipEligibilityIntentAction instance as its
        // intent setup.
        activityOperations.startActivityWithIntent(DualSimActivity.class, false, SkipEligibilityIntentAction.INSTANCE);
    }

}
