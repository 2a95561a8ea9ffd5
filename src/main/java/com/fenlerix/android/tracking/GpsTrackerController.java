/*
 * Reports a "GPSSignalLost" tracking event when the GPS state service says the signal is lost. It
 * pairs the last raw GPS fix with the last position from the positioning service. Both positions
 * are cached by listeners registered in the constructor, and the GPS state listener only reads
 * them. A loss reported before both have arrived is ignored. The event's values go out as the
 * annotated parameters of trackGpsLost, whose body is empty.
 */
package com.fenlerix.android.tracking;

import com.fenlerix.androidCommons.services.GpsStateService;
import com.fenlerix.controller.Controller;
import com.fenlerix.coyote.positioning.PositioningService;
import com.fenlerix.coyote.positioning.PositioningServiceListener;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.services.applicationLifecycle.ApplicationLifecycleService;
import com.fenlerix.coyoteInfrastructure.services.time.TimeService;
import com.fenlerix.tracklytics.events.TrackEvent;
import com.fenlerix.tracklytics.events.TrackingAttribute;

import org.jetbrains.annotations.NotNull;

/**
 * Contrôleur lié au GPS
 */
public class GpsTrackerController implements Controller, PositioningServiceListener, GpsStateService.GpsStateServiceListener
{
    private GpsStateService gpsStateService;
    private TimeService timeService;
    private ApplicationLifecycleService lifecycleService;
    /**
     * Latest position delivered through onPositionUpdated. It stays null until the first update.
     */
    private DynamicMapPosition coyotePosition = null;
    /**
     * Latest raw GPS position, replaced by the lambda registered in the constructor. It stays null
     * until the first raw fix.
     */
    private DynamicMapPosition gpsPosition = null;

    private static String className = GpsTrackerController.class.getSimpleName();

    public GpsTrackerController(GpsStateService gpsStateService,
                                PositioningService positioningService,
                                TimeService timeService,
                                ApplicationLifecycleService lifecycleService)
    {
        this.gpsStateService = gpsStateService;
        // The instance registers with both services from the constructor, so updates can start
        // arriving as soon as construction finishes.
        this.gpsStateService.addListener(this);
        positioningService.addListener(this);
        this.timeService = timeService;
        positioningService.addGpsPositionListener(gpsPositionProvider -> {
            this.gpsPosition = gpsPositionProvider;
        });
        this.lifecycleService = lifecycleService;

    }

    /**
     * Each parameter is tagged with its attribute name. Ages are the current time minus each
     * position's own timestamp. Heading and accuracy are rounded before the call.
     */
    @TrackEvent("GPSSignalLost")
    private void trackGpsLost(
            @TrackingAttribute("rawAge") long rawAge,
            @TrackingAttribute("rawLatitude") double rawLatitude,
            @TrackingAttribute("rawLongitude") double rawLongitude,
            @TrackingAttribute("rawHeading") int rawHeading,
            @TrackingAttribute("rawAccuracy") int rawAccuracy,
            @TrackingAttribute("rawSpeed") int rawSpeed,
            @TrackingAttribute("coyoteAge") long coyoteAge,
            @TrackingAttribute("coyoteLatitude") double coyoteLatitude,
            @TrackingAttribute("coyoteLongitude") double coyoteLongitude,
            @TrackingAttribute("coyoteHeading") int coyoteHeading,
            @TrackingAttribute("coyoteAccuracy") int coyoteAccuracy,
            @TrackingAttribute("coyoteSpeed") int coyoteSpeed,
            @TrackingAttribute("background") boolean background,
            @TrackingAttribute("androidVersion") int androidVersion)
    {

    }

    @Override
    public void onGpsStateChanged(@NotNull GpsStateService.GpsState event) {
        // The event is sent only for the LOST state, and only once both a raw fix and a
        // positioning-service position have been received.
        if (coyotePosition == null || gpsPosition == null || event != GpsStateService.GpsState.LOST) {
            return;
        }
        // Takes the larger of the two accuracy values as the positioning-service accuracy. The raw
        // fix below uses only its longitude accuracy.
        float coyoteAccuracy = (coyotePosition.getLatitudeAccuracy() > coyotePosition.getLongitudeAccuracy()) ? coyotePosition.getLatitudeAccuracy() : coyotePosition.getLongitudeAccuracy();
        // Accuracies are rounded to the nearest multiple of ten: 37.0 becomes 3.7, then 4, then
        // 40, while 34.9 becomes 30. Headings are rounded to the nearest whole number.
        trackGpsLost(
                timeService.getTime().subtract(gpsPosition.getTime()).toLong(),
                gpsPosition.getLatitude(),
                gpsPosition.getLongitude(),
                (int) Math.round(gpsPosition.getHeading()),
                Math.round(gpsPosition.getLongitudeAccuracy() / 10) * 10,
                gpsPosition.getSpeed().toInt(),
                timeService.getTime().subtract(coyotePosition.getTime()).toLong(),
                coyotePosition.getLatitude(),
                coyotePosition.getLongitude(),
                (int) Math.round(coyotePosition.getHeading()),
                Math.round(coyoteAccuracy/10) * 10,
                coyotePosition.getSpeed().toInt(),
                lifecycleService.isInBackground(),
                android.os.Build.VERSION.SDK_INT
        );
    }

    @Override
    public void onPositionUpdated(DynamicMapPosition position) {
        this.coyotePosition = position;
    }

    @Override
    public void onGpsReceiverEnabledChanged(boolean isGpsReceiverEnabled) {
        // Not used
    }

}
