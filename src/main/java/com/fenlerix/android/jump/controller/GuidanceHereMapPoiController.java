/*
 * Shows POIs found along the current HERE route on an attached map. Attaching registers for live
 * zone count broadcasts and, in GUIDANCE mode only, for route updates; detaching undoes both. A
 * new route or a changed live zone count clears the map objects and POIs, then converts the route
 * geometry to LatLon chunks and runs a RouteGeometryTask on them. displayRoutePois takes
 * GuidanceRouteDisplay entries and adds or updates the matching POI markers.
 */
package com.fenlerix.android.jump.controller;

import com.lordevia.android.view.PoiDisplayHelper.ImageType;
import com.lordevia.service.android.Settings;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.jump.service.here.listener.RouteListener;
import com.fenlerix.android.jump.view.component.PoiOnHereMap;
import com.fenlerix.android.jump.view.component.PoiOnHereMap.PoiOnMapInfo;
import com.fenlerix.android.ui.broadcast.LiveZonesCountBroadcastReceiver;
import com.fenlerix.android.ui.broadcast.LiveZonesCountBroadcastReceiver.ILiveZonesCountListener;
import com.fenlerix.coyote.commons.DateTime;
import com.fenlerix.coyote.services.tasks.DelayedTaskService;
import com.fenlerix.library.common.model.alertprofile.AlertMapDisplayProfile.DisplayTypeMode;
import com.fenlerix.library.common.model.guidance.GuidanceRouteDisplay;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.routing.Route;
import com.rennorex.location.LatLon;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class GuidanceHereMapPoiController extends AbstractMapPoiController implements RouteListener, ILiveZonesCountListener
{
    /**
     * Latest geometry task; cancelled in onBeforeDetach before its POIs are cleared.
     */
    private RouteGeometryTask routeGeometryTask;
    final Settings  settings;
    /**
     * Latest route from onRouteComputed; null means onAfterAttach draws nothing.
     */
    private Route route;

    private LiveZonesCountBroadcastReceiver liveZonesReceiver;

    /**
     * The live zones receiver is created here but registered only in attachMap.
     */
    public GuidanceHereMapPoiController(DisplayTypeMode dispTypeMode,DelayedTaskService dts) {
        super(dispTypeMode,dts);
        settings = CoyoteApplication.getInstance().getSettings();
        route = null;
        liveZonesReceiver = new LiveZonesCountBroadcastReceiver(this);
    }

    /**
     * Defaults to GUIDANCE, the only mode that subscribes to route updates.
     */
    public GuidanceHereMapPoiController(DelayedTaskService dts) {
        this(DisplayTypeMode.GUIDANCE,dts);
    }

    /**
     * The attached check makes repeated attaches a no-op, so listeners are not registered twice.
     */
    @Override
    public synchronized final void attachMap(Map map) {
        if(!attached) {
            super.attachMap(map);
            if(displayTypeMode == DisplayTypeMode.GUIDANCE){
                ICoyoteNewApplication.instance().getGuidanceService().addRouteListener(this);
            }
            CustomLocalBroadcastManager.getInstance().registerReceiver(liveZonesReceiver, LiveZonesCountBroadcastReceiver.getIntentFilter());

        }

    }

    @Override
    public synchronized final void detachMap() {
        if(attached) {
            super.detachMap();
            if(displayTypeMode == DisplayTypeMode.GUIDANCE) {
                ICoyoteNewApplication.instance().getGuidanceService().removeRouteListener(this);
            }
            CustomLocalBroadcastManager.getInstance().unregisterReceiver(liveZonesReceiver);
        }
    }

    /**
     * Rebuilds from scratch: clears the current POIs, then recomputes them from the stored route.
     */
    private void refreshZoomVisibility() {
        onBeforeDetach();
        onAfterAttach();
    }

    @Override
    protected final void onBeforeDetach() {
        if (routeGeometryTask != null) {
            routeGeometryTask.cancel(true);
        }
        removeAllMapObjects();
        clearPois();
    }

    /**
     * Needs an attached map and a route; otherwise nothing is drawn.
     */
    @Override
    protected final void onAfterAttach() {
        if (attached && map != null && route != null) {
            List<GeoCoordinate> coordinates = route.getRouteGeometry();
            List<LatLon> localCoordinates = new ArrayList<>();
            for(GeoCoordinate coordinate:coordinates){
                localCoordinates.add(new LatLon(coordinate.getLatitude(),coordinate.getLongitude()));
            }
            routeGeometryTask = new RouteGeometryTask(this);
            int total = localCoordinates.size();
            // Always at least one bucket. For 2500 points this gives 3 chunks: indexes 0–999,
            // 999–1998 and 1998–2499. Exactly 1000 points gives 2 chunks, the second holding only
            // point 999; 0 points gives one empty chunk.
            int buckets = (total + 1000) / 1000;
            List[] argParams = new List[buckets];
            int idx = 0;
            // Split the geometry in chunks of at most 1000 points, consecutive chunks sharing one point
            for(int i = 0; i < buckets; i++)
            {
                argParams[i] = new ArrayList<>();
                int max = 0;
                while(max < 1000 && idx < total)
                {
                    argParams[i].add(localCoordinates.get(idx));
                    max++;
                    idx++;
                }
                idx--;
            }
            routeGeometryTask.execute(argParams);
        }
    }

    @Override
    public final void onLiveZonesCountChanged(int count) {
        refreshZoomVisibility();
    }

    /**
     * A null route only clears the map; otherwise everything is redrawn for the new route.
     */
    @Override
    public final void onRouteComputed(Route route) {
        this.route = route;
        if (route==null){
            onBeforeDetach();
        }
        else{
            refreshZoomVisibility();
        }
    }

    /**
     * Runs under the pois lock and only while attached. Entries whose VR has fewer than two points
     * are skipped, and any existing marker with the same id is passed in so it can be updated in
     * place; the same ids vector is shared across all addOrUpdatePoi calls.
     */
    void displayRoutePois(List<GuidanceRouteDisplay> displays) {
        synchronized (pois) {
            if (attached) {
                Vector<String> ids = new Vector<>();
                for (GuidanceRouteDisplay display : displays) {
                    String id = display.getId();
                    List<LatLon> vr = display.getVR();
                    PoiOnHereMap poi = pois.get(id);
                    if (vr.size() >= 2) {
                        PoiOnMapInfo info = new PoiOnMapInfo();
                        info.setConfirmationCount(display.getConfirmationCount());
                        info.setCountryCode(display.getCountryCode());
                        info.setJamDuration(display.getJamDuration());
                        info.setLength(display.getLength());
                        info.setLastConfirmationDate(DateTime.of(display.getLastConfirmationDate()));
                        info.setSpeedLimit(display.getSpeedLimit());
                        info.setPoi(display.getPoi());
                        addOrUpdatePoi(id, info, poi, vr, ImageType.POI, ids);
                    }
                }
            }
            return;
        }
    }

}
