/*
 * Decides on each tick whether to reinject the HERE position, the raw position, or nothing. For
 * each position present, it picks a speed through PositionHelper, given the saved raw speed. The
 * HERE position is tried first and must be valid and pass the isSpeedUnreliable check; the raw
 * position is tried next with the same speed check. The chosen position is copied, given the
 * selected speed, and re-stamped with server time when its own timestamp is not recent. It is then
 * logged remotely together with the speeds and coordinates of both inputs, and handed to the
 * listener. When neither qualifies, only a log entry is written and the listener is not called.
 */
package com.fenlerix.coyote.maps.here.services.positioning;

import com.fenlerix.coyote.positioning.PositionHelper;
import com.fenlerix.coyote.positioning.PositionReinjectorDispatcher;
import com.fenlerix.coyote.positioning.PositionTickHandler;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.positioning.model.MutableDynamicMapPosition;
import com.fenlerix.coyote.positioning.model.RawDynamicMapPosition;
import com.fenlerix.coyoteInfrastructure.services.time.ServerTimeService;
import com.fenlerix.utils.commons.DateTime;
import com.fenlerix.utils.commons.Speed;
import com.fenlerix.utils.log.BrivaVioRemoteLogger;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HerePositionTickHandler implements PositionTickHandler {

    private final Logger logger= LoggerFactory.getLogger(HerePositionTickHandler.class);

    /**
     * Supplies the replacement timestamp for positions whose own time is not recent.
     */
    private final ServerTimeService serverTimeService;
    private final PositionHelper positionHelper;

    public HerePositionTickHandler(
            ServerTimeService serverTimeService,
            PositionHelper positionHelper

    ) {
        this.serverTimeService = serverTimeService;
        this.positionHelper = positionHelper;
    }

    @Override
    public void handleTick(DynamicMapPosition herePosition, DynamicMapPosition rawPosition, PositionReinjectorDispatcher.PositionReinjectorListener listener, Speed rawSpeedSaved) {

        // Speed.ZERO stands in for a missing position, but it is only used by a branch that has
        // already checked that position for null.
        Speed hereSpeed = Speed.ZERO;
        if (herePosition != null) {
            hereSpeed = positionHelper.selectSpeed(herePosition, rawSpeedSaved);
        }

        Speed rawSpeed = Speed.ZERO;
        if (rawPosition != null) {
            rawSpeed = positionHelper.selectSpeed(rawPosition, rawSpeedSaved);
        }

        // HERE wins whenever it qualifies: if both HERE and raw pass, HERE is reinjected and the
        // raw position only appears in the log.
        if (herePosition != null && herePosition.isValid() && positionHelper.isSpeedUnreliable(hereSpeed, herePosition.getTime().getMillis())) {
            // we use here speed.
            MutableDynamicMapPosition onTickPosition = new MutableDynamicMapPosition(herePosition);

            logger.debug("retrieve here position: latitude : " + herePosition.getLatitude() + ", longitude : " + herePosition.getLongitude());
            onTickPosition.setSpeed(hereSpeed);
            // A stale timestamp is replaced by server time; a recent one is kept as it is.
            if (!positionHelper.isTimestampRecent(herePosition.getTime().getMillis())) {
                onTickPosition.setTime(DateTime.fromMillis(serverTimeService.getServerTime().getTimestamp()));
            }
            HashMap<String,String> data = new HashMap<>();
            data.put("rawSpeedSaved",Integer.toString(rawSpeedSaved.getMetersPerSecondInt()));
            // hereSpeed logs the position's own speed while usedSpeed logs the selected one, so
            // the two can differ.
            data.put("hereSpeed",Integer.toString(herePosition.getSpeed().getMetersPerSecondInt()));
            // -1 marks a missing raw position in the log.
            data.put("rawSpeed",rawPosition!=null ? Integer.toString(rawPosition.getSpeed().getMetersPerSecondInt()) : "-1");
            data.put("usedSpeed",Integer.toString(hereSpeed.getMetersPerSecondInt()));
            if (rawPosition == null) {
                data.put("rawPosition","invalid");
            } else {
                data.put("rawAccuracy",Float.toString(Math.min(rawPosition.getLatitudeAccuracy(),rawPosition.getLongitudeAccuracy())));
                data.put("rawPosition",rawPosition.getLatitude()+";"+rawPosition.getLongitude());
            }
            data.put("lastValidLocationAccuracy",Float.toString(Math.min(herePosition.getLatitudeAccuracy(),herePosition.getLongitudeAccuracy())));
            data.put("lastValidPosition",herePosition.getLatitude()+";"+herePosition.getLongitude());
            BrivaVioRemoteLogger.INSTANCE.log("HerePositionTickHandler", "onTick use Here position", data);
            listener.onReinjectedPosition(onTickPosition);
        } else if (rawPosition != null && positionHelper.isSpeedUnreliable(rawSpeed, rawPosition.getTime().getMillis())) {
            // we use the rawPosition speed
            RawDynamicMapPosition onTickRawPosition = new RawDynamicMapPosition(rawPosition);

            logger.debug("using raw position : latitude : " + rawPosition.getLatitude() + ", longitude : " + rawPosition.getLongitude());
            // The speed is set through overrideSpeed on the raw wrapper instead of setSpeed.
            onTickRawPosition.overrideSpeed(rawSpeed);
            if (!positionHelper.isTimestampRecent(rawPosition.getTime().getMillis())) {
                onTickRawPosition.setTime(DateTime.fromMillis(serverTimeService.getServerTime().getTimestamp()));
            }
            HashMap<String,String> data = new HashMap<>();
            data.put("rawSpeedSaved",Integer.toString(rawSpeedSaved.getMetersPerSecondInt()));
            // -1 marks a missing HERE position.
            data.put("hereSpeed",herePosition!=null ? Integer.toString(herePosition.getSpeed().getMetersPerSecondInt()) : "-1");
            data.put("rawSpeed",Integer.toString(rawPosition.getSpeed().getMetersPerSecondInt()));
            data.put("usedSpeed",Integer.toString(rawSpeed.getMetersPerSecondInt()));
            data.put("rawAccuracy",Float.toString(Math.min(rawPosition.getLatitudeAccuracy(),rawPosition.getLongitudeAccuracy())));
            data.put("rawPosition",rawPosition.getLatitude()+";"+rawPosition.getLongitude());
            if (herePosition == null) {
                data.put("lastValidPosition","invalid");
            } else {
                data.put("lastValidLocationAccuracy",Float.toString(Math.min(herePosition.getLatitudeAccuracy(),herePosition.getLongitudeAccuracy())));
                data.put("lastValidPosition",herePosition.getLatitude()+";"+herePosition.getLongitude());
            }
            BrivaVioRemoteLogger.INSTANCE.log("HerePositionTickHandler", "onTick use raw position", data);
            listener.onReinjectedPosition(onTickRawPosition);
        } else {
            // Neither position qualifies, so nothing is reinjected on this tick.
            HashMap<String,String> data = new HashMap<>();
            data.put("rawSpeedSaved",Integer.toString(rawSpeedSaved.getMetersPerSecondInt()));
            data.put("hereSpeed",herePosition!=null ? Integer.toString(herePosition.getSpeed().getMetersPerSecondInt()) : "-1");
            data.put("rawSpeed",rawPosition!=null ? Integer.toString(rawPosition.getSpeed().getMetersPerSecondInt()) : "-1");
            if (rawPosition == null) {
                data.put("rawPosition","invalid");
            } else {
                data.put("rawAccuracy",Float.toString(Math.min(rawPosition.getLatitudeAccuracy(),rawPosition.getLongitudeAccuracy())));
                // Both positions write the "position" key, so when both are present the HERE
                // coordinates written below replace the raw ones.
                data.put("position",rawPosition.getLatitude()+";"+rawPosition.getLongitude());
            }
            if (herePosition == null) {
                data.put("lastValidLocation","invalid");
            } else {
                data.put("lastValidLocationAccuracy",Float.toString(Math.min(herePosition.getLatitudeAccuracy(),herePosition.getLongitudeAccuracy())));
                data.put("position",herePosition.getLatitude()+";"+herePosition.getLongitude());
            }
            BrivaVioRemoteLogger.INSTANCE.log("HerePositionTickHandler", "onTick no position valid", data);
            // no position valid. Do nothing
            logger.debug("no valid position retrieved");
        }
    }
}
