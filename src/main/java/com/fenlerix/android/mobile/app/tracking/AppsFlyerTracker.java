/*
 * Forwards selected tracking events to the AppsFlyer SDK, overriding the no-op tracking service it
 * extends. The constructor initialises the shared AppsFlyerLib instance with the application
 * context and turns off IMEI collection, and tracking starts as disabled. setTrackingEnabled acts
 * only when the state changes, and it hands the SDK start or stop call to a background executor
 * through setTrackingActive. trackEvent maps a few event enum values to AppsFlyer event names, and
 * trackEventWithParams builds a purchase event with a parameter map; any other event is dropped
 * without a log call.
 */
package com.fenlerix.android.mobile.app.tracking;

import android.app.Application;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.fenlerix.android.tracking.NoOpTrackingService;
import com.fenlerix.android.tracking.TrackingEventEnum;
import schedulers.BackgroundExecutor;
import log.LogDelegate;

import java.util.HashMap;

import org.apache.commons.lang3.ObjectUtils;

/**
 * Custom tracker service for AppsFlyer
 */

public final class AppsFlyerTracker extends NoOpTrackingService {

    private final AppsFlyerLib appsFlyer;
    private final Application application;
    /**
     * Boxed flag holding the last requested state; it starts at FALSE, so the first
     * setTrackingEnabled(true) triggers a start.
     */
    private Boolean trackingEnabled;

    public AppsFlyerTracker(Application application) {
        this.appsFlyer = AppsFlyerLib.getInstance();
        this.trackingEnabled = Boolean.FALSE;
        this.application = application;
        appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", null, application.getApplicationContext());
        appsFlyer.setCollectIMEI(false);
    }

    public final void setTrackingEnabled(boolean enable) {
        // Repeated calls with the same value do nothing, so the SDK is started or stopped only on
        // a transition: true, true, false gives one start and one stop.
        if(enable != this.trackingEnabled.booleanValue()) {
            this.trackingEnabled = enable;
            BackgroundExecutor.getInstance().execute(() -> setTrackingActive(this, enable));
        }
    }

    /**
     * Static, so a lambda or a deferred runnable can call it with an explicit tracker instance.
     */
    public static void setTrackingActive(AppsFlyerTracker tracker, boolean enable) {
        if (enable) {
            tracker.appsFlyer.start(tracker.application);
        } else {
            tracker.appsFlyer.stop(true, tracker.application);
        }
    }

    @Override
    public final void trackEvent(final TrackingEventEnum event) {
        String safe;
        switch (event) {
            case UPGRADE_TO_PREMIUM: {
                LogDelegate.INSTANCE.warn( "UpgradeToPremium");
                safe = AFCustomInAppEventType.UPGRADE_TO_PREMIUM.get();
                break;
            }
            case UPGRADE_TO_PREMIUM_AFTER_TRIAL: {
                LogDelegate.INSTANCE.warn( "UpgradeToPremiumAfterTrial");
                safe = AFCustomInAppEventType.UPGRADE_AFTER_TRIAL.get();
                break;
            }
            case TRY_N_BUY_TRIAL_PERIOD_STARTED: {
                LogDelegate.INSTANCE.warn( "TrialPeriodStarted");
                safe = "af_start_trial";
                break;
            }
            case COMPLETE_REGISTRATION_B2B: {
                LogDelegate.INSTANCE.warn( "CompleteRegistrationB2B");
                safe = AFCustomInAppEventType.COMPLETE_REGISTRATION_B2B.get();
                break;
            }
            case COMPLETE_REGISTRATION: {
                LogDelegate.INSTANCE.warn( "CompleteRegistration");
                safe = "af_complete_registration";
                break;
            }
            case LOGIN: {
                LogDelegate.INSTANCE.warn( "Login");
                safe = "af_login";
                break;
            }
            // An event without a mapping leaves the name null, so nothing is sent to AppsFlyer.
            default: {
                safe = null;
                break;
            }
        }
        if (safe != null) {
            AppsFlyerLib.getInstance().logEvent(this.application.getApplicationContext(), safe, null);
        }
    }

    @Override
    public final void trackEventWithParams(final TrackingEventEnum trackingEventEnum, final Bundle bundle) {
        final HashMap<String, Object> hashMap = new HashMap<String, Object>();
        String eventName = null;
        // Only a successful offer purchase is reported. The product id becomes a suffix: product
        // id "gold" gives "af_purchase_gold", and a missing id gives plain "af_purchase".
        if (trackingEventEnum == TrackingEventEnum.OFFER_PURCHASE_SUCCESS) {
            final String productId = bundle.getString("product_id");
            final String suffix = productId == null ? "" : "_" + productId;
            // A missing gencode, product id or price is sent as an empty string, not null, and the
            // revenue is passed on as the bundle's string value.
            hashMap.put("af_content_id", ObjectUtils.defaultIfNull(bundle.getString("gencode"), ""));
            hashMap.put("af_description", ObjectUtils.defaultIfNull(productId, ""));
            hashMap.put("af_content_type", "ABO");
            hashMap.put("af_revenue", ObjectUtils.defaultIfNull(bundle.getString("price"), ""));
            hashMap.put("af_quantity", "1");
            eventName = "af_purchase" + suffix;
        }
        if (eventName != null) {
            LogDelegate.INSTANCE.warn( eventName);
            AppsFlyerLib.getInstance().logEvent(this.application.getApplicationContext(), eventName, hashMap);
        }
    }
}
