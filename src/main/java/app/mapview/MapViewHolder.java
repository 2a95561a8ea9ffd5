/*
 * Holds a View and a CoyoteMapView that are set in the constructor.
 */
package app.mapview;

import android.view.View;

import com.fenlerix.coyote.maps.views.map.CoyoteMapView;

public final class MapViewHolder {
  private View mapView;
  private CoyoteMapView view;

  public MapViewHolder(View mapView, CoyoteMapView view) {
    this.mapView = mapView;
    this.view = view;
  }
  /**
   * Returns the CoyoteMapView passed second; getView returns the View passed first.
   */
  public final CoyoteMapView getMapView() {
    return this.view;
  }
  public final View getView() {
    return this.mapView;
  }
}
