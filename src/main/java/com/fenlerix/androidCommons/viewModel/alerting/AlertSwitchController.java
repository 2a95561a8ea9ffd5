/*
 * Turns a position provider's enabled flag into an alert confirmation controller. It registers
 * itself with the provider on construction, stores each enabled change and calls onChanged on
 * every registered listener. isActive reports the last stored value, which is false until the
 * first change. dispose unregisters from the provider and drops all listeners. Availability,
 * position and status updates are ignored.
 */
package com.fenlerix.androidCommons.viewModel.alerting;

import com.fenlerix.coyote.positioning.Position;

import java.util.ArrayList;

import app.measure.Speed2;
import app.positioning.listener.PositionProvider;

public final class AlertSwitchController implements AlertConfirmationController, PositionProvider.PositionProviderListener {
    private boolean enabled;
    private ArrayList listeners = new ArrayList();
    private PositionProvider source;

    public AlertSwitchController(PositionProvider positionProvider) {
        this.source = positionProvider;
        positionProvider.addListener(this);
    }

    @Override
    public void addListener(Listener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void dispose() {
        this.source.removeListener(this);
        this.listeners.clear();
    }

    @Override
    public boolean isActive() {
        return this.enabled;
    }

    @Override
    public void onAvailabilityChanged(boolean enabled2) {
    }

    @Override
    public void onEnabledChanged(boolean enabled2) {
        // The flag is stored before listeners run, so a listener calling isActive already sees the
        // new value. Listeners run on the thread that delivered the change.
        this.enabled = enabled2;
        for (AlertConfirmationController.Listener listener : (ArrayList<AlertConfirmationController.Listener>) this.listeners) {
            listener.onChanged();
        }
    }

    @Override
    public void onPositionChanged(Position position) {
    }

    @Override
    public void onStatusChanged(Speed2 speed) {
    }

    @Override
    public void removeListener(Listener listener) {
        this.listeners.remove(listener);
    }
}
