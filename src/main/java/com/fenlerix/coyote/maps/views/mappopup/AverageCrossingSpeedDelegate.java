/*
 * Draws a popup row showing an average speed computed from a bound distance and duration. The row
 * holds a banner image, a short label, the whole km/h value and a unit string, laid out as one
 * horizontally centered line. bindInfo must run before draw, because draw reads both fields. draw
 * ignores its position argument and centers the row 77 dp down.
 */
package com.fenlerix.coyote.maps.views.mappopup;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.fenlerix.coyote.maps.R;
import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel;
import com.fenlerix.coyote.maps.services.marker.PoiElement;
import com.fenlerix.utils.commons.Distance;
import com.fenlerix.utils.commons.Duration;
import com.fenlerix.utils.commons.Speed;

public class AverageCrossingSpeedDelegate implements MapPopupElementDelegate {

    private Distance distance;
    private Duration duration;

    /**
     * Returns true, unlike the other delegates in this package.
     */
    @Override
    public boolean requiresFullLayout() {
        return true;
    }

    @Override
    public void draw(Canvas canvas, MapThemeViewModel theme, MapPoiPopupPainterHelper painterHelper, PointF position) {
        String averageSpeedString = painterHelper.getString(R.string.average_speed_short);
        // Average speed is distance over time; for example, 1000 m in 40 s gives 25 m/s before
        // conversion.
        double speedInMPS = distance.getMeters() / duration.getTotalSeconds();
        // The int cast truncates toward zero, so a value like 89.9 km/h is shown as 89.
        int speedInKPH = (int) Speed.fromMetersPerSecond(speedInMPS).getKilometersPerHour();
        String speedDisplayedString = String.valueOf(speedInKPH);
        String speedUnitString = painterHelper.getString(R.string.speed_unit);
        // drawElements measures these in order and places them side by side. The banner cast needs
        // the theme drawable to be a BitmapDrawable, otherwise a ClassCastException is thrown.
        DrawElement[] elements = {
                new ImageElement(((BitmapDrawable) theme.getBannerDrawable()).getBitmap(), 28.7f, 75.5f),
                new SpaceElement(3),
                new TextElement(averageSpeedString, theme.getStatusCode(), Typeface.BOLD, 14.3f, 95.3f),
                new SpaceElement(3),
                new TextElement(speedDisplayedString, theme.getAlpha(), Typeface.BOLD, 19.1f, 95.3f),
                new SpaceElement(3),
                new TextElement(speedUnitString, theme.getAlpha(), Typeface.BOLD, 11.5f, 95.3f),
        };
        painterHelper.drawElements(canvas, elements, 77.0f);
    }

    @Override
    public void bindInfo(PoiElement.PoiElementInfo info) {
        // Only the distance and duration are kept from the info, and draw needs both.
        this.distance = info.getDistance();
        this.duration = info.getDuration();
    }

}
