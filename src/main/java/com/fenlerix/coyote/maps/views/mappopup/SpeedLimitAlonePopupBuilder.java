/*
 * Builds a speed-only popup bitmap: the theme's lane drawable is stretched over 101 by 112.5 dp,
 * and the info's getMetersPerSecondInt value is drawn large and horizontally centered, 50.4 dp
 * down.
 */
package com.fenlerix.coyote.maps.views.mappopup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel;
import com.fenlerix.coyote.maps.services.marker.PoiElement;

import java.util.List;

public class SpeedLimitAlonePopupBuilder implements MapPopupBuilder {

    @Override
    public Bitmap build(MapPoiPopupPainterHelper painterHelper, MapThemeViewModel theme, PoiElement.PoiElementInfo info, boolean isPopupTappable, List <MapPopupElementDelegate> shortDelegates ) {
        Drawable background = theme.getLaneDrawable();
        Bitmap bitmap = painterHelper.createBitmap(101,112.5f);
        Canvas canvas = new Canvas(bitmap);
        // The cast requires the lane drawable to be a BitmapDrawable.
        Bitmap backgroundBitmap = ((BitmapDrawable)background).getBitmap();
        // The background is scaled to the full bitmap; at density 3 that is 303 by 337 px.
        canvas.drawBitmap(backgroundBitmap, new Rect(0,0,backgroundBitmap.getWidth(),backgroundBitmap.getHeight()), new Rect(0,0,bitmap.getWidth(),bitmap.getHeight()),null);
        // The number's vertical middle sits at 50.4 dp, and values of 100 or more switch to the
        // smaller text size.
        painterHelper.drawSpeedValue(canvas, 50.4f, info.getSpeed().getMetersPerSecondInt());
        return bitmap;
    }
}
