/*
 * Data-binding view model that turns the model's speed into a compass icon. Speed is bucketed
 * through MapCompassThresholdHelper, and the icon is recomputed and notified only when the bucket
 * changes. GPS and compass callbacks only raise their bound-property notifications. Each emission
 * from the speed-limit service re-runs the speed check. close detaches from the model and disposes
 * that subscription.
 */
package com.fenlerix.navigation.views.compass;

import android.annotation.SuppressLint;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.coyote.services.speedlimit.SpeedLimitService;

import io.reactivex.disposables.Disposable;

/**
 * View model for MapCompass.
 *
 */
public class MapCompassViewModel extends BaseObservable implements MapCompassModel.MapCompassListener {

    private MapCompassModel model;
    /**
     * Last speed bucket applied; seeded from the speed at construction.
     */
    private int currentThreshold;
    private int compassIcon;
    private Disposable speedLimitSubscription;

    /*
    * Instantiates a new compass view model.
    * @param model the model
    * @param defaultIcon the icon used until the speed threshold changes
    */
    @SuppressLint("CheckResult")
    MapCompassViewModel(MapCompassModel model, int defaultIcon, SpeedLimitService speedLimitService) {
        this.model = model;
        // Computed before attachListener because attaching calls onSpeedChanged at once. With no
        // speed both give -1, so nothing changes and defaultIcon stays.
        this.currentThreshold = MapCompassThresholdHelper.toSpeedThreshold(getCurrentSpeed());
        this.compassIcon = defaultIcon;
        this.model.attachListener(this);
        // Each speed-limit update re-evaluates the current speed; the update value itself is
        // ignored.
        this.speedLimitSubscription = speedLimitService.observeSpeedLimits().subscribe(update -> onSpeedChanged());
    }

    @Override
    public void onGpsStateChanged() {
        notifyPropertyChanged(317);
    }

    @Override
    public void onSpeedChanged() {
        int speedThreshold = MapCompassThresholdHelper.toSpeedThreshold(getCurrentSpeed());
        // Example: the bucket was 10 and the speed becomes 25, so the threshold is 30 and it
        // differs; the icon becomes 17 and the icon property is notified.
        if (currentThreshold != speedThreshold) {
            currentThreshold = speedThreshold;
            int imgResId = -1;
            switch (currentThreshold) {
                case 10:
                    imgResId = 18;
                    break;
                case 30:
                    imgResId = 17;
                    break;
                // No speed (-1) shares the icon of the 50 bucket.
                case -1:
                case 50:
                    imgResId = 16;
                    break;
                case 80:
                    imgResId = 15;
                    break;
                default:
                    break;
            }
            compassIcon = imgResId;
            notifyPropertyChanged(1029);
        }
    }

    @Override
    public void onCompassStateChanged() {
        notifyPropertyChanged(973);
    }


    /**
     * Gets current speed.
     * If speed is null, it will return -1.
     * @return the speed or -1 if not available.
     */
    @Bindable
    public int getCurrentSpeed() {
        // Yields -1 until the model has a speed; the helper passes -1 through unchanged.
        return model.getSpeed() != null
                ? model.getSpeed().getMetersPerSecondInt()
                : -1;
    }

    /**
     * Gets the compass icon.
     *
     * @return the compass icon
     */
    @Bindable
    public int getCompassIcon() {
        return this.compassIcon;
    }

    /**
     * Detaches from the model and disposes the speed-limit subscription.
     */
    public void close() {
        this.model.detach();
        this.speedLimitSubscription.dispose();
    }

}
