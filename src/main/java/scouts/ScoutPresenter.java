/*
 * Relays scout updates from a bound service to a LocationProvider and to NavigationListener
 * instances. The service subscription tracks the listener list: updateRegistration subscribes on
 * the first listener and unsubscribes after the last, and does nothing until onServiceBound
 * supplies the service. Road and zone updates each update the provider, notify listeners, then
 * report a quality clamped to at least zero.
 */
package scouts;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.settings.model.AdvancedSettings;
import com.fenlerix.library.common.listener.scouts.ScoutDataListener;
import com.fenlerix.library.common.model.scouts.ScoutRoadModel;
import com.fenlerix.library.common.model.scouts.ScoutZoneModel;

import java.util.ArrayList;
import java.util.Iterator;

import app.measure.Distance2;
import asset.copy.ScoutSourceProvider;
import location.LocationProvider;
import navigation2.NavigationListenerRegistry;

public final class ScoutPresenter implements NavigationListenerRegistry, ScoutDataListener, ScoutSourceProvider.ServiceBindingListener {
    /**
     * Holds NavigationListener objects; addListener keeps out null and duplicates.
     */
    private final ArrayList listeners;
    /**
     * Gets every count, quality and reset before listeners do; returned by getLocationProvider.
     */
    private final LocationProvider scoutRegistry;
    private AdvancedSettings advancedSettings;
    /**
     * Null until onServiceBound runs.
     */
    private ValriLin valriLin;
    /**
     * True while this object is subscribed to the service's scout data.
     */
    private boolean started;

    public ScoutPresenter(AdvancedSettings advancedSettings) {
        this.started = false;
        this.listeners = new ArrayList();
        this.scoutRegistry = new LocationProvider(this);
        this.advancedSettings = advancedSettings;
    }

    /**
     * The provider gets the quality even with no listeners; each listener gets it through
     * onItemRemoved.
     */
    private void notifyQuality(int quality) {
        this.scoutRegistry.updateQuality(quality);
        if (!this.listeners.isEmpty()) {
            Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                ((NavigationListenerRegistry.NavigationListener)iterator.next()).onItemRemoved(quality);
            }
        }
    }

    // Subscribes to scout data only while at least one listener is registered.
    private void updateRegistration() {
        if (this.valriLin == null) {
            return;
        }
        // E.g. the first addListener after binding subscribes; later adds find started true and
        // skip this.
        if (!this.started && !this.listeners.isEmpty()) {
            this.started = true;
            this.valriLin.addScoutDataListener(this);
            return;
        }
        // The last removeListener unsubscribes, so a later add subscribes again.
        if (this.started && this.listeners.isEmpty()) {
            this.started = false;
            this.valriLin.removeScoutDataListener(this);
        }
    }

    @Override
    public final void addListener(final NavigationListenerRegistry.NavigationListener navigationListener) {
        if (navigationListener != null && !this.listeners.contains(navigationListener)) {
            this.listeners.add(navigationListener);
        }
        // Runs even for a null or duplicate listener, where it changes nothing.
        this.updateRegistration();
    }

    @Override
    public final void removeListener(final NavigationListenerRegistry.NavigationListener navigationListener) {
        if (navigationListener != null && this.listeners.contains(navigationListener)) {
            this.listeners.remove(navigationListener);
        }
        this.updateRegistration();
    }

    @Override
    public final void onServiceBound(final Object o) {
        // Any non-ValriLin argument throws ClassCastException here.
        this.valriLin = (ValriLin)o;
        // With no listeners yet, subscribing waits for the first addListener.
        if (this.listeners.size() > 0) {
            this.updateRegistration();
        }
    }

    @Override
    public final void on_scout_reset() {
        this.scoutRegistry.reset();
        if (!this.listeners.isEmpty()) {
            final Iterator<NavigationListenerRegistry.NavigationListener> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onCleared();
            }
        }
    }

    @Override
    public final void on_scout_road(final ScoutRoadModel scoutRoadModel) {
        boolean includeOpposite;
        // A null setting counts as false.
        if (this.advancedSettings.getOppositeScout().get() != null) {
            includeOpposite = (boolean)this.advancedSettings.getOppositeScout().get();
        }
        else {
            includeOpposite = false;
        }
        int count = scoutRoadModel.getScoutsCountOnSameWay();
        final int scoutsCountOnOppositeWay = scoutRoadModel.getScoutsCountOnOppositeWay();
        // E.g. 3 same-way plus 2 opposite gives 5; the distance still comes from the closest
        // same-way scout.
        if (includeOpposite) {
            count += scoutsCountOnOppositeWay;
        }
        final Distance2 fromMeters = Distance2.fromMeters(scoutRoadModel.getDistanceWithClosestSameWayScout());
        final int scoutQualityOnSameWay = scoutRoadModel.getScoutQualityOnSameWay();
        final int scoutQualityOnOppositeWay = scoutRoadModel.getScoutQualityOnOppositeWay();
        int quality;
        // E.g. qualities 2 and 4 give 4 with the setting on, else 2.
        if (includeOpposite) {
            quality = Math.max(scoutQualityOnSameWay, scoutQualityOnOppositeWay);
        }
        else {
            quality = scoutQualityOnSameWay;
        }
        this.scoutRegistry.updateRoadScouts(count, fromMeters);
        if (!this.listeners.isEmpty()) {
            final Iterator<NavigationListenerRegistry.NavigationListener> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onItemInserted(count, fromMeters);
            }
        }
        // Quality is clamped to 0 and sent after the count.
        notifyQuality(Math.max(0, quality));
    }

    @Override
    public final void on_scout_zone(final ScoutZoneModel scoutZoneModel) {
        final int frontCount = scoutZoneModel.getFrontCount();
        final int rightCount = scoutZoneModel.getRightCount();
        final int leftCount = scoutZoneModel.getLeftCount();
        final Distance2 fromMeters = Distance2.fromMeters(scoutZoneModel.getZoneRadius());
        final int max = Math.max(0, scoutZoneModel.getQuality());
        // E.g. left 1, front 2, right 3 give 6 scouts within the zone radius.
        this.scoutRegistry.updateZoneScouts(leftCount + (frontCount + rightCount), fromMeters);
        if (!this.listeners.isEmpty()) {
            final Iterator<NavigationListenerRegistry.NavigationListener> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onItemChanged(leftCount + (frontCount + rightCount), fromMeters);
            }
        }
        notifyQuality(max);
    }

    @Override
    public final LocationProvider getLocationProvider() {
        return this.scoutRegistry;
    }

    @Override
    public final void on_scout_global_updated(final int n) {
        // Unlike road and zone quality, this value is not clamped.
        notifyQuality(n);
    }
}
