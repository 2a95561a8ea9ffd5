/*
 * Contract for building the nine components of an alerting profile. Counter, data and helper
 * components take a single id; the other six also take a secondaryId. Every method returns a
 * concrete class rather than an interface, so an implementation cannot return other types without
 * this contract changing too.
 */
package com.fenlerix.android.service.alertingprofile;

import app.alerting.CounterProfile;
import app.alerting.confirm.DefaultConfirmationProfile;
import welralor.DefaultAudioProfile;
import elveria.ForecastDisplayProfile;
import alerting.profile.TrafficAuthorizationProfile;
import alerting.profile2.NoAlertSpeedLimitProfile;

import com.fenlerix.android.data.fcd.DisabledFcdProfile;
import com.fenlerix.android.service.alertingprofile.display.DefaultAlertDisplayProfile;
import com.fenlerix.android.service.alertingprofile.map.FallbackMapProfile;

public interface ProfileComponentFactory {
    /**
     * Counter, data and helper are the only components built from a single id.
     */
    CounterProfile createCounterComponent(int id);

    DefaultAlertDisplayProfile createDisplayComponent(int id, int secondaryId);

    DefaultConfirmationProfile createDataComponent(int id);

    TrafficAuthorizationProfile createHelperComponent(int id);

    DisabledFcdProfile createForecastComponent(int id, int secondaryId);

    DefaultAudioProfile createGeometryComponent(int id, int secondaryId);

    ForecastDisplayProfile createLabelComponent(int id, int secondaryId);

    NoAlertSpeedLimitProfile createSoundComponent(int id, int secondaryId);

    FallbackMapProfile createMapComponent(int id, int secondaryId);
}
