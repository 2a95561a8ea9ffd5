/*
 * Maps each popup content kind to a new delegate instance. It hands the alerting data source to
 * the delay delegate, which needs server time.
 */
package app.mapobjects;

import com.fenlerix.coyote.services.alertingprofile.map.profile.MapPopupContent;

import alerting.AlertingDataSource;
import log.LogDelegate;

public final class PopupDelegateFactory implements NavigationSettings {
    private AlertingDataSource source;

    public final PopupDelegate createDelegate(MapPopupContent mapPopupContent) {
        switch (mapPopupContent) {
            case CONFIRMATION_NUMBER:
                return new ConfirmationNumberDelegate();
            case LAST_CONFIRMATION_DELAY:
                return new LastDelayDelegate(this.source);
            case CROSSING_TIME:
                return new MinimumSpeedDelegate();
            case AVERAGE_CROSSING_SPEED:
                return new AverageSpeedDelegate();
            default:
                // Any unmapped kind is logged at debug level and yields null, so callers must
                // check the result before binding or drawing.
                LogDelegate.INSTANCE.debug(String.format("No delegate found for %s", new Object[]{mapPopupContent.name()}));
                return null;
        }
    }

    public PopupDelegateFactory(AlertingDataSource alertingDataSource) {
        this.source = alertingDataSource;
    }
}
