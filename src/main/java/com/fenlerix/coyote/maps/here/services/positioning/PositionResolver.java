/*
 * Chooses which position to publish on each tick. It takes the HERE position when it is valid and
 * its filtered speed is reliable, otherwise the raw position when its filtered speed is reliable,
 * otherwise none. The chosen position is copied, given the filtered speed, and restamped with the
 * server time from the AlertingDataSource when the validator reports it as not recent; it then
 * goes to the RawPositionDispatcher. Each tick writes one GPS log entry naming the branch taken,
 * with the speeds, accuracies and coordinates of both inputs. The validator must be a SpeedFilter,
 * since every use casts it.
 */
package com.fenlerix.coyote.maps.here.services.positioning;

import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.positioning.model.MutableDynamicMapPosition;
import com.fenlerix.coyote.positioning.model.RawDynamicMapPosition;
import com.fenlerix.logger.LogCategory;

import log.LogDelegate;

import java.util.HashMap;

import app.position.speed.PositionValidator;
import app.position.speed.RawPositionDispatcher;
import app.position.speed.SmoothedPositionSink;
import app.position.speed.SpeedFilter;

import app.measure.Speed2;
import app.measure.TimePoint;
import alerting.AlertingDataSource;

public final class PositionResolver implements SmoothedPositionSink {
    /**
     * Supplies the server time used to restamp positions that the validator reports as not recent.
     */
    private final AlertingDataSource timeSource;
    private final PositionValidator validator;

    public PositionResolver(AlertingDataSource alertingDataSource, PositionValidator positionValidator) {
        timeSource = alertingDataSource;
        validator = positionValidator;
    }

    @Override
    public final void publish(DynamicMapPosition lastValidLocation, DynamicMapPosition rawPosition, RawPositionDispatcher positionDispatcher, Speed2 rawSpeedSaved) {
        Speed2 validLocationSpeed;
        // A missing position gets Speed2.ZERO so both speed variables are defined; the null checks
        // in the branches still keep a missing position from being chosen.
        if (lastValidLocation == null) {
            validLocationSpeed = Speed2.ZERO;
        } else {
            validLocationSpeed = ((SpeedFilter) this.validator).filterSpeed(lastValidLocation, rawSpeedSaved);
        }
        Speed2 rawPositionSpeed;
        if (rawPosition == null) {
            rawPositionSpeed = Speed2.ZERO;
        } else {
            rawPositionSpeed = ((SpeedFilter) this.validator).filterSpeed(rawPosition, rawSpeedSaved);
        }

        // Placeholder "-1" is logged for the speed of a missing position.
        String labelString = Integer.toString(-1);

        // Here Position
        if (lastValidLocation != null && lastValidLocation.isValid()
                && ((SpeedFilter) this.validator).isReliable(validLocationSpeed, lastValidLocation.getTime().getMillis())) {
            // Reached only when the HERE position is non-null, valid and reliable. It is tested
            // first, so a reliable raw position is ignored whenever this holds. The input is
            // copied, so the caller's object keeps its own speed and time.
            MutableDynamicMapPosition dynamicMapPosition = new MutableDynamicMapPosition(lastValidLocation);
            LogDelegate.INSTANCE.warn("retrieve here position: latitude : " + lastValidLocation.getLatitude() + ", longitude : " + lastValidLocation.getLongitude());
            dynamicMapPosition.setSpeed(validLocationSpeed);
            // A stale fix keeps its coordinates but takes the current server time.
            if (!((SpeedFilter) this.validator).isRecent(lastValidLocation.getTime().getMillis())) {
                dynamicMapPosition.setTime(TimePoint.fromMillis(this.timeSource.getServerTime().getMillis()));
            }

            HashMap<String, String> params = new HashMap<>();
            Speed2 rawSpeedSavedSpeed = rawSpeedSaved;
            params.put("rawSpeedSaved", Integer.toString(rawSpeedSavedSpeed.getTruncatedKilometersPerHour()));
            Speed2 hereSpeed = lastValidLocation.getSpeed();
            params.put("hereSpeed", Integer.toString(hereSpeed.getTruncatedKilometersPerHour()));
            // rawSpeed is the unfiltered speed of the raw position, while usedSpeed below is the
            // filtered speed that is actually dispatched.
            params.put("rawSpeed", rawPosition != null ? Integer.toString(rawPosition.getSpeed().getTruncatedKilometersPerHour()) : labelString);

            Speed2 usedSpeed = validLocationSpeed;
            String usedSpeedLabel = Integer.toString(usedSpeed.getTruncatedKilometersPerHour());
            params.put("usedSpeed", usedSpeedLabel);
            if (rawPosition == null) {
                params.put("rawPosition", "invalid");
            } else {
                // Accuracy is logged as the smaller of the two axes: for example, 4.0 and 7.5 give
                // 4.0.
                float rawPositionPrecision = Math.min(rawPosition.getLatitudeAccuracy(), rawPosition.getLongitudeAccuracy());
                params.put("rawAccuracy", Float.toString(rawPositionPrecision));
                params.put("rawPosition", rawPosition.getLatitude() + ";" + rawPosition.getLongitude());
            }
            float validPositionPrecision = Math.min(lastValidLocation.getLatitudeAccuracy(), lastValidLocation.getLongitudeAccuracy());
            params.put("lastValidLocationAccuracy", Float.toString(validPositionPrecision));
            params.put("lastValidPosition", lastValidLocation.getLatitude() + ";" + lastValidLocation.getLongitude());
            LogDelegate.INSTANCE.logWithParams(LogCategory.GPS, "onTick use Here position", params);
            DynamicMapPosition mapPositionUsedForPositionHolder = dynamicMapPosition;
            // The return keeps the raw branch and the no-position log from also running on this
            // tick.
            positionDispatcher.dispatchRawPosition(mapPositionUsedForPositionHolder);
            return;
        }

        // Raw position
        if (rawPosition != null && ((SpeedFilter) this.validator).isReliable(rawPositionSpeed, rawPosition.getTime().getMillis())) {
            // Used only when the HERE test failed, meaning the HERE position was null, invalid or
            // unreliable. Example: HERE is valid but unreliable and raw is reliable, so the raw
            // copy is dispatched and hereSpeed still logs HERE's own speed.
            RawDynamicMapPosition dynamicRawPosition = new RawDynamicMapPosition(rawPosition);
            LogDelegate.INSTANCE.warn("using raw position : latitude : " + rawPosition.getLatitude() + ", longitude : " + rawPosition.getLongitude());
            // The raw copy's speed is replaced with the filtered value, matching what the HERE
            // branch does with setSpeed.
            dynamicRawPosition.overrideSpeed(rawPositionSpeed);
            // Same staleness rule as the HERE branch: a position that is not recent gets the
            // server time.
            if (!((SpeedFilter) this.validator).isRecent(rawPosition.getTime().getMillis())) {
                dynamicRawPosition.setTime(TimePoint.fromMillis(this.timeSource.getServerTime().getMillis()));
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("rawSpeedSaved", Integer.toString(rawSpeedSaved.getTruncatedKilometersPerHour()));
            String hereSpeedLabel = labelString;
            if (lastValidLocation != null) {
                Speed2 hereSpeed = lastValidLocation.getSpeed();
                String hereSpeedValueLabel = Integer.toString(hereSpeed.getTruncatedKilometersPerHour());
                hereSpeedLabel = hereSpeedValueLabel;
            }
            params.put("hereSpeed", hereSpeedLabel);

            Speed2 rawSpeed = rawPosition.getSpeed();
            params.put("rawSpeed", Integer.toString(rawSpeed.getTruncatedKilometersPerHour()));

            Speed2 usedSpeed2 = rawPositionSpeed;
            params.put("usedSpeed", Integer.toString(usedSpeed2.getTruncatedKilometersPerHour()));
            float rawPositionPrecision = Math.min(rawPosition.getLatitudeAccuracy(), rawPosition.getLongitudeAccuracy());
            params.put("rawAccuracy", Float.toString(rawPositionPrecision));
            params.put("rawPosition", rawPosition.getLatitude() + ";" + rawPosition.getLongitude());
            // With no HERE position, the accuracy key is omitted and lastValidPosition is logged
            // as "invalid".
            if (lastValidLocation == null) {
                params.put("lastValidPosition", "invalid");
            } else {
                float lastValidPositionPrecision = Math.min(lastValidLocation.getLatitudeAccuracy(), lastValidLocation.getLongitudeAccuracy());
                params.put("lastValidLocationAccuracy", Float.toString(lastValidPositionPrecision));
                params.put("lastValidPosition", lastValidLocation.getLatitude() + ";" + lastValidLocation.getLongitude());
            }
            LogDelegate.INSTANCE.logWithParams(LogCategory.GPS, "onTick use raw position", params);
            // The position is dispatched as the raw copy, and the return skips the failure log.
            positionDispatcher.dispatchRawPosition((DynamicMapPosition)dynamicRawPosition);
            return;
        }

        // No reliable position
        HashMap<String, String> params = new HashMap<>();
        // Nothing is dispatched on this path; the tick leaves only a log entry. Example: HERE is
        // null and raw is present but unreliable, so the entry gets hereSpeed "-1",
        // lastValidLocation "invalid", and raw's speed and coordinates.
        params.put("rawSpeedSaved", Integer.toString(rawSpeedSaved.getTruncatedKilometersPerHour()));
        String hereSpeed = labelString;
        if (lastValidLocation != null) {
            hereSpeed = Integer.toString(lastValidLocation.getSpeed().getTruncatedKilometersPerHour());
        }
        params.put("hereSpeed", hereSpeed);
        String rawSpeedLabel = labelString;
        if (rawPosition != null) {
            rawSpeedLabel = Integer.toString(rawPosition.getSpeed().getTruncatedKilometersPerHour());
        }
        params.put("rawSpeed", rawSpeedLabel);
        if (rawPosition == null) {
            params.put("rawPosition", "invalid");
        } else {
            float rawAccuracy = Math.min(rawPosition.getLatitudeAccuracy(), rawPosition.getLongitudeAccuracy());
            params.put("rawAccuracy", Float.toString(rawAccuracy));
            params.put("rawPosition", rawPosition.getLatitude() + ";" + rawPosition.getLongitude());
        }
        if (lastValidLocation == null) {
            // On this path a missing HERE position is logged under lastValidLocation, and its
            // coordinates go under position.
            params.put("lastValidLocation", "invalid");
        } else {
            float lastValidLocationAccuracy = Math.min(lastValidLocation.getLatitudeAccuracy(), lastValidLocation.getLongitudeAccuracy());
            params.put("lastValidLocationAccuracy", Float.toString(lastValidLocationAccuracy));
            // The raw branch logs under its own "rawPosition" key, so when both positions exist,
            // both appear in the log.
            params.put("position", lastValidLocation.getLatitude() + ";" + lastValidLocation.getLongitude());
        }
        LogDelegate.INSTANCE.logWithParams(LogCategory.GPS, "onTick no position valid", params);
        LogDelegate.INSTANCE.warn("no valid position retrieved");
    }
}
