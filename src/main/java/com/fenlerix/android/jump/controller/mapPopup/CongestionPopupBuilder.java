/*
 * Draws the popup for a congestion POI: a themed background stretched over a 168 x 121.7 dp
 * bitmap, with a centred row showing a traffic-jam icon, an "average speed" title, the speed value
 * and its unit. The speed comes from the POI's distance in metres over its duration in seconds,
 * shown in km/h; for example, 1000 m over 120 s is 30 km/h. The row is laid out and drawn by
 * MapPoiPopupPainterHelper.drawElements.
 */
package com.fenlerix.android.jump.controller.mapPopup;

import com.fenlerix.android.frontend.R;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.android.jump.view.component.PoiOnHereMap;
import com.fenlerix.coyote.commons.Distance;
import com.fenlerix.coyote.commons.Duration;
import com.fenlerix.coyote.commons.Speed;

public class CongestionPopupBuilder implements MapPopupBuilder {
    @Override
    public final Bitmap buildPopup(MapPoiPopupPainterHelper helper, ThemeViewModel themeViewModel, PoiOnHereMap.PoiOnMapInfo infos) {
        final BitmapDrawable bgImage = (BitmapDrawable) themeViewModel.getCongestionPopupBackground();

        Bitmap bitmap = helper.createCanvasBitmap(168f, 121.7f);
        Canvas canvas = new Canvas(bitmap);
        // The whole background image is scaled to cover the full bitmap, whatever its intrinsic
        // size.
        canvas.drawBitmap(bgImage.getBitmap(), new Rect(0, 0, bgImage.getIntrinsicWidth(), bgImage.getIntrinsicHeight()), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);

        String title = helper.getString(R.string.average_speed_short);
        String sinceMinutesValue = String.valueOf(Speed.fromDistanceOver(Distance.ofMeters(infos.getDistance()), Duration.ofSeconds(infos.getDuration())).getKmh());
        String value2 = helper.getString(R.string.speed_unit);

        BitmapDrawable trafficJamBitmapDrawable = (BitmapDrawable) themeViewModel.getTrafficJamIcon();
        int valueColor = themeViewModel.getPopupValueColor();
        // drawElements reads exactly seven elements, so this array must keep seven entries;
        // spacers separate the icon and each text.
        DrawElement[] elements = {
                new BitmapElement(trafficJamBitmapDrawable.getBitmap()),
                new SpacerElement(),
                new TextElement(title, themeViewModel.getPopupTitleColor(), 14.3f),
                new SpacerElement(),
                new TextElement(sinceMinutesValue, valueColor, 19.1f),
                new SpacerElement(),
                new TextElement(value2, valueColor, 11.5f),
        };
        helper.drawElements(canvas, elements);
        return bitmap;
    }
}
