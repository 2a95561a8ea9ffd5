/*
 * Keeps POI and alert markers on a HERE map in step with the current alert set and the display
 * profile. While attached, it listens for alert-set and profile updates. Each alert set is turned
 * into a PoiComputeTask that runs on its own thread, but only when map alerts or traffic display
 * is enabled in settings. When the "AlertMapDisplayConfig" profile changes, the map objects are
 * cleared and the last stored POIs are processed again.
 */
package com.fenlerix.android.jump.controller;

import com.lordevia.android.view.PoiDisplayHelper;
import com.lordevia.service.android.Settings;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.coyote.services.tasks.DelayedTaskService;
import com.fenlerix.library.common.listener.mappoi.AlertSetListener;
import com.fenlerix.library.common.listener.profile.UpdateProfileConfigListener;
import com.fenlerix.library.common.model.alertprofile.AlertMapDisplayProfile;
import com.fenlerix.library.common.model.mappoi.MapPoiModel;
import com.here.android.mpa.mapping.Map;

import java.util.ArrayList;
import java.util.List;

public class SimpleHereMapPoiController extends AbstractMapPoiController implements AlertSetListener, UpdateProfileConfigListener, Map.OnTransformListener {

    private static String LOG_TAG = "SimpleHereMapPoiController";

    private List<MapPoiModel> pois;
    private CoyoteApplication application2;
    private Settings settings;
    private Runnable poiTask;
    PoiDisplayHelper.ImageType imageType;

    /**
     * Defaults to the MAP display mode.
     */
    public SimpleHereMapPoiController(CoyoteApplication application, DelayedTaskService delayedTaskService) {
        this(application, AlertMapDisplayProfile.DisplayTypeMode.MAP, delayedTaskService);
    }

    public SimpleHereMapPoiController(CoyoteApplication coyoteApplication, AlertMapDisplayProfile.DisplayTypeMode hud_pop, DelayedTaskService delayedTaskService) {
        super(hud_pop, delayedTaskService);
        this.pois = new ArrayList<MapPoiModel>();
        this.application2 = coyoteApplication;
        this.settings = coyoteApplication.getSettings();
        this.imageType = PoiDisplayHelper.ImageType.POI;
    }

    @Override
    public final synchronized void attachMap(Map map) {
        if (!attached) {
            super.attachMap(map);
            ValriLin valriLin = application2.getValriLin();
            valriLin.addAlertSetListener(this);
            valriLin.addUpdateProfileListener("AlertMapDisplayConfig", this);
        }
    }

    @Override
    public final synchronized void detachMap() {
        if (attached) {
            super.detachMap();
            ValriLin valriLin = application2.getValriLin();
            valriLin.removeAlertSetListener(this);
            valriLin.removeUpdateProfileListener("AlertMapDisplayConfig", this);
        }
    }

    /**
     * If both settings are off, the stored POIs and task are left unchanged and no computation
     * runs.
     */
    private void startPoiComputation(List<MapPoiModel> pois) {
        boolean displayAlerts = this.settings.getBoolean("display_map_alerts");
        boolean displayTraffic = this.settings.getBoolean("display_traffic_on_map");
        if (displayAlerts || displayTraffic) {
            this.pois = pois;
            this.poiTask = new PoiComputeTask(this, pois, displayAlerts, displayTraffic);
            onAfterAttach();
        }
    }

    @Override
    protected final void onBeforeDetach() {
    }

    @Override
    protected final void onAfterAttach() {
        if (this.attached && this.poiTask != null) {
            new Thread(this.poiTask, "CoyThComputePois").start();
        }
    }

    @Override
    public void onCurrentAlertset(int zoom, List<MapPoiModel> pois) {
        startPoiComputation(pois);
    }

    @Override
    public void onAlertsetUpdated(int zoom, List<MapPoiModel> pois) {
        startPoiComputation(pois);
    }

    @Override
    public void onProfilesUpdated(String profileConfigName) {
        // The profile name is compared case-insensitively. The stored POIs are reprocessed,
        // subject to the same settings check as fresh alert sets.
        if (this.attached && "AlertMapDisplayConfig".equalsIgnoreCase(profileConfigName)) {
            removeAllMapObjects();
            clearPois();
            onCurrentAlertset(0, this.pois);
        }
    }
}
