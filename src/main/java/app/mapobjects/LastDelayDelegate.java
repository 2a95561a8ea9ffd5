/*
 * Shows how many minutes have passed since the bound time point, measured against the alerting
 * source's server time and labeled "min". The data source comes from the constructor and the time
 * point from bind, which must run before draw.
 */
package app.mapobjects;

import android.graphics.Canvas;
import android.graphics.PointF;

import alerting.AlertingDataSource;
import app.guidance.icons.GuidanceIconSet;
import app.measure.TimePoint;
import app.mappopup.MapPopupGroup.PopupContentState;

public final class LastDelayDelegate implements PopupDelegate {
    private TimePoint delaySource;
    private AlertingDataSource source;

    @Override
    public final boolean isWide() {
        return false;
    }

    @Override
    public final void draw(Canvas canvas, GuidanceIconSet guidanceIconSet, PopupCanvas context, PointF pointF) {
        if (pointF != null) {
            // Elapsed time is the server time minus the bound time point. Nothing is drawn without
            // a point.
            context.drawLabel(canvas, pointF, String.valueOf(TimePoint.fromMillis(this.source.getServerTime().getMillis()).durationSince(this.delaySource).getRoundedMinutesOfHour()), "min");
        }
    }

    @Override
    public final void bind(PopupContentState popupContentState) {
        this.delaySource = popupContentState.getPrimaryInfo();
    }

    LastDelayDelegate(AlertingDataSource alertingDataSource) {
        this.source = alertingDataSource;
    }
}
