/*
 * Sends sign-in data and tracking settings to the Intercom SDK as custom user attributes. Values
 * wait in a map and are sent, then cleared, only after setSigninInfo has identified a user.
 * Settings reported earlier therefore go out together with the country and the automotive flag at
 * identification. The constructor initializes the SDK, which must happen before the
 * Intercom.client() calls in the other methods.
 */
package com.fenlerix.android.mobile.app.tracking;

import androidx.annotation.NonNull;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.tracking.ICoyoteTrackerAdapter;
import com.fenlerix.android.tracking.TrackingSettingsEnum;
import com.fenlerix.library.common.model.settings.SigninInfo;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

import java.util.HashMap;
import java.util.Map;

public class IntercomTracker extends ICoyoteTrackerAdapter implements SettingsTracker {
    /**
     * Holds pending attributes keyed by the setting's get() string, and a later put for the same
     * key replaces the earlier value before it is sent.
     */
    private Map<String, Object> customAttributes = new HashMap<>();
    private boolean identified;
    private boolean automotive;

    public IntercomTracker(boolean automotive, String intercomApiKey, String intercomAppId) {
        this.automotive = automotive;

        Intercom.initialize(CoyoteApplication.getInstance(), intercomApiKey, intercomAppId);
    }

    private void updateUserAttributes() {
        if (identified) {
            Intercom.client().updateUser(new UserAttributes.Builder()
                    .withCustomAttributes(customAttributes).build());
            customAttributes.clear();
        }
    }

    @Override
    public void setSigninInfo(@NonNull SigninInfo signinInfo) {
        // A null or empty customer id leaves the tracker unidentified, and nothing is registered
        // or sent.
        if (signinInfo.loginInfo.customerId != null && !signinInfo.loginInfo.customerId.isEmpty()) {
            identified = true;
            Intercom.client().registerIdentifiedUser(Registration.create().withUserId(signinInfo.loginInfo.customerId));
            customAttributes.put("country", signinInfo.userCountry);
            customAttributes.put("is_automotive", automotive);
            updateUserAttributes();
        }
    }

    @Override
    public void reset() {
        Intercom.client().reset();
        // The pending map is kept, so values set after reset stay queued until the next
        // identification sends them.
        identified = false;
    }

    @Override
    public void updateSetting(TrackingSettingsEnum trackingSettingsEnum, String value) {
        customAttributes.put(trackingSettingsEnum.get(), value);
        updateUserAttributes();
    }

    @Override
    public void updateSettings(Map<TrackingSettingsEnum, String> settings) {
        for (TrackingSettingsEnum setting : settings.keySet()) {
            String value = settings.get(setting);
            customAttributes.put(setting.get(), value);
        }
        updateUserAttributes();
    }
}
