/*
 * Renders the average crossing speed as one centered row inside a popup bitmap. bind copies a
 * distance and a duration from the popup state, and draw divides them into a speed and lays out
 * the icon, label, value and unit through PopupCanvas.layoutRow. bind must run before draw,
 * because both fields start null.
 */
package app.mapobjects;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;

import app.guidance.icons.GuidanceIconSet;
import app.measure.Distance2;
import app.measure.Duration2;
import app.measure.Speed2;
import app.mappopup.MapPopupGroup.PopupContentState;
import app.resource.StringResources;

public final class AverageSpeedDelegate implements PopupDelegate {
    private Distance2 averageSource;
    private Duration2 speedSource;

    @Override
    public final boolean isWide() {
        return true;
    }

    @Override
    public final void draw(Canvas canvas, GuidanceIconSet guidanceIconSet, PopupCanvas context, PointF pointF) {
        String label = context.getString(StringResources.average_speed_short);
        // Speed is meters divided by seconds, then truncated to km/h: 1000 m over 50 s gives 20
        // m/s, shown as "72". The point argument is ignored, since placement comes from layoutRow.
        String speedText = String.valueOf(Speed2.fromMetersPerSecond(this.averageSource.getMeters() / this.speedSource.getSeconds()).getTruncatedKilometersPerHour());
        String unit = context.getString(StringResources.speed_unit);
        BitmapDrawable bitmapDrawable = (BitmapDrawable) guidanceIconSet.getIconDrawableDefault();
        int iconOffset = guidanceIconSet.getIconOffset();
        context.layoutRow(canvas, new LayoutElement[]{new BitmapElement(bitmapDrawable.getBitmap()), new SpacerElement(), new TextElement(label, guidanceIconSet.getIconResId(), 14.3f), new SpacerElement(), new TextElement(speedText, iconOffset, 19.1f), new SpacerElement(), new TextElement(unit, iconOffset, 11.5f)});
    }

    @Override
    public final void bind(PopupContentState popupContentState) {
        this.averageSource = popupContentState.getTertiaryInfo();
        this.speedSource = popupContentState.getSecondaryInfo();
    }
}
