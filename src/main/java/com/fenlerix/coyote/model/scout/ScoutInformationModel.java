/*
 * Mirrors the scout state reported by a ScoutInformationService: the index, distance and count of
 * scouts and whether the current one is active, with null meaning unknown or cleared. Service
 * callbacks update these fields and then notify the single model listener; setting a listener is
 * also what registers the model with the service, and setting null unregisters it.
 */
package com.fenlerix.coyote.model.scout;

import com.fenlerix.coyote.services.scout.ScoutInformationService;
import com.fenlerix.utils.commons.Distance;

public class ScoutInformationModel implements ScoutInformationService.ScoutInformationServiceChangedListener {
    private ScoutInformationService service;
    private Integer index = null;
    private Distance distance = null;
    private Integer count = null;
    private boolean active = false;

    public interface ScoutModelListener {
        void onScoutChanged();
    }

    private ScoutModelListener listener = null;

    public ScoutInformationModel(ScoutInformationService service) {
        this.service = service;
        // Seeds index, distance and count from the service's current model only when it has one;
        // active is not copied and starts false.
        if (service.getScoutInformationModel() != null) {
            this.index = service.getScoutInformationModel().index;
            this.index = service.getScoutInformationModel().index;
            this.distance = service.getScoutInformationModel().distance;
            this.count = service.getScoutInformationModel().count;
        }
    }


    @Override
    public void onScoutDetected(int scoutIndex, Distance distanceToScout) {
        index = scoutIndex;
        distance = distanceToScout;
        // Detection is the only callback that sets active to true; an update carrying the same
        // kind of data turns it back to false.
        active = true;
        if (listener != null) {
            listener.onScoutChanged();
        }
    }

    @Override
    public void onScoutCountChanged(int count) {
        this.count = count;
        if (listener != null) {
            listener.onScoutChanged();
        }
    }

    @Override
    public void onScoutUpdated(int scoutIndex, Distance distanceToScout) {
        index = scoutIndex;
        distance = distanceToScout;
        active = false;
        if (listener != null) {
            listener.onScoutChanged();
        }
    }

    @Override
    public void onScoutCleared() {
        index = null;
        distance = null;
        // Clearing also drops the count, so every getter except isActive returns null until the
        // next callback.
        count = null;
        active = false;
        if (listener != null) {
            listener.onScoutChanged();
        }
    }

    public Integer getIndex() {
        return index;
    }

    public Distance getDistance() {
        return distance;
    }

    public Integer getCount() {
        return count;
    }

    public boolean isActive() {
        return active;
    }

    public void setListener(ScoutModelListener listener) {
        if (listener == null) {
            service.removeListener(this);
            this.listener = null;
        } else {
            this.listener = listener;
            service.addListener(this);
        }
    }

}
