package app.position.speed;

import com.fenlerix.coyote.positioning.model.DynamicMapPosition;

import schedulers.BackgroundExecutor;

/* package */ final class DefaultLocationSource implements LocationSource {

    private LocationListener2 listener;

    @Override
    public void emitPosition(DynamicMapPosition position) {
        // Si l'écouteur n'est pas défini, rien à faire
        if (listener != null) {
            // Casts to LocationSourceListener, the only listener type PositionManager installs,
            // because the manager reference is needed.
            LocationSourceListener myListener = (LocationSourceListener) listener;
            // Effectue un shift du thread pour traiter le position dans le thread
            // d'arrière plan.
            BackgroundExecutor.getInstance().execute(() ->
                    PositionManager.forwardToSmoother(myListener.manager, position)
            );
        }
    }

    @Override
    public void setListener(LocationListener2 listener) {
        // Null disables forwarding. PositionManager.stopSource passes null.
        this.listener = listener;
    }

    @Override
    public void stop() {
        // Rien à arrêter ici.
    }
}
