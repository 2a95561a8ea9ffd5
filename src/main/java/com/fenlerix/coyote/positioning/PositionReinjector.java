package com.fenlerix.coyote.positioning;

import android.os.Handler;
import android.os.Looper;

import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.positioning.model.InvalidDynamicMapPosition;
import com.fenlerix.coyote.positioning.model.MutableDynamicMapPosition;
import com.fenlerix.utils.commons.Duration;
import com.fenlerix.utils.log.BrivaVioRemoteLogger;

import java.util.HashMap;
import java.util.Map;

import app.measure.Speed2;
import app.measure.TimePoint;

/**
 * Sends regular updates of the last known position.
 *
 * <p>Also gets input positions, and propagates updates, every second.</p>
 */

public class PositionReinjector extends Handler {

    private static final Duration initialDelay = Duration.ofSeconds(1);
    private static final Duration reinjectDelay = Duration.ofSeconds(3);

    /*
     * Last position given, stamped with the time it was received.
     */
    private DynamicMapPosition timedPosition = InvalidDynamicMapPosition.INSTANCE;
    /**
     * Speed of -1 m/s stays until setRawPosition supplies one; resetSpeed restores this value.
     */
    private Speed2 speed = Speed2.fromMetersPerSecond(-1.0);
    // Unaltered position provided by the positioning service
    private DynamicMapPosition rawPosition = InvalidDynamicMapPosition.INSTANCE;
    private PositionReinjectorDispatcher.PositionReinjectorListener listener;
    private PositionTickHandler tickHandler;
    private Handler handler;
    /**
     * One shared instance, so removeCallbacks in setRawPosition cancels the copy already pending.
     */
    private final Runnable expiryTask = new PositionReinjectorTask(this, 0);

    PositionReinjector(PositionReinjectorDispatcher.PositionReinjectorListener listener, PositionTickHandler tickHandler) {
        // Main looper: every posted task, and so every handleTick, runs on the main thread.
        super(Looper.getMainLooper());
        this.listener = listener;
        this.tickHandler = tickHandler;
        handler = new Handler(Looper.getMainLooper());
        postDelayed(new PositionReinjectorTask(this, 1), initialDelay.getMillis()); // 1st reinject
    }

    public static void reinject(PositionReinjector reinjector) {
        // Posted before handleTick, so the next tick comes about 1 s after this one starts,
        // however long handleTick takes.
        reinjector.postDelayed(new PositionReinjectorTask(reinjector, 2), initialDelay.getMillis()); // Next reinject
        reinjector.tickHandler.handleTick(reinjector.timedPosition, reinjector.rawPosition, reinjector.listener, reinjector.speed);
    }

    public static void resetSpeed(PositionReinjector reinjector) {
        reinjector.speed = Speed2.fromMetersPerSecond(-1.0);
    }

    /**
     * Update the last known position, it will be injected on the next tick.
     * @param dynamicMapPosition to be injected
     */
    public void updatePosition(DynamicMapPosition dynamicMapPosition) {
        // We add our timestamp to the position so we will be able to get the last updated
        // position to filter reinjections.
        MutableDynamicMapPosition updatedPosition = new MutableDynamicMapPosition(dynamicMapPosition);
        // Wall-clock receipt time replaces whatever time the given position carried.
        updatedPosition.setTime(TimePoint.fromMillis(System.currentTimeMillis()));
        timedPosition = updatedPosition;
    }

    /**
     * Takes effect on the next tick, since reinject reads the field each time.
     */
    void setTickHandler(PositionTickHandler tickHandler) {
        this.tickHandler = tickHandler;
    }

    void setRawPosition(DynamicMapPosition rawPosition) {
        // Replaces the -1 m/s value, so the next tick passes the raw speed.
        speed = rawPosition.getSpeed();
        this.rawPosition = rawPosition;
        Map<String, String> params = new HashMap<>();
        params.put("speed", Integer.toString((int) speed.getMetersPerSecond()));
        params.put("accuracy", Float.toString(
            (Math.min(rawPosition.getLatitudeAccuracy(), rawPosition.getLongitudeAccuracy()))));
        params.put("position", rawPosition.getLatitude() + ";" + rawPosition.getLongitude());
        BrivaVioRemoteLogger.INSTANCE.log("PositionReinjector", "setRawPosition", params);

        // Each raw position restarts a 3 s countdown; expiryTask runs only after 3 s without one.
        if (handler != null) {
            handler.removeCallbacks(expiryTask);
            handler.postDelayed(expiryTask, reinjectDelay.getMillis());
        }
    }

}
