/*
 * Answers device questions from shared components: the device id is the route controller's token
 * value, the stored date lives in advanced settings as epoch milliseconds, and the user agent is
 * the literal prefix followed directly by the build version name.
 */
package com.fenlerix.android.mobile.services;

import app.route.RouteController;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.settings.model.AdvancedSettings;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.utils.commons.DateTime;

import java.util.Date;

import org.koin.java.KoinJavaComponent;

public class DefaultDeviceInfoService implements DeviceInfoService {

    private final ICoyoteNewApplication application;
    private final AdvancedSettings advancedSettings;

    public DefaultDeviceInfoService(ICoyoteNewApplication application) {
        this.application = application;
        // Settings are looked up once here, while the route controller is looked up again on every
        // getDeviceId call.
        advancedSettings = KoinJavaComponent.get(SettingsRepositories.class).getAdvancedSettingsRepository().getAdvancedSettings();
    }

    @Override
    public String getDeviceId() {
        return KoinJavaComponent.get(RouteController.class).getToken().getValue();
    }

    @Override
    public Date getStoredDate() {
        if (advancedSettings.getLastSfrReportDate().get() != null ){
            return DateTime.fromMillis(advancedSettings.getLastSfrReportDate().get()).toDate();
        }else{
            return null;
        }
    }

    @Override
    public void setStoredDate(Date date) {
        // The date must be non-null; it is stored as milliseconds, which getStoredDate turns back
        // into a Date.
        advancedSettings.getLastSfrReportDate().set(date.getTime());
    }

    @Override
    public String getUserAgent() {
        return new StringBuilder("coyote").append(application.getBuildConfigAccessor().getVersionName()).toString();
    }
}
