/*
 * Pairs a view with a CoyoteMapView given at construction. Only the map view is exposed, through
 * its getter.
 */
package map.view;

import android.view.View;

import com.fenlerix.coyote.maps.views.map.CoyoteMapView;

public final class MapViewHolder {

    private final View view;
    private final CoyoteMapView mapView;

    public MapViewHolder(View view, CoyoteMapView coyoteMapView) {
        this.view = view;
        this.mapView = coyoteMapView;
    }

    public final CoyoteMapView getMapView() {
        return mapView;
    }

}
