/*
 * Sets up the Facebook SDK at construction and keeps the stored "facebook_appid" setting matched
 * to a country. The constructor registers for settings-configuration broadcasts, initializes the
 * SDK with app-events logging, derives the app id from the stored default country, and activates
 * app-event logging when an id results. Later configuration changes recompute the id from the
 * sign-in country but only store it; activateApp is not called again there.
 */
package com.fenlerix.android.mobile.controllers;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.broadcast.SettingsConfigurationChangedReceiver;
import com.fenlerix.android.jump.utils.LocalizationHelper;
import com.fenlerix.controller.Controller;
import com.fenlerix.coyoteInfrastructure.services.SettingsService;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;
import com.fenlerix.library.common.model.settings.SigninInfo;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;

class FacebookController implements Controller, SettingsConfigurationChangedReceiver.ISettingsConfigurationChanged {

    private final CoyoteApplication application;
    private final SettingsService settingsService;

    FacebookController(CoyoteApplication application, SettingsService settingsService){
        this.application = application;
        this.settingsService = settingsService;
        // Broadcasts are delivered on the main thread, so onSettingsConfigurationChanged runs
        // there.
        final SettingsConfigurationChangedReceiver slistener = new SettingsConfigurationChangedReceiver(CustomLocalBroadcastManager.ThreadCallback.MAIN_THREAD, this);
        CustomLocalBroadcastManager.getInstance().registerReceiver(slistener, SettingsConfigurationChangedReceiver.getIntentFilter());
        FacebookSdk.sdkInitialize(application);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        // "FR" is used when no default country code is stored. The result is written to settings
        // before anything reads it.
        this.settingsService.setString("facebook_appid", LocalizationHelper.getFacebookAppId(settingsService.getString("default_country_code", "FR"), "FR"));
        // The id is read back from settings, and a null or empty value skips activation.
        String facebook_appid = settingsService.getString("facebook_appid", null);
        if (facebook_appid != null && !facebook_appid.isEmpty()) {
            AppEventsLogger.activateApp(application, facebook_appid);
        }
    }

    @Override
    public void onSettingsConfigurationChanged() {
        // A fresh configuration is filled by the application's provider on each change, so no
        // earlier state carries over.
        SettingsConfiguration settingsConfiguration = new SettingsConfiguration();
        application.getSettingsConfigurationProvider().fillSettingsConfiguration(settingsConfiguration);
        SigninInfo signinInfo = settingsConfiguration.getSigninInfo();
        // Only a non-empty sign-in country replaces the id; otherwise the previous value stays
        // stored.
        if (signinInfo != null && signinInfo.userCountry != null && !signinInfo.userCountry.isEmpty()) {
            this.settingsService.setString("facebook_appid", LocalizationHelper.getFacebookAppId(signinInfo.userCountry, "FR"));
        }
    }
}
