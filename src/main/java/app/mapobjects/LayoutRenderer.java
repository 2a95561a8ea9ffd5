/*
 * Turns popup state and a list of PopupDelegate objects into one finished bitmap, sized and drawn
 * through PopupCanvas.
 */
package app.mapobjects;

import android.graphics.Bitmap;

import app.guidance.icons.GuidanceIconSet;
import app.mappopup.MapPopupGroup.PopupContentState;

import java.util.List;

public interface LayoutRenderer {
    Bitmap render(PopupCanvas popupCanvas, GuidanceIconSet guidanceIconSet, PopupContentState popupContentState, List list);
}
