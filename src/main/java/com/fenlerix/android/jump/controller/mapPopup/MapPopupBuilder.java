/*
 * Builds a popup bitmap for one POI from the shared painter helper, the current theme and the
 * POI's info.
 */
package com.fenlerix.android.jump.controller.mapPopup;

import android.graphics.Bitmap;

import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.android.jump.view.component.PoiOnHereMap;

public interface MapPopupBuilder {
    Bitmap buildPopup(MapPoiPopupPainterHelper helper, ThemeViewModel themeViewModel, PoiOnHereMap.PoiOnMapInfo alert);
}
