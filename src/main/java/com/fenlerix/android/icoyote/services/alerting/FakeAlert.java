package com.fenlerix.android.icoyote.services.alerting;

import com.fenlerix.coyote.model.alerting.Alert;
import com.fenlerix.coyote.model.alerting.Alert$AlertListener;
import com.fenlerix.coyote.model.alerting.AlertFamily;
import com.fenlerix.coyote.model.alerting.AlertType;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Test alert that takes its type, family, texts and numeric values from an AlertModelWrapper but
 * keeps its own priority and its own listener list. Its constructor starts a timer that runs a
 * FakeAlertSpeedUpdateTask with this alert, first after one second and then every second. The
 * progress and listeners fields are package-visible, so code in the same package can change them.
 */
public class FakeAlert implements Alert {
    List<Alert$AlertListener> listeners = new ArrayList<>();
    /**
     * Initial priority of 70, returned by getPriority in place of the wrapper's progress.
     */
    int progress = 70;
    private AlertModelWrapper wrapper;

    public FakeAlert(AlertModelWrapper wrapper) {
        this.wrapper = wrapper;
        // Each instance creates its own Timer, which runs the task on that Timer's thread rather
        // than the caller's.
        new Timer().schedule(new FakeAlertSpeedUpdateTask(this), 1000, 1000);
    }

    @Override
    public final AlertType getType() {
        // A new POIAlertType is created on each call. Results still compare equal across calls
        // because POIAlertType compares POIs by identity.
        return new POIAlertType(this.wrapper.getPoiType());
    }

    @Override
    public final AlertFamily getFamily() {
        return this.wrapper.getFamily();
    }

    @Override
    public final int getPriority() {
        return this.progress;
    }

    @Override
    public final int getSpeedLimit() {
        return this.wrapper.getSpeedLimit();
    }

    @Override
    public final void addListener(Alert$AlertListener alertListener) {
        // Listeners are held here, not in the wrapper, so updates delivered to the wrapper do not
        // reach them through this list.
        this.listeners.add(alertListener);
    }

    @Override
    public final void removeListener(Alert$AlertListener alertListener) {
        this.listeners.remove(alertListener);
    }

    @Override
    public final String getTitle() {
        return this.wrapper.getTitle();
    }

    @Override
    public final String getDescription() {
        return this.wrapper.getDescription();
    }

    @Override
    public final double getLatitude() {
        return this.wrapper.getLatitude();
    }

    @Override
    public final double getLongitude() {
        return this.wrapper.getLongitude();
    }

    @Override
    public final int getStartDistance() {
        return this.wrapper.getStartDistance();
    }

    @Override
    public final int getEndDistance() {
        return this.wrapper.getEndDistance();
    }

    @Override
    public final int getMinValue() {
        return this.wrapper.getMinValue();
    }

    @Override
    public final int getMaxValue() {
        return this.wrapper.getMaxValue();
    }
}
