/*
 * Draws the getMinutesPart value of the bound duration with a "min" suffix, at a slot position
 * given by the popup builder.
 */
package com.fenlerix.coyote.maps.views.mappopup;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel;
import com.fenlerix.coyote.maps.services.marker.PoiElement;
import com.fenlerix.utils.commons.Duration;

public class CrossingTimeDelegate implements MapPopupElementDelegate {

    private Duration duration;

    @Override
    public boolean requiresFullLayout() {
        return false;
    }

    @Override
    public void draw(Canvas canvas, MapThemeViewModel theme, MapPoiPopupPainterHelper painterHelper, PointF position) {
        // A null position, which is passed when this is the sole delegate, draws nothing.
        if (position != null) {
            painterHelper.drawPopupText(canvas,position, String.valueOf(duration.getMinutesPart()), "min");
        }
    }

    @Override
    public void bindInfo(PoiElement.PoiElementInfo info) {
        // bindInfo must come before any draw with a position, since draw dereferences duration.
        this.duration = info.getDuration();
    }
}
