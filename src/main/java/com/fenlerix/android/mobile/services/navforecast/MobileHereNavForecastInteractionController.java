/*
 * Drives a forecast map view from scroll gestures, moving the camera along the guidance track and
 * reporting progress, state and size changes to a single listener. start subscribes to guidance
 * updates that keep the track distance current; stop and destroy dispose that subscription, so
 * start must come first. setSizes stores three values, and the first one divides the scroll value
 * in both updateProgress and notifyForecast. onScrollStart sets the active flag and onScrollEnd
 * clears it; while it is set, a handler runnable re-sends the forecast state at an interval chosen
 * by onScroll. Map moves go through moveMapView and are skipped while no map view controller is
 * set.
 */
package com.fenlerix.android.mobile.services.navforecast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.service.forecast.guidance.ForecastGuidanceModel;
import com.fenlerix.android.service.forecast.guidance.ForecastGuidanceService;
import com.fenlerix.coyote.maps.views.MapViewController;
import com.fenlerix.coyote.model.forecast.NavForecastAlert;
import com.fenlerix.coyote.services.forecast.NavForecastInteractionController;
import com.fenlerix.library.common.model.guidance.GuidanceForecastPosition;
import com.fenlerix.navigation.services.forecast.HereNavForecastInteractionController;
import com.fenlerix.utils.commons.Distance;
import com.rennorex.location.LatLon;

import io.reactivex.disposables.Disposable;

public class MobileHereNavForecastInteractionController implements HereNavForecastInteractionController {
    private final Context context;
    private final Handler handler;
    private NavForecastInteractionController.NavForecastInteractionListener listener;
    /**
     * Each size value starts at -1, which setListener treats as not yet set.
     */
    private int forecastKey1 = -1;
    private int forecastKey2 = -1;
    private int forecastKey3 = -1;
    /**
     * Stays UNKNOWN until the first guidance update, and notifyForecast sends nothing until then.
     */
    private Distance distance = Distance.UNKNOWN;
    private boolean active;
    private MapViewController mapViewController;
    private ValriLin valriLin;
    private ForecastGuidanceService guidanceService;
    private boolean updatePending;
    private boolean animating;
    private Runnable updateRunnable;
    private float currentSpeed;
    private boolean decelerating;
    private int delayMs;

    private Disposable subscription;

    public MobileHereNavForecastInteractionController(Context context, ValriLin valriLin, ForecastGuidanceService guidanceService) {
        this.context = context;
        this.valriLin = valriLin;
        this.guidanceService = guidanceService;
        // Runnables are queued on the looper of the thread that builds the controller.
        this.handler = new Handler(Looper.myLooper());
        // keeps refreshing the forecast state while the interaction is active
        updateRunnable = () -> {
            if (active) {
                notifyForecast(currentSpeed, true);
                // Reschedules itself, so it keeps running until active is false; removeCallbacks
                // drops any copies still queued.
                handler.postDelayed(updateRunnable, delayMs);
            }
        };
    }

    @Override
    public void moveToPosition(float zoomLevel) {
        GuidanceForecastPosition newPosition = new GuidanceForecastPosition();
        // valriLin converts the zoom level into a track position and heading, and the move is not
        // animated.
        valriLin.getForecastPosition(zoomLevel, newPosition);
        LatLon latLon = newPosition.getPosition();
        moveMapView(latLon.latitude, latLon.longitude, (float)newPosition.getHeading(),false);
    }

    @Override
    public void updateProgress(Distance destination) {
        float dist = getDistanceMeters();
        // Worked example: with a 1000 m track, currentSpeed 200 and forecastKey1 400, destDist is
        // (1 - 0.5) * 1000 = 500; for a 250 m destination, destZoom is 2 and minZoom is 4, so the
        // else branch positions at zoom 2.
        float destDist = (1f - currentSpeed / forecastKey1) * dist;
        float destMeters = destination.getMeters();
        float destZoom = destDist / destMeters;
        float minZoom = dist / destMeters;
        float speed = 0;
        GuidanceForecastPosition newPosition;
        // With currentSpeed 0, destDist equals the track length, so destZoom equals minZoom and
        // this branch runs, reporting the smaller of track and destination, 250 m in the example.
        if (destZoom >= minZoom) {
            destDist = destMeters > dist ? dist : destMeters;
            newPosition = new GuidanceForecastPosition();
            valriLin.getForecastPosition(minZoom, newPosition);
        } else {
            // A currentSpeed above forecastKey1 makes destDist and destZoom negative, which
            // recenters the map and closes the forecast instead of moving it.
            if (destZoom <= 0) {
                if (mapViewController != null) {
                    mapViewController.recenter();
                }
                if (listener != null) {
                    listener.onClosed();
                }
                return;
            }
            newPosition = new GuidanceForecastPosition();
            valriLin.getForecastPosition(destZoom, newPosition);
        }
        LatLon latLon = newPosition.getPosition();
        if (latLon == null) {
            return;
        }
        Distance d = Distance.fromMetersLong((long) destDist);
        // Negative values are reported as 0.
        if (!(currentSpeed < 0)) {
            speed = currentSpeed;
        }
        if(listener != null) {
            listener.onProgressUpdated(d, speed);
        }
        moveMapView(latLon.latitude, latLon.longitude, (float)newPosition.getHeading(), animating);
    }

    @Override
    public void removeListener() {
        listener = null;
    }

    @Override
    public void setMapViewController(MapViewController mapViewController) {
        this.mapViewController = mapViewController;
    }

    @Override
    public void destroy() {
        subscription.dispose();
        mapViewController = null;
    }

    @Override
    public void setListener(NavForecastInteractionController.NavForecastInteractionListener listener) {
        this.listener = listener;
        // The stored sizes are replayed only once all three are non-negative, so a listener set
        // after setSizes still receives them.
        if (forecastKey1 >= 0 && forecastKey2 >= 0 && forecastKey3 >= 0) {
            listener.onSizeChanged(forecastKey1, forecastKey2, forecastKey3);
        }
    }

    @Override
    public void onScrollEnd(float atDistanceMeters) {
        // Any queued refreshes are dropped before the final state is sent.
        if (updatePending) {
            updatePending = false;
            handler.removeCallbacks(updateRunnable);
        }
        // After a scroll that started refreshes, the end value becomes currentSpeed and is sent
        // animated; otherwise the last value is re-sent without animation.
        if (animating) {
            animating = false;
            currentSpeed = atDistanceMeters;
            notifyForecast(atDistanceMeters, true);
        } else {
            notifyForecast(currentSpeed, false);
        }
        active = false;
    }

    @Override
    public void onScrollStart(float atDistanceMeters) {
        // Only the first start of a gesture records the starting value and dismisses the listener;
        // repeated calls while active are ignored.
        if (!active) {
            active = true;
            currentSpeed = atDistanceMeters;
            if (listener != null) {
                listener.onDismissed();
            }
        }
    }

    @Override
    public void recenterMap() {
        if (mapViewController != null) {
            mapViewController.recenter();
        }
    }

    @Override
    public void setSizes(int key1, int key2, int key3, int key4) {
        // The listener is told about sizes only when one of the first three values changes.
        if (forecastKey1 != key1 || forecastKey2 != key2 || forecastKey3 != key3) {
            forecastKey1 = key1;
            forecastKey2 = key2;
            forecastKey3 = key3;
            if (listener != null) {
                listener.onSizeChanged(key1, key2, key3);
            }
        }
    }

    @Override
    public void focusAlert(NavForecastAlert alert, boolean isHighlighted, Distance currentDistance) {
        if (!active) {
            return;
        }
        float dist = currentDistance.getMeters();
        float alertDist = alert.getDistance().getMeters();
        // A negative alert distance is ignored; an alert at 0 m on a 0 m track gives NaN, which
        // also fails the next test and moves nothing.
        if (alertDist < 0) {
            return;
        }
        if (alertDist / dist >= 0) {
            final Distance distToHuman = alert.getDistance();
            float atDistance = currentSpeed;
            if(listener != null) listener.onProgressUpdated(distToHuman, atDistance);
            GuidanceForecastPosition alertPosition = new GuidanceForecastPosition();
            // The alert-to-track ratio selects the heading, while the map moves to the alert's own
            // coordinates.
            valriLin.getForecastPosition(alertDist / dist, alertPosition);
            moveMapView(alert.getLatitude(), alert.getLongitude(), (float) alertPosition.getHeading(), animating);
        }
    }

    @Override
    public void onScroll(float speed) {
        float delta = currentSpeed - speed;
        float absDelta = Math.abs(delta);
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Both thresholds are device pixels: 3 mm is the smallest change that counts, and 20 mm
        // beyond it is where the interval reaches its minimum.
        float updateThreshold = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 3f, dm);
        float throttleThreshold = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 20f, dm);
        if (absDelta > updateThreshold) {
            // Decelerating means the new value is larger than the previous one.
            decelerating = delta < 0;
            // The interval runs from 500 ms just above the threshold down to 250 ms; for example,
            // a change of 3 mm plus 10 mm gives 500 - 0.5 * 250 = 375 ms.
            delayMs = (int) (500f - Math.min(absDelta - updateThreshold, throttleThreshold) / throttleThreshold * 250f);
            currentSpeed = speed;
            if (active) {
                handler.postDelayed(updateRunnable, delayMs);
            }
            updatePending = true;
            // Also posted immediately, so one refresh runs at once, though the runnable sends
            // nothing unless active is set.
            handler.post(updateRunnable);
            animating = true;
        } else {
            // A small change cancels any refreshes still queued from an earlier large change.
            if (updatePending) {
                updatePending = false;
                handler.removeCallbacks(updateRunnable);
            }
        }
    }

    @Override
    public void start() {
        // Each guidance update replaces the stored track distance that every computation here
        // reads.
        subscription = guidanceService.getGuidanceUpdates().subscribe((ForecastGuidanceModel guidanceModel) -> distance = guidanceModel.getTrack());
    }

    @Override
    public void stop() {
        subscription.dispose();
        mapViewController = null;
    }

    private float getDistanceMeters() {
        return distance.getMeters();
    }

    private void moveMapView(double latitudeDeg, double longitudeDeg, float headingDeg, boolean animated) {
        if (mapViewController != null) {
            mapViewController.animateTo(latitudeDeg, longitudeDeg, headingDeg, animated);
        }
    }

    private void notifyForecast(float atDistanceMeters, boolean animated) {
        if (distance == Distance.UNKNOWN) {
            return;
        }
        float dist = getDistanceMeters();
        // Same fraction as updateProgress: with a 1000 m track, forecastKey1 400 and a value of
        // 100, destDist is 1000 - 1000 * 0.25 = 750.
        float destDist = dist - dist * (atDistanceMeters / forecastKey1);
        final boolean decel = decelerating;
        // The offset is a tenth of the track, 100 m for a 1000 m track.
        final float offset = 0.1f * getDistanceMeters();
        if (listener != null) {
            listener.onStateChanged(animated, decel, offset, destDist);
        }
    }
}
