package app.position.speed;

/**
 * Listener de la source de position, rattaché au {@link PositionManager}.
 */
public final class LocationSourceListener implements LocationSource.LocationListener2 {

    /**
     * DefaultLocationSource reads this field to forward emitted positions to the manager's
     * smoother.
     */
    public final PositionManager manager;

    public LocationSourceListener(PositionManager manager) {
        this.manager = manager;
    }
}
