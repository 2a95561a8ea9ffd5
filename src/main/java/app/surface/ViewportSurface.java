package app.surface;

import android.graphics.Rect;

// Permet de représenter une surface qui peut gérer son viewport
public interface ViewportSurface {

    /**
     * Limits the visible part of the surface to the given rectangle.
     */
    void setVisibleArea(Rect visibleArea);

    void destroy();
}
