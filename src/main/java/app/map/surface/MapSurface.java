package app.map.surface;

import android.graphics.Rect;
import android.util.Size;
import android.view.SurfaceHolder;

/**
 * Component in charge of setting surface, viewport and safe area to navigation map.
 * Also provides {@link #stop()} and {@link #destroy()}.
 */
public interface MapSurface {
    /**
     * Set a viewport.
     */
    void setViewport(Rect viewport);

    /**
     * Stop map.
     */
    void stop();

    /**
     * Destroy map object.
     */
    void destroy();

    /**
     * Set a safe area.
     */
    void setSafeArea(Rect safeArea);

    /**
     * Set surface to be rendered on.
     */
    void setSurface(SurfaceHolder surfaceHolder, Size size);
}
