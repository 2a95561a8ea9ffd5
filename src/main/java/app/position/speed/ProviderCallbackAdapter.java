/*
 * Bridges provider samples to a PositionManager: each sample passed to onProviderSample is fanned
 * out to that manager's sample observers on the calling thread.
 */
package app.position.speed;

import app.positioning.model.DynamicPositionHolder;

public final class ProviderCallbackAdapter implements PositionSourceRegistry.ProviderCallback {

    public final PositionManager manager;

    public ProviderCallbackAdapter(PositionManager manager) {
        this.manager = manager;
    }

    public void onProviderSample(DynamicPositionHolder positionHolder) {
        // Envoi le sample à ses observers
        PositionManager.dispatchSample(manager, positionHolder);
    }
}
