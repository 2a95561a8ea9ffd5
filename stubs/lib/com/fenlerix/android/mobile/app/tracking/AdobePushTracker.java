/*
 * Stand-in for the app's Adobe push tracker (com.fenlerix.android.mobile.app.tracking.AdobePushTracker),
 * which sends the tracked events and the push token through the Adobe Experience Platform mobile SDK
 * (com.adobe.marketing.mobile), not served here. It is a tracker that sends nothing: every tracking
 * call is the no-op of NoOpTrackingService, and enabling it starts no SDK.
 */
package com.fenlerix.android.mobile.app.tracking;

import android.content.Context;

import com.fenlerix.android.settings.repository.UserSettingsRepository;
import com.fenlerix.android.tracking.NoOpTrackingService;

public final class AdobePushTracker extends NoOpTrackingService {

    public AdobePushTracker(Context context, UserSettingsRepository userSettingsRepository) {
    }

    public AdobePushTracker(Context context, boolean trackingEnabled, UserSettingsRepository userSettingsRepository) {
    }

    /**
     * The tracking consent: no SDK to start or stop.
     */
    public void setTrackingEnabled(boolean enabled) {
    }
}
