/*
 * Draws the popup for a static POI on a smaller 101 x 112.5 dp bitmap. The themed background is
 * stretched to fill it, and only the POI's number is drawn, centred horizontally at 50.4 dp down,
 * with no labels or element row.
 */
package com.fenlerix.android.jump.controller.mapPopup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.android.jump.view.component.PoiOnHereMap;

public class StaticPopupBuilder implements MapPopupBuilder {
    @Override
    public final Bitmap buildPopup(MapPoiPopupPainterHelper helper, ThemeViewModel themeViewModel, PoiOnHereMap.PoiOnMapInfo infos) {
        final BitmapDrawable bgImage = (BitmapDrawable) themeViewModel.getStaticPopupBackground();
        Bitmap bitmap = helper.createCanvasBitmap(101f, 112.5f);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bgImage.getBitmap(), new Rect(0, 0, bgImage.getIntrinsicWidth(), bgImage.getIntrinsicHeight()), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
        int number = infos.getNumber();
        helper.drawNumber(canvas, 50.4f, number);
        return bitmap;
    }
}
