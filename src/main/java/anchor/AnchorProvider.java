package anchor;

import android.graphics.PointF;

import com.fenlerix.coyote.maps.services.configuration.MapConfiguration;

/**
 * Where on the map view the current position is drawn, as fractions of the view's width and
 * height, for a map mode.
 */
public interface AnchorProvider {
    PointF getAnchor(MapConfiguration.MapMode mapMode);
}
