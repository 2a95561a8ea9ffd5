/*
 * Builds the standard popup bitmap on a 168 by 121.7 density-scaled canvas, with the frame icon
 * stretched over it and the delegates drawn on top. It matches the confirmation layout except that
 * no count is drawn.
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

public final class PopupLayout implements LayoutRenderer {
    @Override
    public final Bitmap render(PopupCanvas context, GuidanceIconSet guidanceIconSet, PopupContentState popupContentState, List list) {
        BitmapDrawable bitmapDrawable = (BitmapDrawable) guidanceIconSet.getIconDrawableFrame();
        Bitmap result = context.createBitmap(168.0f, 121.7f);
        Canvas canvas = new Canvas(result);
        Bitmap bitmap = bitmapDrawable.getBitmap();
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, result.getWidth(), result.getHeight()), null);
        // One delegate draws with a null point. With two or more, the first two are placed at 33.6
        // and 117 units across and 77 down. An empty list throws on get(0).
        if (list.size() == 1) {
            ((PopupDelegate) list.get(0)).draw(canvas, guidanceIconSet, context, null);
        } else {
            ((PopupDelegate) list.get(0)).draw(canvas, guidanceIconSet, context, new PointF(33.6f, 77.0f));
            ((PopupDelegate) list.get(1)).draw(canvas, guidanceIconSet, context, new PointF(117.0f, 77.0f));
        }
        return result;
    }
}
