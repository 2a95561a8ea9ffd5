/*
 * Receives scout road, zone, global and reset events. Each event first writes into the shared
 * ScoutInformationModel, then calls the matching method on every registered listener. The ValriLin
 * arrives later through the CoyoteFuture callback onResult. Until then updateServiceRegistration
 * returns early and the registered flag stays false. Every listener change re-runs
 * updateServiceRegistration, which flips the flag together with the add or remove call on the
 * ValriLin.
 */
package com.fenlerix.android.icoyote.services.scouts;

import androidx.annotation.Nullable;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.settings.model.AdvancedSettings;
import com.fenlerix.coyote.model.scout.ScoutInformationModel;
import com.fenlerix.coyote.services.scout.ScoutInformationService;
import com.fenlerix.library.common.listener.scouts.ScoutDataListener;
import com.fenlerix.library.common.model.scouts.ScoutRoadModel;
import com.fenlerix.library.common.model.scouts.ScoutZoneModel;
import com.fenlerix.utils.CoyoteFuture;
import com.fenlerix.utils.commons.Distance;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Relays scout data from the ValriLin to listeners and keeps the ScoutInformationModel
 * current. It subscribes to the service only while listeners exist and only after onResult has
 * supplied the service.
 */
public class DefaultScoutInformationService implements ScoutInformationService, ScoutDataListener, CoyoteFuture.CoyoteFutureListener {

    // Registration to actual scout services
    private boolean registered = false;
    /**
     * addListener keeps this list free of duplicates.
     */
    private final List<ScoutInformationServiceChangedListener> listeners = new ArrayList<>();
    /**
     * Built with this service as its argument and returned as-is by getScoutInformationModel.
     */
    private final ScoutInformationModel model = new ScoutInformationModel(this);
    private ValriLin valriLin;
    /**
     * Read on every road event for the option to count scouts on both ways.
     */
    private AdvancedSettings settings;

    public DefaultScoutInformationService(AdvancedSettings settings) {
        this.settings = settings;
    }

    /**
     * The model is updated before listeners are told, so a listener that reads the model sees the
     * new quality.
     */
    private void notifyGlobalUpdated(int quality) {
        model.setQuality(quality);
        if(!this.listeners.isEmpty()) {
            for(ScoutInformationServiceChangedListener listener : listeners) {
                listener.onQualityChanged(quality);
            }
        }
    }

    /**
     * Compares the flag with whether any listener exists. It subscribes on the first listener,
     * unsubscribes once the list is empty and otherwise does nothing, so the ValriLin never gets
     * this listener twice.
     */
    private void updateServiceRegistration() {
        if(this.valriLin ==null)  {
            // not ready yet
            return;
        }
        if(!registered && !this.listeners.isEmpty()) {
            // start ScoutsServices
            registered = true;
            this.valriLin.addScoutDataListener(this);
        } else if(registered && this.listeners.isEmpty()) {
            // stop ScoutServices
            registered = false;
            this.valriLin.removeScoutDataListener(this);
        }
    }

    @Override
    public void addListener(@Nullable ScoutInformationServiceChangedListener listener) {
        // A duplicate is ignored, but registration is still re-evaluated.
        if(!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
        this.updateServiceRegistration();
    }

    @Override
    public void removeListener(@Nullable ScoutInformationServiceChangedListener listener) {
        if(this.listeners.contains(listener)) {
            this.listeners.remove(listener);
        }
        this.updateServiceRegistration();
    }

    @Override
    public ScoutInformationModel getScoutInformationModel() {
        return model;
    }

    @Override
    public void onResult(@NotNull Object result) {
        // The result must be a ValriLin, or the cast throws ClassCastException.
        this.valriLin =(ValriLin) result;
        // Subscribes at once if listeners were added before the ValriLin was known.
        if(this.listeners.size()>0) {
            this.updateServiceRegistration();
        }
    }

    // Scout list listener interface
    @Override
    public void on_scout_global_updated(int quality) {
          notifyGlobalUpdated(quality);
    }

    @Override
    public void on_scout_reset() {
        model.reset();
        if (!this.listeners.isEmpty()) {
            for (ScoutInformationServiceChangedListener listener : listeners) {
                listener.onReset();
            }
        }
    }

    @Override
    public void on_scout_road(ScoutRoadModel scoutRoadModel) {
        // should count scout on both sides
        boolean countScoutOnBothWays = false;
        // A null setting keeps the default of counting only scouts on the same way.
        if(settings.countScoutsOnBothWays().get()!=null){
            countScoutOnBothWays = settings.countScoutsOnBothWays().get();
        }

        int sameWayCount = scoutRoadModel.getScoutsCountOnSameWay();
        int oppositeWayCount = scoutRoadModel.getScoutsCountOnOppositeWay();

        // Example: 3 same-way and 2 opposite-way scouts give 5 with the option on and 3 with it
        // off. The closest distance is always the same-way one.
        if(countScoutOnBothWays){
            sameWayCount = sameWayCount+oppositeWayCount;
        }

        Distance sameWayClosestScoutDistance = Distance.fromMetersInt(scoutRoadModel.getDistanceWithClosestSameWayScout());

        int sameWayQuality = scoutRoadModel.getScoutQualityOnSameWay();
        int oppositeWayQuality = scoutRoadModel.getScoutQualityOnOppositeWay();

        // With both ways counted, the quality is the larger side: 2 and 4 give 4. A negative
        // result is then raised to 0.
        int qualityOfAllScouts = sameWayQuality;
        if(countScoutOnBothWays){
            qualityOfAllScouts = Math.max(sameWayQuality,oppositeWayQuality);
        }

        qualityOfAllScouts = Math.max(0,qualityOfAllScouts);
        model.setRoadScouts(sameWayCount,sameWayClosestScoutDistance);
        if(!this.listeners.isEmpty()) {
            for (ScoutInformationServiceChangedListener listener : listeners) {
                listener.onRoadScoutsChanged(sameWayCount, sameWayClosestScoutDistance);
            }
        }
        notifyGlobalUpdated(qualityOfAllScouts);
    }

    @Override
    public void on_scout_zone(ScoutZoneModel scoutZoneModel) {
        // A zone count is the sum of the front, right and left counts. The zone radius is reported
        // as the distance.
        int totalCount = scoutZoneModel.getFrontCount()+scoutZoneModel.getRightCount()+scoutZoneModel.getLeftCount();
        Distance sameWayClosestScoutDistance = Distance.fromMetersInt(scoutZoneModel.getZoneRadius());
        // A negative zone quality is reported as 0.
        int qualityOfAllScouts = Math.max(0,scoutZoneModel.getQuality());

        model.setZoneScouts(totalCount,sameWayClosestScoutDistance);
        if(!this.listeners.isEmpty()) {
            for (ScoutInformationServiceChangedListener listener : listeners) {
                listener.onZoneScoutsChanged(totalCount, sameWayClosestScoutDistance);
            }
        }

        notifyGlobalUpdated(qualityOfAllScouts);
    }
}
