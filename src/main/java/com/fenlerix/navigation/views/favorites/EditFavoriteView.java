/*
 * Holds the edit text and map view of a favorite editor for callers. The container argument is
 * accepted but not kept.
 */
package com.fenlerix.navigation.views.favorites;

import android.view.ViewGroup;
import android.widget.EditText;

import com.fenlerix.coyote.maps.views.map.CoyoteMapView;

public class EditFavoriteView {

    private CoyoteMapView mapView;
    private EditText editText;

    public EditFavoriteView(ViewGroup container, EditText editText, CoyoteMapView mapView) {
        this.editText = editText;
        this.mapView = mapView;
    }

    public CoyoteMapView getMapView() {
        return mapView;
    }

    public EditText getEditText() {
        return editText;
    }
}
