/*
 * Draws the popup for a live POI: a themed background on a 168 x 121.7 dp bitmap, the POI's number
 * centred horizontally at 36 dp down, a left value label, and on the right the time since the
 * POI's timestamp followed by "min". Both labels share a y of 77 dp, with the left one starting at
 * x 33.6 dp and the right one at x 117 dp.
 */
package com.fenlerix.android.jump.controller.mapPopup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.android.jump.view.component.PoiOnHereMap;
import com.fenlerix.coyote.commons.DateTime;
import com.fenlerix.coyote.commons.Duration;

public class LivePopupBuilder implements MapPopupBuilder {

    @Override
    public final Bitmap buildPopup(MapPoiPopupPainterHelper helper, ThemeViewModel themeViewModel, PoiOnHereMap.PoiOnMapInfo infos) {
        final BitmapDrawable bgImage = (BitmapDrawable) themeViewModel.getLivePopupBackground();

        Bitmap bitmap = helper.createCanvasBitmap(168f, 121.7f);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bgImage.getBitmap(), new Rect(0, 0, bgImage.getIntrinsicWidth(), bgImage.getIntrinsicHeight()), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);

        int number = infos.getNumber();
        helper.drawNumber(canvas, 36f, number);

        PointF leftPoint = new PointF(33.6f, 77f);
        String leftLabel = String.valueOf(infos.getLeftValue());
        helper.drawLabel(canvas, leftPoint, leftLabel, null);
        DateTime timeStamp = infos.getTimestamp();
        // Elapsed time is measured from now at the moment the popup is built, so the bitmap does
        // not update as time passes.
        Duration since = DateTime.now().minus(timeStamp);

        PointF rightPoint = new PointF(117f, 77f);
        String rightLabel = String.valueOf(since.getRoundedSecondsPart());
        String rightUnit = "min";
        helper.drawLabel(canvas, rightPoint, rightLabel, rightUnit);
        return bitmap;
    }
}
