/*
 * Builds each component of an alerting profile, creating a new instance on every call with nothing
 * cached. The display, confirmation (data) and label components receive the CountSource injected
 * at construction. The helper, geometry, map and counter components are built from the ids alone.
 * The forecast and sound components ignore their arguments and always come back as fixed disabled
 * or no-alert variants.
 */
package com.fenlerix.android.service.alertingprofile;

import app.alerting.CounterProfile;
import app.alerting.confirm.DefaultConfirmationProfile;
import app.util3.CountSource;
import welralor.DefaultAudioProfile;
import elveria.ForecastDisplayProfile;
import alerting.profile.TrafficAuthorizationProfile;
import alerting.profile2.NoAlertSpeedLimitProfile;

import com.fenlerix.android.data.fcd.DisabledFcdProfile;
import com.fenlerix.android.service.alertingprofile.display.DefaultAlertDisplayProfile;
import com.fenlerix.android.service.alertingprofile.map.FallbackMapProfile;

public final class DefaultProfileComponentFactory implements ProfileComponentFactory {
    /**
     * Shared by every display, data and label component this factory creates; it is set once and
     * never replaced.
     */
    private final CountSource dataSource;

    public DefaultProfileComponentFactory(CountSource countSource) {
        this.dataSource = countSource;
    }

    @Override
    public final DefaultAlertDisplayProfile createDisplayComponent(int id, int secondaryId) {
        return new DefaultAlertDisplayProfile(this.dataSource, id, secondaryId);
    }

    @Override
    public final DefaultConfirmationProfile createDataComponent(int id) {
        return new DefaultConfirmationProfile(this.dataSource, id);
    }

    @Override
    public final TrafficAuthorizationProfile createHelperComponent(int id) {
        return new TrafficAuthorizationProfile(id);
    }

    /**
     * Both ids are ignored, so forecast data is disabled for every profile built through this
     * factory.
     */
    @Override
    public final DisabledFcdProfile createForecastComponent(int id, int secondaryId) {
        return new DisabledFcdProfile();
    }

    @Override
    public final DefaultAudioProfile createGeometryComponent(int id, int secondaryId) {
        return new DefaultAudioProfile(id, secondaryId);
    }

    @Override
    public final ForecastDisplayProfile createLabelComponent(int id, int secondaryId) {
        return new ForecastDisplayProfile(this.dataSource, id, secondaryId);
    }

    /**
     * Both ids are ignored, so each call yields the same no-alert speed limit behaviour whatever
     * ids are passed.
     */
    @Override
    public final NoAlertSpeedLimitProfile createSoundComponent(int id, int secondaryId) {
        return new NoAlertSpeedLimitProfile();
    }

    @Override
    public final FallbackMapProfile createMapComponent(int id, int secondaryId) {
        // Map components get the ids but not the CountSource.
        return new FallbackMapProfile(id, secondaryId);
    }

    @Override
    public final CounterProfile createCounterComponent(int id) {
        return new CounterProfile(id);
    }
}
