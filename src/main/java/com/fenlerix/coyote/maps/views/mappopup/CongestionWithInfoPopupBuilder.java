/*
 * Builds a fixed-size popup bitmap: the theme's turn drawable is stretched over a 168 by 121.7 dp
 * canvas, then one or two delegates are drawn on top. A single delegate receives a null position.
 * Of the delegates in this package, only AverageCrossingSpeedDelegate, which centers its own row,
 * draws in that case. Otherwise the first two delegates fill a left slot and a right slot.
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

public class CongestionWithInfoPopupBuilder implements MapPopupBuilder {

    @Override
    public Bitmap build(MapPoiPopupPainterHelper painterHelper, MapThemeViewModel theme, PoiElement.PoiElementInfo info, boolean isPopupTappable, List <MapPopupElementDelegate> delegates ) {
        Drawable background = theme.getTurnDrawable();
        Bitmap bitmap = painterHelper.createBitmap(168f,121.7f);
        Canvas canvas = new Canvas(bitmap);
        // The cast requires the theme drawable to be a BitmapDrawable.
        Bitmap backgroundBitmap = ((BitmapDrawable)background).getBitmap();
        // The source rect covers the whole background and the destination covers the whole bitmap,
        // so the background is scaled to fill; at density 2 that is 336 by 243 px.
        canvas.drawBitmap(backgroundBitmap, new Rect(0,0,backgroundBitmap.getWidth(),backgroundBitmap.getHeight()), new Rect(0,0,bitmap.getWidth(),bitmap.getHeight()),null);
        if (delegates.size() == 1){
            MapPopupElementDelegate delegate = delegates.get(0);
            delegate.draw(canvas, theme, painterHelper, null);
        }else{
            // This branch needs at least two delegates because index 1 is read; delegates after
            // the second are not drawn.
            MapPopupElementDelegate delegate = delegates.get(0);
            // Slot positions are in dp and become the top-left of the delegate's text through
            // drawPopupText; 33.6 dp and 117 dp lie on either side of the 84 dp midline.
            PointF position = new PointF(33.6f,77.0f);
            delegate.draw(canvas, theme, painterHelper, position);

            delegate = delegates.get(1);
            position = new PointF(117.0f,77.0f);
            delegate.draw(canvas, theme, painterHelper, position);
        }
        return bitmap;
    }
}
