/*
 * Supplies the center ratio that MapHereConfiguration.getCenter returns when no override is set.
 */
package com.fenlerix.android.jump.view.here;

import android.graphics.PointF;

public interface MapTransformCenterRatioProvider {
    PointF getCenterRatio();
}
