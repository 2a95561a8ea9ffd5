package location;

import app.measure.Distance2;

import navigation2.NavigationListenerRegistry;

/**
 * The scout information one view shows: how many scouts (other users) are ahead, how far the
 * closest one is, and the quality of the scout coverage. ScoutPresenter feeds its own instance
 * directly; the scout views wrap the registry (ScoutPresenter) in one of their own, which follows
 * it while a ScoutInformationListener is set.
 */
public final class LocationProvider implements NavigationListenerRegistry.NavigationListener {

    /**
     * Told whenever the scout information changes.
     */
    public interface ScoutInformationListener {
        void notifyChanged();
    }

    private final NavigationListenerRegistry registry;
    private ScoutInformationListener listener;
    private Integer scoutCount;
    private Distance2 scoutDistance;
    private Integer quality;
    private boolean zone = true;

    /**
     * @param registry the scout source this provider follows while a listener is set; the
     *                 registry's own provider follows nothing.
     */
    public LocationProvider(NavigationListenerRegistry registry) {
        this.registry = registry;
    }

    /**
     * Null stops following the registry.
     */
    public void setScoutInformationListener(ScoutInformationListener listener) {
        if (listener != null && this.listener == null) {
            registry.addListener(this);
        } else if (listener == null && this.listener != null) {
            registry.removeListener(this);
        }
        this.listener = listener;
    }

    /**
     * True once a scout count has been received since the last reset.
     */
    public boolean isScoutAvailable() {
        return scoutCount != null;
    }

    /**
     * The number of scouts ahead; null until known.
     */
    public Integer getSpeed() {
        return scoutCount;
    }

    /**
     * The distance of the closest scout (road) or the zone radius (zone); null until known.
     */
    public Distance2 getScoutDistance() {
        return scoutDistance;
    }

    /**
     * The scout coverage quality (0 and up); null until known.
     */
    public Integer getScoutValue() {
        return quality;
    }

    /**
     * True while the scouts are counted in a zone around the driver (false: on the road ahead).
     */
    public boolean isZone() {
        return zone;
    }

    public void updateRoadScouts(int count, Distance2 closestScout) {
        zone = false;
        scoutCount = count;
        scoutDistance = closestScout;
        notifyListener();
    }

    public void updateZoneScouts(int count, Distance2 zoneRadius) {
        zone = true;
        scoutCount = count;
        scoutDistance = zoneRadius;
        notifyListener();
    }

    public void updateQuality(int quality) {
        this.quality = quality;
        notifyListener();
    }

    public void reset() {
        scoutCount = null;
        scoutDistance = null;
        quality = null;
        notifyListener();
    }

    private void notifyListener() {
        ScoutInformationListener current = listener;
        if (current != null) {
            current.notifyChanged();
        }
    }

    // The registry's notifications (ScoutPresenter sends road scouts as inserted, zone scouts as
    // changed, the quality as removed and a reset as cleared).

    @Override
    public void onItemInserted(int count, Distance2 distance) {
        updateRoadScouts(count, distance);
    }

    @Override
    public void onItemChanged(int count, Distance2 distance) {
        updateZoneScouts(count, distance);
    }

    @Override
    public void onItemRemoved(int quality) {
        updateQuality(quality);
    }

    @Override
    public void onCleared() {
        reset();
    }
}
