/*
 * One content item in a popup: bind copies its values from the popup state, draw paints them at an
 * optional point, and isWide reports its width class.
 */
package app.mapobjects;

import android.graphics.Canvas;
import android.graphics.PointF;

import app.guidance.icons.GuidanceIconSet;
import app.mappopup.MapPopupGroup.PopupContentState;

public interface PopupDelegate {
    void bind(PopupContentState popupContentState);

    void draw(Canvas canvas, GuidanceIconSet guidanceIconSet, PopupCanvas popupCanvas, PointF pointF);

    boolean isWide();
}
