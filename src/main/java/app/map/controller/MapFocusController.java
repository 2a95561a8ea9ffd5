/*
 * Contract to start, move the map focus point and tear down.
 */
package app.map.controller;

import android.graphics.PointF;

public interface MapFocusController {

    void onStart();

    void setFocusPoint(PointF focusPoint);

    void destroy();

}
