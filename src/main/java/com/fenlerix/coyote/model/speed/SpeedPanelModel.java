/*
 * Holds the speed, speed limit, GPS fix and speed-validity flag reported by LocationService, and
 * forwards each change to a single view listener. It subscribes to the service only while a
 * listener is set. Speed updates are filtered: a speed is kept only while the validity flag is
 * true and its km/h value differs from the stored one. This means onSpeedValidChanged(true) must
 * arrive before any speed can be recorded.
 */
package com.fenlerix.coyote.model.speed;

import com.fenlerix.coyote.commons.Speed;
import com.fenlerix.coyote.services.location.LocationService;
import com.fenlerix.coyote.services.position.Position;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SpeedPanelModel implements LocationService.LocationServiceListener {
    private static Logger logger = LoggerFactory.getLogger(SpeedPanelModel.class);

    private LocationService locationService;
    private SpeedListener listener = null;
    private Speed speed;
    private SpeedLimit speedLimit;
    private boolean gpsFixed;
    /**
     * Starts false, so every speed update is ignored until the service reports that speed is
     * valid.
     */
    private boolean speedValid;

    public SpeedPanelModel(LocationService locationService) {
        this.locationService = locationService;
    }

    final public Speed getSpeed() {
        return speed;
    }

    final public SpeedLimit getSpeedLimit() {
        return speedLimit;
    }

    final public boolean isGpsFixed() {
        return gpsFixed;
    }

    final public void setListener(SpeedListener listener) {
        if (listener != null) {
            this.listener = listener;
            locationService.addListener(this);
        } else {
            locationService.removeListener(this);
            this.listener = null;
        }
    }

    @Override
    final public void onGpsFixChanged(boolean value) {
        gpsFixed = value;
        if (this.listener != null) listener.onGpsFixChanged();
    }

    @Override
    final public void onSpeedUpdated(Speed speed) {
        // Example: with 50 km/h stored, a new 50 km/h gives no change and no callback, while 51
        // km/h replaces it. While speed is invalid, the last stored speed is kept rather than
        // cleared, and the first valid update is always stored because speed starts null.
        if (speedValid && (this.speed == null || this.speed.getKmh() !=speed.getKmh())) {
            this.speed = speed;
            if (listener != null) listener.onSpeedChanged();
        }
    }

    @Override
    final public void onSpeedLimitUpdated(SpeedLimit speedLimit) {
        this.speedLimit = speedLimit;
        if (listener != null) listener.onSpeedLimitChanged();
    }

    @Override
    final public void onSpeedValidChanged(boolean value) {
        this.speedValid = value;
        if (listener != null) listener.onSpeedValidChanged();
    }

    /**
     * Positions are not used by this model.
     */
    @Override
    final public void onPositionUpdated(Position position) {
    }

    public interface SpeedListener {
        void onSpeedChanged();

        void onSpeedLimitChanged();

        void onGpsFixChanged();

        void onSpeedValidChanged();
    }
}
