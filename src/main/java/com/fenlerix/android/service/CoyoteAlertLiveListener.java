/*
 * Registers itself with the LibAlertingService when built and keeps the latest AlertLiveModel. On
 * each update it forwards that model's live count to every registered LiveZonesCountListener. A
 * listener added later is called at once with the cached count, or with -1 when no model has
 * arrived yet. Current and updated alerts follow the same path.
 */
package com.fenlerix.android.service;

import com.fenlerix.android.app.LibAlertingService;
import com.fenlerix.library.common.listener.alert.AlertLiveListener;
import com.fenlerix.library.common.listener.alert.AlertLiveZoneCountDispatcher;
import com.fenlerix.library.common.listener.alert.LiveZonesCountListener;
import com.fenlerix.library.common.model.alert.AlertLiveModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Retrieves alerts live count from lib and forwards it to the registered listeners.
 */
public class CoyoteAlertLiveListener implements AlertLiveListener, AlertLiveZoneCountDispatcher {

    /**
     * The list keeps insertion order and allows duplicates, so a listener added twice is called
     * twice on each update.
     */
    private List<LiveZonesCountListener> zoneCountListeners = new ArrayList<>();
    private AlertLiveModel liveModel;

    public CoyoteAlertLiveListener(LibAlertingService libAlertingService) {
        libAlertingService.addLiveListener(this);
    }

    @Override
    public void addAlertLiveZoneCountListener(LiveZonesCountListener zoneCountListener) {
        zoneCountListeners.add(zoneCountListener);
        if (liveModel != null) {
            zoneCountListener.onLiveZonesCountChanged(liveModel.getLiveCount());
        } else {
            zoneCountListener.onLiveZonesCountChanged(-1);
        }
    }

    @Override
    public void removeAlertLiveZoneCountListener(LiveZonesCountListener zoneCountListener) {
        zoneCountListeners.remove(zoneCountListener);
    }

    @Override
    public void onAlertLiveUpdated(AlertLiveModel alertLiveModel) {
        // The model is cached before the loop so that a listener added afterwards starts from this
        // count and not -1.
        this.liveModel = alertLiveModel;
        for (LiveZonesCountListener listener : zoneCountListeners) {
            listener.onLiveZonesCountChanged(alertLiveModel.getLiveCount());
        }
    }

    @Override
    public void onCurrentAlertLive(AlertLiveModel alertLiveModel) {
        onAlertLiveUpdated(alertLiveModel);
    }
}
