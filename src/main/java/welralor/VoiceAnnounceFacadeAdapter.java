/*
 * Copies the values out of a VoiceAnnounceData once, at construction, into the library's Speed,
 * Time and Distance types, and fixes the units in which they are to be spoken. The getters only
 * return the values computed then. WelraLorProfileWrapper builds a fresh instance for each
 * announcement through the package-private constructor.
 */
package welralor;

import com.fenlerix.libraries.common.Distance;
import com.fenlerix.libraries.common.Speed;
import com.fenlerix.libraries.common.Time;
import com.fenlerix.libraries.common.facade.VoiceAnnounceFacade;
import com.fenlerix.libraries.common.service.DistanceUnit;
import com.fenlerix.libraries.common.service.SpeedUnit;
import com.fenlerix.libraries.common.service.TimeUnit;

import app.alert.beep.VoiceAnnounceData;

/**
 * Adapts {@link VoiceAnnounceData} into a {@link VoiceAnnounceFacade}.
 * It takes the announce values and binds them to default output units.
 */
public final class VoiceAnnounceFacadeAdapter implements VoiceAnnounceFacade {

    private final Speed              averageSpeed;
    private final Time               crossingTime;
    private final Distance           distanceRemaining;
    private final TimeUnit           outputCrossingTimeUnit;
    private final SpeedUnit          outputSpeedLimitUnit;
    private final DistanceUnit       outputDistanceRemainingUnit;
    private final Speed              recommended;
    private final Speed              speedLimit;
    private final Speed              speedReference;
    private final Speed              userSpeed;

    /**
     * Speeds go from double metres per second to float, and the distance is cast to int metres,
     * which truncates, so 1234.9 m becomes 1234 m.
     */
    VoiceAnnounceFacadeAdapter(VoiceAnnounceData data) {
        // The speed limit is taken from data.getSpeed(), not from a separate limit getter.
        this.speedLimit = Speed.Companion.fromMetersPerSecond((float) data.getSpeed().getMetersPerSecond());
        // Speeds are always spoken in km/h, even when the distance uses MILES.
        this.outputSpeedLimitUnit = SpeedUnit.KilometersPerHour;
        this.distanceRemaining = Distance.Companion.fromMeters((int) data.getDistance().getMeters());
        DistanceUnit outputDistanceRemainingUnit = null;
        // Maps the data's unit to the spoken distance unit, and any other unit falls back to
        // Meters.
        switch (data.getUnit()) {
            case KILOMETERS: outputDistanceRemainingUnit = DistanceUnit.Kilometers; break;
            case METERS:     outputDistanceRemainingUnit = DistanceUnit.Meters; break;
            case MILES:      outputDistanceRemainingUnit = DistanceUnit.Miles; break;
            default:
                outputDistanceRemainingUnit = DistanceUnit.Meters;
                break;
        }
        this.outputDistanceRemainingUnit = outputDistanceRemainingUnit;
        this.averageSpeed = Speed.Companion.fromMetersPerSecond((float) data.getAverageSpeed().getMetersPerSecond());
        this.crossingTime = Time.Companion.fromMilliSeconds(data.getCrossingTime().getMillis());
        // Crossing time is stored from milliseconds and spoken in minutes, so 90000 ms is 1.5
        // minutes.
        this.outputCrossingTimeUnit = TimeUnit.Minutes;
        this.recommended = Speed.Companion.fromMetersPerSecond((float) data.getRecommendedSpeed().getMetersPerSecond());
        this.speedReference = Speed.Companion.fromMetersPerSecond((float) data.getReferenceSpeed().getMetersPerSecond());
        this.userSpeed =  Speed.Companion.fromMetersPerSecond((float) data.getUserSpeed().getMetersPerSecond());
    }

    @Override
    public Speed getAverageSpeed() {
        return averageSpeed;
    }

    @Override
    public Time getCrossingTime() {
        return crossingTime;
    }

    @Override
    public Distance getDistanceRemaining() {
        return distanceRemaining;
    }

    @Override
    public TimeUnit getOutputCrossingTimeUnit() {
        return outputCrossingTimeUnit;
    }

    @Override
    public DistanceUnit getOutputDistanceRemainingUnit() {
        return outputDistanceRemainingUnit;
    }

    @Override
    public SpeedUnit getOutputSpeedLimitUnit() {
        return outputSpeedLimitUnit;
    }

    @Override
    public Speed getRecommended() {
        return recommended;
    }

    @Override
    public Speed getSpeedLimit() {
        return speedLimit;
    }

    @Override
    public Speed getSpeedReference() {
        return speedReference;
    }

    @Override
    public Speed getUserSpeed() {
        return userSpeed;
    }
}
