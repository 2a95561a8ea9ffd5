/*
 * Shows the popup's index as a bold label: bind stores the index, and draw prints it at the point
 * the layout supplies.
 */
package app.mapobjects;

import android.graphics.Canvas;
import android.graphics.PointF;

import app.guidance.icons.GuidanceIconSet;
import app.mappopup.MapPopupGroup.PopupContentState;

public final class ConfirmationNumberDelegate implements PopupDelegate {
    private int confirmationNumber;

    @Override
    public final boolean isWide() {
        return false;
    }

    @Override
    public final void draw(Canvas canvas, GuidanceIconSet guidanceIconSet, PopupCanvas context, PointF pointF) {
        // With a null point, which single-delegate layouts pass, nothing is drawn.
        if (pointF != null) {
            context.drawLabel(canvas, pointF, String.valueOf(this.confirmationNumber), null);
        }
    }

    @Override
    public final void bind(PopupContentState popupContentState) {
        this.confirmationNumber = popupContentState.getIndex();
    }
}
