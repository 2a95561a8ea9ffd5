/*
 * Carries the canvas's density scaling to layout elements. Those elements cast their LayoutContext
 * to this type, so any other implementation fails with a ClassCastException.
 */
package app.mapobjects;

public final class ScaledContext implements LayoutElement.LayoutContext {
    public final PopupCanvas context;

    public final float scale(float f) {
        return this.context.scale(f);
    }

    public ScaledContext(PopupCanvas popupCanvas) {
        this.context = popupCanvas;
    }
}
