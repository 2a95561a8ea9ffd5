/*
 * Returns a PointF center ratio for a given map mode.
 */
package com.fenlerix.coyote.maps.services.utils;

import android.graphics.PointF;

import com.fenlerix.coyote.maps.services.configuration.MapConfiguration;

public interface MapTransformCenterRatioProvider {
    PointF getCenterRatio(MapConfiguration.MapMode mapInitMode);
}
