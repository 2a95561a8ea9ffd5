/*
 * Contract for one popup content element: bindInfo stores values from the POI info, then draw
 * renders them at a position chosen by the builder, which may be null.
 */
package com.fenlerix.coyote.maps.views.mappopup;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel;
import com.fenlerix.coyote.maps.services.marker.PoiElement;

public interface MapPopupElementDelegate {

    boolean requiresFullLayout();
    void draw(Canvas canvas, MapThemeViewModel theme, MapPoiPopupPainterHelper painterHelper, PointF position);
    void bindInfo(PoiElement.PoiElementInfo info);
}
