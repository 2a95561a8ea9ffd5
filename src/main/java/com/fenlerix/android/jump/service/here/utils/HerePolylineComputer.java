/*
 * Turns a list of route results into map polylines on a background thread and adds each one to the
 * map on the UI thread as it is published, through onProgressUpdate. After the loop, onPostExecute
 * hands the map and every collected polyline to the listener. The route at selectedIndex is
 * highlighted, and all others use the alternative color.
 */
package com.fenlerix.android.jump.service.here.utils;

import android.os.AsyncTask;

import com.fenlerix.android.jump.service.here.listener.PolylineComputingListener;
import com.fenlerix.theme.UIResourceManager;
import com.here.android.mpa.common.GeoPolyline;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapPolyline;
import com.here.android.mpa.routing.RouteResult;

import java.util.ArrayList;
import java.util.List;

public class HerePolylineComputer extends AsyncTask {

   /**
    * Filled only on the UI thread by onProgressUpdate, in route order, and read by onPostExecute.
    */
   private List<MapPolyline> mapPolylines = new ArrayList<>();
   private int selectedIndex;
   private PolylineComputingListener listener;
   private Map map;

   private int routeColor;
   private int alternativeColor;


   @Override
   @SafeVarargs
   protected final Object doInBackground(Object... params) {
      List<RouteResult>[] routeResultLists = (List<RouteResult>[]) params;
      Thread.currentThread().setName("CoyATCompPolyLine");
      if (routeResultLists != null && routeResultLists.length > 0) {
         // Only the first list passed to execute is used; further arguments are ignored.
         for (int i = 0; i < routeResultLists[0].size(); i++) {
            RouteResult routeResult = routeResultLists[0].get(i);
            MapPolyline mapPolyline = new MapPolyline(new GeoPolyline(routeResult.getRoute().getRouteGeometry()));
            mapPolyline.setLineColor(selectedIndex==i ? routeColor : alternativeColor);
            mapPolyline.setLineWidth(7);
            // With selectedIndex 1 and three routes, route 1 gets z-index 10 and draws above
            // routes 0 and 2; an index outside the list leaves every route at 0 with the
            // alternative color.
            mapPolyline.setZIndex(selectedIndex==i ? 10  : 0);
            mapPolyline.setPerspectiveEnabled(true);
            publishProgress(new MapPolyline[]{mapPolyline});
         }
         return null;
      } else {
         return null;
      }
   }

   @Override
   protected void onPostExecute(Object o) {
      super.onPostExecute((Void) o);
      listener.onPolylinesComputed(map, mapPolylines);
   }

   @Override
   protected void onProgressUpdate(Object[] values) {
      MapPolyline mapPolyline = ((MapPolyline[]) values)[0];
      mapPolylines.add(mapPolyline);
      map.addMapObject(mapPolyline);
   }

   public HerePolylineComputer(UIResourceManager uiResourceManager, Map map, int selectedIndex, PolylineComputingListener listener) {
      this.alternativeColor = uiResourceManager.getColor("ItineraryAlternativeColor");
      this.routeColor = uiResourceManager.getColor("ItineraryColor");
      this.listener = listener;
      this.map = map;
      this.selectedIndex = selectedIndex;
   }


}
