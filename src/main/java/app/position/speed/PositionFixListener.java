package app.position.speed;

import app.positioning.provider.LocationProvider;

import com.fenlerix.coyote.positioning.model.DynamicMapPosition;

import schedulers.BackgroundExecutor;

/**
 * Écouteur des positions du fournisseur : met à jour la position
 * du {@link PositionManager}.
 */
public final class PositionFixListener implements LocationProvider.PositionListener {

    public final PositionManager manager;

    public PositionFixListener(PositionManager manager) {
        this.manager = manager;
    }

    /**
     * Returns immediately, and the manager is updated later on the background executor. Manager
     * state is not yet updated when this call returns.
     */
    @Override
    public void onPosition(DynamicMapPosition position, int quality) {
        // Exécute la mise à jour de la position dans le thread d'arrière plan
        BackgroundExecutor.getInstance().execute(() ->
                PositionManager.applyPosition(manager, position, quality));
    }
}
