/*
 * Builds map polylines from HERE route results on a background thread and hands each finished
 * polyline to the UI side through publishProgress. onProgressUpdate adds it to the map and to the
 * collected list, and onPostExecute then passes that list to the listener unless the task was
 * cancelled. Only the first list in the arguments is read, and the route at highlightIndex is
 * drawn with the highlight colour above the others.
 */
package com.fenlerix.coyote.maps.here.services.utils;

import android.os.AsyncTask;

import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel;
import com.fenlerix.coyote.maps.here.views.HereMapPolyline;
import com.fenlerix.coyote.maps.services.Map;
import com.fenlerix.coyote.maps.services.listeners.PolylineComputingListener;
import com.fenlerix.coyote.maps.services.polyline.MapPolyline;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.RouteResult;
import com.rennorex.location.LatLon;

import java.util.ArrayList;
import java.util.List;

public class HerePolylineComputer extends AsyncTask {

    private int highlightIndex;
    private int normalColor;
    private int highlightColor;
    private Map map;
    /**
     * Filled by onProgressUpdate and read by onPostExecute, both of which AsyncTask runs on the
     * main thread.
     */
    private List<MapPolyline> polylines = new ArrayList<>();
    private PolylineComputingListener listener;

    public HerePolylineComputer(MapThemeViewModel mapThemeViewModel, Map map, int highlightIndex, PolylineComputingListener listener) {
        normalColor = mapThemeViewModel.getNormalRouteColor();
        highlightColor = mapThemeViewModel.getHighlightedRouteColor();
        this.listener = listener;
        this.map = map;
        this.highlightIndex = highlightIndex;
    }

    @Override
    protected Object doInBackground(Object[] lists) {
        List<RouteResult>[] algoRouteResultList = (List<RouteResult>[])lists;
        Thread.currentThread().setName("CoyATCompPolyLine");

        if (algoRouteResultList != null && algoRouteResultList.length > 0) {
            // Cancellation is checked before each route, so a cancelled task stops after the route
            // in progress.
            for (int i = 0; i < algoRouteResultList[0].size() && !isCancelled(); i++ ) {
                RouteResult routeResult = algoRouteResultList[0].get(i);
                HereMapPolyline hereMapPolyline = new HereMapPolyline();

                ArrayList<LatLon> ptList = new ArrayList<>() ;
                for(GeoCoordinate gc : routeResult.getRoute().getRouteGeometry()){
                    LatLon latLon = new LatLon(gc.getLatitude(), gc.getLongitude());
                    ptList.add(latLon);
                }
                hereMapPolyline.setLatLons(ptList);

                hereMapPolyline.setLineColor(i==highlightIndex ? highlightColor : normalColor);
                hereMapPolyline.setLineWidth(7);
                // With highlightIndex 1 and three routes, route 1 gets z-index 10 and routes 0 and
                // 2 get 0; an index outside the list highlights none.
                hereMapPolyline.setZIndex(i==highlightIndex ? 10 : 0);
                publishProgress(new MapPolyline[]{hereMapPolyline});
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute((Void)o);
        if (!isCancelled()) {
            listener.onPolylinesComputed(map, polylines);
        }
    }

    @Override
    protected void onProgressUpdate(Object[] mapPolylines) {
        MapPolyline mapPolyline = (MapPolyline) ((MapPolyline[])mapPolylines)[0];
        polylines.add(mapPolyline);
        map.addPolyline(mapPolyline);
    }
}
