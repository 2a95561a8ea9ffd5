/*
 * Feeds positions produced by the app into HERE's PositioningManager and passes on what HERE
 * reports back. processPosition pushes each position through an internal LocationDataSource, then
 * runs the update callback. HERE's updates arrive in the inner listener, which logs them, drops
 * repeats of the last HERE position and passes each new one to the CCP listener. Unless suspended,
 * it also stamps the update with the current time and hands it to the processor listener. An
 * extrapolation event sets the suspended flag and pushes a null location; the next processPosition
 * clears the flag. startPositioning registers the data source and listener, and stop unregisters
 * the listener and stops the manager.
 */
package com.fenlerix.coyote.maps.here.services.positioning;

import android.annotation.SuppressLint;
import android.location.Location;

import com.fenlerix.coyote.maps.here.model.BasicCCPPosition;
import com.fenlerix.coyote.maps.here.model.position.MutableHereGeoPositionDynamicMapPosition;
import com.fenlerix.coyote.positioning.CCPPositionManager;
import com.fenlerix.coyote.positioning.PositionProcessor;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.utils.VoidAction;
import com.fenlerix.utils.commons.DateTime;
import com.fenlerix.utils.commons.Speed;
import com.fenlerix.utils.log.BrivaVioRemoteLogger;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.LocationDataSource;
import com.here.android.mpa.common.PositioningManager;

import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import kotlin.Unit;

public class HerePositionProcessor implements PositionProcessor, CCPPositionManager {
    /**
     * While true, HERE updates still reach the CCP listener but not the position listener.
     */
    private boolean suspended;
    private HereLocationSource locationSource;
    private HerePositionChangedListener positionChangedListener;
    private PositionProcessor.PositionProcessorListener positionListener;
    private VoidAction updateCallback;
    /**
     * Latest input position; getLastKnownLocation falls back to initialPosition until the first
     * processPosition.
     */
    private DynamicMapPosition lastPosition;
    private DynamicMapPosition initialPosition;
    /**
     * Last distinct HERE position, kept for the duplicate check in isSamePosition.
     */
    private MutableHereGeoPositionDynamicMapPosition lastHerePosition;
    private CCPPositionManager.CCPPositionListener ccpPositionListener;

    /**
     * positionExtrapolator must be a HerePositionExtrapolator, since it is cast; each
     * extrapolation event is observed on a scheduler from Schedulers and calls
     * onExtrapolatedEvent.
     */
    @SuppressLint("CheckResult")
    public HerePositionProcessor(DynamicMapPosition dynamicMapPosition, VoidAction updateCallback, PositionExtrapolator positionExtrapolator) {
        this.initialPosition = dynamicMapPosition;
        this.updateCallback = updateCallback;
        this.locationSource = new HereLocationSource();
        this.positionChangedListener = new HerePositionChangedListener();
        ((HerePositionExtrapolator) positionExtrapolator).getExtrapolationEvents().observeOn(Schedulers.a()).subscribe((Unit unit) -> onExtrapolatedEvent());
    }

    private void onExtrapolatedEvent() {
        // Set before the null location is pushed, so HERE updates that follow are held back from
        // the position listener until processPosition runs again.
        suspended = true;
        locationSource.notifyLocationUpdated(null);
    }

    @Override
    public void addListener(PositionProcessor.PositionProcessorListener positionListener) {
        this.positionListener = positionListener;
    }

    @Override
    public void processPosition(DynamicMapPosition dynamicMapPosition) {
        // Cleared before pushing, so the HERE update produced by this position is forwarded.
        suspended = false;
        lastPosition = dynamicMapPosition;
        locationSource.notifyLocationUpdated(dynamicMapPosition.toAndroidLocation());
        updateCallback.execute();
    }

    public void setCCPPositionListener(CCPPositionManager.CCPPositionListener c) {
        this.ccpPositionListener = c;
    }

    public void startPositioning() {
        PositioningManager instance = PositioningManager.getInstance();
        instance.setDataSource(locationSource);
        // HERE gets only a weak reference; the positionChangedListener field keeps the listener
        // reachable for as long as this processor is.
        instance.addListener(new WeakReference<>(positionChangedListener));
        instance.start(PositioningManager.LocationMethod.GPS_NETWORK);
    }

    @Override
    public void stop() {
        PositioningManager instance = PositioningManager.getInstance();
        // Removes the same instance that startPositioning registered.
        instance.removeListener(positionChangedListener);
        instance.stop();
    }

    private class HerePositionChangedListener implements PositioningManager.OnPositionChangedListener {

        @Override
        public void onPositionFixChanged(
                PositioningManager.LocationMethod locationMethod, PositioningManager.LocationStatus locationStatus) {
        }

        @Override
        public void onPositionUpdated(PositioningManager.LocationMethod locationMethod, GeoPosition geoPosition, boolean mapMatched) {
            HashMap<String, String> data = new HashMap<>();
            if (geoPosition == null) {
                data.put("geoPosition","invalid");
            } else {
                // HERE's speed is treated as km/h and logged as whole metres per second, e.g. 36
                // becomes 10.
                data.put("speed", Integer.toString(Speed.fromKilometersPerHour(geoPosition.getSpeed()).getMetersPerSecondInt()));
                // Logs the tighter of the two accuracies.
                data.put("accuracy", Float.toString(Math.min(geoPosition.getLatitudeAccuracy(), geoPosition.getLongitudeAccuracy())));
                data.put("position", geoPosition.getCoordinate().getLatitude() + ";" + geoPosition.getCoordinate().getLongitude());
                data.put("mapMatched",Boolean.toString(mapMatched));
            }
            BrivaVioRemoteLogger.INSTANCE.log("HerePositionProcessor", "onPositionUpdated", data);
            MutableHereGeoPositionDynamicMapPosition dynamicPosition = new MutableHereGeoPositionDynamicMapPosition(geoPosition, mapMatched);
            // A repeat of the stored position (same time, latitude and longitude) returns before
            // anything is stored or forwarded.
            if (HerePositionProcessor.isSamePosition(HerePositionProcessor.this, dynamicPosition)) {
                return;
            }

            // we store the provided last position from Here subsystem.
            HerePositionProcessor.this.lastHerePosition = new MutableHereGeoPositionDynamicMapPosition(geoPosition, mapMatched);

            if(HerePositionProcessor.this.ccpPositionListener != null) {
                // The CCP listener gets every non-duplicate update, whether or not positioning is
                // suspended.
                HerePositionProcessor.this.ccpPositionListener.onPosition(new BasicCCPPosition(dynamicPosition));
            }

            if (suspended) return;

            // HERE's time is replaced by the device clock before forwarding.
            dynamicPosition.setTime(DateTime.fromMillis(System.currentTimeMillis()));

            // addListener must have been called before an unsuspended update arrives, because
            // there is no null check here.
            positionListener.onPositionProcessed(dynamicPosition);
        }
    }

    /**
     * Gives HERE only the locations pushed through notifyLocationUpdated; start reports success
     * and stop does nothing, so HERE never drives any hardware through this source.
     */
    private class HereLocationSource extends LocationDataSource {

        @Override
        public int getGpsStatus() {
            return 2;
        }

        @Override
        public int getNetworkStatus() {
            return 2;
        }

        @Override
        public int getIndoorStatus() {
            return 0;
        }

        @Override
        public Location getLastKnownLocation() {
            // Before any processPosition, the constructor's initial position is reported.
            return lastPosition != null ? HerePositionProcessor.this.lastPosition.toAndroidLocation() : HerePositionProcessor.this.initialPosition.toAndroidLocation();
        }

        @Override
        public boolean start(PositioningManager.LocationMethod locationMethod) {
            return true;
        }

        @Override
        public void stop() {
        }

        void notifyLocationUpdated(Location location) {
            // Every pushed location is tagged GPS_NETWORK, the same method startPositioning starts
            // with.
            super.onLocationUpdated(PositioningManager.LocationMethod.GPS_NETWORK, location);
        }
    }

    /**
     * Returns true if the given position has the same time and coordinates as the last Here position,
     * in which case it is not reinjected.
     */
    static boolean isSamePosition(HerePositionProcessor herePositionProcessor, MutableHereGeoPositionDynamicMapPosition position) {
        // False when no HERE position is stored yet. Double.compare tests exact equality, so two
        // fixes at the same time and at 48.85, 2.35 match, while any change in a coordinate, even
        // from 0.0 to -0.0, does not.
        return herePositionProcessor.lastHerePosition != null &&
                herePositionProcessor.lastHerePosition.getTime().equals(position.getTime()) &&
                Double.compare(herePositionProcessor.lastHerePosition.getLatitude(), position.getLatitude())==0 &&
                Double.compare(herePositionProcessor.lastHerePosition.getLongitude(), position.getLongitude())==0;
    }
}
