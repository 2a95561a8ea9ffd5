package mapposition;

import android.graphics.PointF;

import com.fenlerix.coyote.positioning.Position;

/**
 * Turns a point on the map view into the geographic position under it.
 */
public interface PositionListener {

    /**
     * The position under the screen point, or null while no map is shown.
     */
    Position getPositionAt(PointF screenPoint);
}
