/*
 * Draws how long ago the bound timestamp was: the getMinutesPart value of the span from that
 * timestamp to the current server time, followed by a "min" suffix.
 */
package com.fenlerix.coyote.maps.views.mappopup;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel;
import com.fenlerix.coyote.maps.services.marker.PoiElement;
import com.fenlerix.coyoteInfrastructure.services.time.ServerTimeService;
import com.fenlerix.utils.commons.DateTime;
import com.fenlerix.utils.commons.Duration;

public class LastConfirmationDelegate implements MapPopupElementDelegate {

    private DateTime lastConfirmation;
    private ServerTimeService serverTimeService;

    /**
     * Package-private, so only classes in this package, such as
     * DefaultMapPopupElementDelegateMapper, can construct it.
     */
    LastConfirmationDelegate(ServerTimeService serverTimeService){
        this.serverTimeService = serverTimeService;
    }

    @Override
    public boolean requiresFullLayout() {
        return false;
    }

    @Override
    public void draw(Canvas canvas, MapThemeViewModel theme, MapPoiPopupPainterHelper painterHelper, PointF position) {
        // A null position, given when this is the sole delegate, skips drawing entirely.
        if (position != null) {
            // The current time is read at every draw rather than at bind, so a redrawn popup
            // reflects the time that has passed.
            DateTime now = DateTime.fromMillis(serverTimeService.getServerTime().getMillis());
            // lastConfirmation must already be bound because it is the start of the span.
            Duration duration = now.durationSince(lastConfirmation);
            painterHelper.drawPopupText(canvas, position, String.valueOf(duration.getMinutesPart()), "min");
        }
    }

    @Override
    public void bindInfo(PoiElement.PoiElementInfo info) {
        this.lastConfirmation = info.getTimestamp();
    }
}
