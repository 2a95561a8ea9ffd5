package com.fenlerix.android.mobile.services;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.monitoring.DeviceInfo;
import com.fenlerix.android.settings.model.AdvancedSettings;
import com.fenlerix.android.settings.repository.SettingsConfiguration;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.utils.commons.DateTime;

import java.util.Date;

public class DefaultDeviceInfoService implements DeviceInfoService {

    private final ICoyoteNewApplication application;
    private final AdvancedSettings advancedSettings;

    public DefaultDeviceInfoService(ICoyoteNewApplication application) {
        this.application = application;
        // SettingsConfiguration must already be registered in the service repository when this
        // service is built.
        SettingsConfiguration settingsConfiguration = ((MutableServiceRepository) application.getServiceRepository()).get(SettingsConfiguration.class);
        // The advanced settings are read once here and kept for the life of this service.
        advancedSettings = settingsConfiguration.getAdvancedSettings().getValue();
    }

    @Override
    public String getDeviceId() {
        return ((MutableServiceRepository) application.getServiceRepository()).get(DeviceInfo.class).getIdentifier();
    }

    @Override
    public Date getStoredDate() {
        // No stored value means null is returned instead of a date.
        if (advancedSettings.storedDate().get() != null ){
            return DateTime.fromMillis(advancedSettings.storedDate().get()).toDate();
        }else{
            return null;
        }
    }

    @Override
    public void setStoredDate(Date date) {
        // The date must not be null; it is kept as epoch milliseconds.
        advancedSettings.storedDate().set(date.getTime());
    }

    @Override
    public String getUserAgent() {
        // The version name follows the prefix with no separator, so version "5.2" gives
        // "coyote5.2".
        return new StringBuilder("coyote").append(application.getApplicationVersion().getName()).toString();
    }
}
