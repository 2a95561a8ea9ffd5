/*
 * Shows the popup's secondary duration in minutes with a "min" unit, at the point given by the
 * layout. bind must run before draw.
 */
package app.mapobjects;

import android.graphics.Canvas;
import android.graphics.PointF;

import app.guidance.icons.GuidanceIconSet;
import app.measure.Duration2;
import app.mappopup.MapPopupGroup.PopupContentState;

public final class MinimumSpeedDelegate implements PopupDelegate {
    private Duration2 source;

    @Override
    public final boolean isWide() {
        return false;
    }

    @Override
    public final void draw(Canvas canvas, GuidanceIconSet guidanceIconSet, PopupCanvas context, PointF pointF) {
        // Skipped when the point is null, which single-delegate layouts pass.
        if (pointF != null) {
            context.drawLabel(canvas, pointF, String.valueOf(this.source.getRoundedMinutesOfHour()), "min");
        }
    }

    @Override
    public final void bind(PopupContentState popupContentState) {
        this.source = popupContentState.getSecondaryInfo();
    }
}
