/*
 * Maps each handled MapPopupContent value to a new delegate instance. Only the last-confirmation
 * delegate needs a clock, so the ServerTimeService given to the constructor is passed to each one
 * created.
 */
package com.fenlerix.coyote.maps.views.mappopup;

import com.fenlerix.coyote.services.alertingprofile.map.profile.MapPopupContent;
import com.fenlerix.coyoteInfrastructure.services.time.ServerTimeService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultMapPopupElementDelegateMapper implements MapPopupElementDelegateMapper {

    private Logger logger = LoggerFactory.getLogger(DefaultMapPopupElementDelegateMapper.class.getSimpleName());
    private ServerTimeService serverTimeService;

    public DefaultMapPopupElementDelegateMapper(ServerTimeService serverTimeService) {
        this.serverTimeService = serverTimeService;
    }

    @Override
    public MapPopupElementDelegate createDelegate(MapPopupContent content) {
        // Unhandled values are logged and return null, so callers must cope with a null delegate.
        // A null content throws NullPointerException from the enum switch.
        switch (content) {
            case AVERAGE_CROSSING_SPEED:
                return new AverageCrossingSpeedDelegate();
            case CROSSING_TIME:
                return new CrossingTimeDelegate();
            case CONFIRMATION_NUMBER:
                return new ConfirmationNumberDelegate();
            case LAST_CONFIRMATION_DELAY:
                return new LastConfirmationDelegate(serverTimeService);
            default:
                logger.error(String.format("No delegate found for %s",content.name()));
                break;
        }
        return null;
    }
}
