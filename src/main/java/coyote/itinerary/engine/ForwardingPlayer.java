/*
 * Passes every AlertListPresenter call unchanged to the wrapped presenter and returns its result
 * as is. It keeps no state besides the delegate, so ordering, threading and lifecycle rules are
 * those of the delegate.
 */
package coyote.itinerary.engine;

import java.util.List;

import app.alerts.list.AlertListPresenter;
import app.navigation.state.NavigationState2;
import map.MapLayer;

public final class ForwardingPlayer implements AlertListPresenter {
    /**
     * Fixed at construction; with a null delegate, the first call fails with a
     * NullPointerException.
     */
    private final AlertListPresenter delegate;

    public ForwardingPlayer(AlertListPresenter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int appendAlerts(List<MapLayer> layers) {
        return delegate.appendAlerts(layers);
    }

    @Override
    public final void clearAlerts() {
        delegate.clearAlerts();
    }

    @Override
    public final boolean replaceAlerts(int oldStartDelta, List<NavigationState2> alertModels) {
        return delegate.replaceAlerts(oldStartDelta, alertModels);
    }

    @Override
    public final void insertAlerts(int startDelta, List<NavigationState2> alerts) {
        delegate.insertAlerts(startDelta, alerts);
    }

    @Override
    public final void destroy() {
        delegate.destroy();
    }

    /**
     * The view is attached to the delegate, so the delegate holds it, not this wrapper.
     */
    @Override
    public final void attachView(AlertListView view) {
        delegate.attachView(view);
    }

    @Override
    public final void loadAlerts() {
        delegate.loadAlerts();
    }

    @Override
    public final void updateAlerts(int startDelta, List<NavigationState2> alerts) {
        delegate.updateAlerts(startDelta, alerts);
    }

    @Override
    public final void pause() {
        delegate.pause();
    }

    @Override
    public final void resume() {
        delegate.resume();
    }
}
