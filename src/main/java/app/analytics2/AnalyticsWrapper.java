/*
 * Thin pass-through over a measurement object: each method forwards its arguments to one call on
 * the wrapped instance and adds no state or checks of its own.
 */
package app.analytics2;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzee;

import io.MeasurementListener;

public final class AnalyticsWrapper {

    private final zzee analytics;

    public AnalyticsWrapper(zzee measurement) {
        this.analytics = measurement;
    }

    public final void logEvent(String source, String eventName, Bundle bundle) {
        this.analytics.zzy(source, eventName, bundle);
    }

    public final void setEventListener(AnalyticsEventListener analyticsEventListener) {
        this.analytics.zzB(analyticsEventListener);
    }

    public final void setUserLanguage(Object userLanguage) {
        // The value is sent with the fixed strings "fcm" and "_ln" and the flag true; the value
        // itself passes through unchanged.
        this.analytics.zzN("fcm", "_ln", userLanguage, true);
    }

    public interface AnalyticsEventListener extends MeasurementListener {}
}
