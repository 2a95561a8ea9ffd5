/*
 * Contract for rendering a complete POI popup into a Bitmap from the painter helper, theme, info,
 * a tappable flag and an ordered list of element delegates.
 */
package com.fenlerix.coyote.maps.views.mappopup;

import android.graphics.Bitmap;

import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel;
import com.fenlerix.coyote.maps.services.marker.PoiElement;

import java.util.List;

public interface MapPopupBuilder {
    Bitmap build(MapPoiPopupPainterHelper painterHelper, MapThemeViewModel theme, PoiElement.PoiElementInfo info, boolean isPopupTappable, List<MapPopupElementDelegate> delegates);
}
