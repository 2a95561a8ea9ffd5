/*
 * Exposes a rotation value for data binding, derived from the compass controller's heading bucket.
 * updateRotation runs when the controller attaches or reports a new heading, and also on each
 * speed-limit update. It changes the rotation only when the bucket differs from the last one.
 * release must be called to end the subscription and detach from the controller.
 */
package com.fenlerix.navigation.views.compass;

import android.annotation.SuppressLint;

import androidx.databinding.BaseObservable;

import com.fenlerix.coyote.services.speedlimit.SpeedLimitService;

import io.reactivex.disposables.Disposable;

public final class CompassViewModel extends BaseObservable implements CompassController.CompassTarget {
    private int lastHeadingDegrees;
    private int rotation;
    private CompassController compass;
    private final Disposable speedLimitSubscription;

    @SuppressLint("CheckResult")
    CompassViewModel(CompassController compass, int i, SpeedLimitService speedLimitService) {
        this.compass = compass;
        // Computed before attach, so the updateRotation call inside attach sees no change and
        // rotation keeps i.
        lastHeadingDegrees = MapCompassThresholdHelper.toSpeedThreshold(getCurrentHeading());
        rotation = i;
        this.compass.attach(this);
        speedLimitSubscription = speedLimitService.observeSpeedLimits().subscribe(update -> updateRotation());
    }

    public void updateRotation() {
        int newHeadingDegrees = MapCompassThresholdHelper.toSpeedThreshold(getCurrentHeading());
        if (lastHeadingDegrees != newHeadingDegrees) {
            // Example: moving from bucket 10 to 30 sets rotation to 17 and notifies observers,
            // while the same bucket again does nothing.
            int newRotation = -1;

            this.lastHeadingDegrees = newHeadingDegrees;

            // each known bucket maps to its own value, any other bucket to -1
            if (newHeadingDegrees == -1) {
                newRotation = 16;
            } else if (newHeadingDegrees == 10) {
                newRotation = 18;
            } else if (newHeadingDegrees == 30) {
                newRotation = 17;
            } else if (newHeadingDegrees == 50) {
                newRotation = 16;
            } else if (newHeadingDegrees == 80) {
                newRotation = 15;
            }

            this.rotation = newRotation;

            notifyPropertyChanged(1053);
        }
    }

    public int getCurrentHeading() {
        // This is -1 until the controller has received a heading.
        return compass.getHeading() != null ? compass.getHeading().getTruncatedKilometersPerHour() : -1;
    }

    public int getRotation() {
        return this.rotation;
    }

    public void release() {
        speedLimitSubscription.dispose();
        compass.release();
    }

    public void startSensor() {
        compass.startListening();
    }

    public void stopSensor() {
        compass.stopListening();
    }
}
