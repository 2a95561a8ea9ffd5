/*
 * Turns the phone's GPS NMEA stream into parsed location batches. start and stop register and
 * unregister this object both as NMEA listener and as a GPS location listener, and set the
 * application's GPS status active or inactive. Fix callbacks only refresh the stored accuracy.
 * NMEA sentences are gathered into a buffer that is parsed, published through the inherited
 * publishLocation and reported to the GPS status each time the next $GPGGA arrives.
 */
package eu.rennorex.android.location;

import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.fenlerix.android.app.CoyoteApplication;

import eu.rennorex.parser.NMEAParser;

/**
 * Location source built from the phone GPS NMEA stream.
 */
public class NMEALocationSource extends LocationProviderSource implements GpsStatus.NmeaListener, LocationListener {

    private LocationManager locationManager;

    private CoyoteApplication app;

    private StringBuilder sentenceBuffer = new StringBuilder();

    /**
     * Last sentence buffered without closing a batch; while it is empty, a $GPGGA is buffered
     * instead of triggering a parse.
     */
    private String lastSentence = "";

    private float accuracy;

    @Override
    public final void start() {
        locationManager.addNmeaListener(this);
        // Zero minimum time and distance ask for every GPS update; these updates only feed the
        // accuracy used for the batches.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
        app.getGpsStatus().setActive(true);
    }

    @Override
    public final void stop() {
        locationManager.removeNmeaListener(this);
        locationManager.removeUpdates(this);
        app.getGpsStatus().setActive(false);
    }

    @Override
    public void onLocationChanged(Location location){
        // Locations are taken from the NMEA stream instead
        if (location.hasAccuracy()) {
            accuracy = location.getAccuracy();
        }
    }

    @Override
    public void onNmeaReceived(long timestamp, String sentence) {
        if (sentence.startsWith("$GPGGA") && !lastSentence.isEmpty()) {
            // A new GGA starts a batch: complete the buffered sentences and parse them
            if (!lastSentence.startsWith("$GPACCURACY")) {
                // Example: with accuracy 4.5 the buffer gains $GPACCURACY,4.5*00 with no trailing
                // newline, so the parser sees an accuracy value; it is skipped when the last
                // buffered sentence already is one.
                sentenceBuffer.append("$GPACCURACY,").append(accuracy).append("*00");
            }
            final NMEAParser.NMEA nmea = NMEAParser.NMEA.parse(sentenceBuffer.toString());
            publishLocation(nmea);
            app.getGpsStatus().update(nmea.getFixQuality(), nmea.getSatellitesUsed(), nmea.getSatellitesInView());
            // The GGA that closed the batch opens the next one.
            sentenceBuffer = new StringBuilder(sentence).append("\n");
        } else {
            lastSentence = sentence;
            sentenceBuffer.append(sentence).append("\n");
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // No custom handling is needed
    }

    @Override
    public void onProviderEnabled(String provider) {
        // We don't consume this information
    }

    @Override
    public void onProviderDisabled(String provider) {
        // We don't consume this information
    }

    protected NMEALocationSource() {
        super(null, null);
    }

}
