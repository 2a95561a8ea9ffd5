/*
 * Builds a popup bitmap that combines a speed value with one or two info delegates. The theme's
 * selected drawable fills 168 by 121.7 dp, and the info's getMetersPerSecondInt value is centered
 * 36 dp down. The delegates then fill the lower part at the same slots used by
 * CongestionWithInfoPopupBuilder.
 */
package com.fenlerix.coyote.maps.views.mappopup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel;
import com.fenlerix.coyote.maps.services.marker.PoiElement;

import java.util.List;

public class SpeedLimitWithInfoPopupBuilder implements MapPopupBuilder {

    @Override
    public Bitmap build(MapPoiPopupPainterHelper painterHelper, MapThemeViewModel theme, PoiElement.PoiElementInfo info, boolean isPopupTappable, List <MapPopupElementDelegate> delegates ) {
        Drawable background = theme.getSelectedDrawable();
        Bitmap bitmap = painterHelper.createBitmap(168,121.7f);
        Canvas canvas = new Canvas(bitmap);
        // The cast requires the selected drawable to be a BitmapDrawable.
        Bitmap backgroundBitmap = ((BitmapDrawable)background).getBitmap();
        canvas.drawBitmap(backgroundBitmap, new Rect(0,0,backgroundBitmap.getWidth(),backgroundBitmap.getHeight()), new Rect(0,0,bitmap.getWidth(),bitmap.getHeight()),null);
        // The speed is drawn before the delegates, so anything they paint in the same area covers
        // it.
        painterHelper.drawSpeedValue(canvas, 36.0f, info.getSpeed().getMetersPerSecondInt());
        // A single delegate gets a null position; of the delegates in this package only
        // AverageCrossingSpeedDelegate draws then, as a centered row 77 dp down.
        if (delegates.size() == 1){
            MapPopupElementDelegate delegate = delegates.get(0);
            delegate.draw(canvas, theme, painterHelper, null);
        }else{
            // This branch needs at least two delegates because index 1 is read, and any after the
            // second are skipped; the slots sit left and right of the 84 dp midline.
            MapPopupElementDelegate delegate = delegates.get(0);
            PointF position = new PointF(33.6f,77.0f);
            delegate.draw(canvas, theme, painterHelper, position);

            delegate = delegates.get(1);
            position = new PointF(117.0f,77.0f);
            delegate.draw(canvas, theme, painterHelper, position);
        }
        return bitmap;
    }
}
