/*
 * Builds the confirmation popup bitmap on a 168 by 121.7 density-scaled canvas. The dense icon is
 * stretched to fill it, the content count is drawn near the top, and then one or two delegates
 * from the list are drawn.
 */
package app.mapobjects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import app.guidance.icons.GuidanceIconSet;
import app.mappopup.MapPopupGroup.PopupContentState;

import java.util.List;

public final class ConfirmationLayout implements LayoutRenderer {
    @Override
    public final Bitmap render(PopupCanvas popupCanvas, GuidanceIconSet guidanceIconSet, PopupContentState popupContentState, List list) {
        BitmapDrawable bitmapDrawable = (BitmapDrawable) guidanceIconSet.getIconDrawableDense();
        // At density 2.0 this gives a 336 by 243 pixel bitmap, since the int cast truncates 243.4.
        Bitmap result = popupCanvas.createBitmap(168.0f, 121.7f);
        Canvas canvas = new Canvas(result);
        Bitmap bitmap = bitmapDrawable.getBitmap();
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, result.getWidth(), result.getHeight()), null);
        popupCanvas.drawCount(canvas, 36.0f, popupContentState.getContent().size());
        // A single delegate gets a null point, so only a delegate that ignores the point draws
        // anything. Otherwise the first two are placed left and right, and any further ones are
        // skipped. An empty list makes get(0) throw.
        if (list.size() == 1) {
            ((PopupDelegate) list.get(0)).draw(canvas, guidanceIconSet, popupCanvas, null);
        } else {
            ((PopupDelegate) list.get(0)).draw(canvas, guidanceIconSet, popupCanvas, new PointF(33.6f, 77.0f));
            ((PopupDelegate) list.get(1)).draw(canvas, guidanceIconSet, popupCanvas, new PointF(117.0f, 77.0f));
        }
        return result;
    }
}
