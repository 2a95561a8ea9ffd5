/*
 * Produces a 101 by 112.5 density-scaled popup bitmap that shows only the number of content
 * entries over the night icon stretched to fill it. Unlike the other layouts, it ignores the
 * delegate list.
 */
package app.mapobjects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import app.guidance.icons.GuidanceIconSet;
import app.mappopup.MapPopupGroup.PopupContentState;

import java.util.List;

public final class CountLayout implements LayoutRenderer {
    @Override
    public final Bitmap render(PopupCanvas popupCanvas, GuidanceIconSet guidanceIconSet, PopupContentState popupContentState, List list) {
        BitmapDrawable bitmapDrawable = (BitmapDrawable) guidanceIconSet.getIconDrawableNight();
        Bitmap result = popupCanvas.createBitmap(101.0f, 112.5f);
        Canvas canvas = new Canvas(result);
        Bitmap bitmap = bitmapDrawable.getBitmap();
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, result.getWidth(), result.getHeight()), null);
        // The count is vertically centered around 50.4 scaled units from the top.
        popupCanvas.drawCount(canvas, 50.4f, popupContentState.getContent().size());
        return result;
    }
}
