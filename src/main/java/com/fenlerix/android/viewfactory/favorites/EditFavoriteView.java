/*
 * Groups the views of the favorite editing screen: a container, a map view and a text field, all
 * passed in at construction. Getters expose the map view and the text field; the container is only
 * stored.
 */
package com.fenlerix.android.viewfactory.favorites;

import android.view.ViewGroup;
import android.widget.EditText;

import com.fenlerix.android.jump.view.here.CoyoteHereMapView;

/**
 * Root view of favorite edition.
 */
public class EditFavoriteView {
    private CoyoteHereMapView mapView;
    private ViewGroup container;
    private EditText editText;
    public EditFavoriteView(ViewGroup container, CoyoteHereMapView mapView, EditText editText) {
        this.container = container;
        this.mapView = mapView;
        this.editText = editText;
    }

    public final CoyoteHereMapView getMapView() {
        return mapView;
    }

    public final EditText getEditText() {
        return editText;
    }
}
