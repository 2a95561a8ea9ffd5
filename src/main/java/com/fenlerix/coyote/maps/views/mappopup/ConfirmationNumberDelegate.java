/*
 * Draws the rank from the bound popup info as plain text at a slot position chosen by the popup
 * builder, with no unit suffix.
 */
package com.fenlerix.coyote.maps.views.mappopup;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel;
import com.fenlerix.coyote.maps.services.marker.PoiElement;

public class ConfirmationNumberDelegate implements MapPopupElementDelegate {

    private int number;

    @Override
    public boolean requiresFullLayout() {
        return false;
    }

    @Override
    public void draw(Canvas canvas, MapThemeViewModel theme, MapPoiPopupPainterHelper painterHelper, PointF position) {
        // A null position, which the builders pass when this is the only delegate, draws nothing.
        if (position != null) {
            painterHelper.drawPopupText(canvas, position, String.valueOf(number), null);
        }
    }

    @Override
    public void bindInfo(PoiElement.PoiElementInfo info) {
        // Until bindInfo runs, number stays at its default of 0.
        this.number = info.getRank();
    }
}
