/*
 * Draws a single marker on a MapController that it receives through map lifecycle callbacks. The
 * constructor registers for those callbacks, and from then on onMapCreated and onMapDestroyed set
 * and clear the map reference. render creates the marker on its first call and only moves it on
 * later calls. Any render call made while no map is held is logged and dropped.
 */
package app.map.markers2;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.map.core.MapLifecycleOwner;
import app.mappopup.MapPopupRenderer;
import com.fenlerix.coyote.maps.services.utils.MapOverlayType;
import com.fenlerix.coyote.positioning.Position;
import log.LogDelegate;
import map2.MapController;

public final class MarkerController implements MapPopupRenderer, MapLifecycleOwner.MapLifecycleCallback {

    private MapLifecycleOwner overlay;

    private MapController map ;

    /**
     * Created lazily by the first render that finds a map. It is not cleared in onMapDestroyed, so
     * a render on a later map reuses this marker with its original icon.
     */
    private HereMapMarker marker;

    public MarkerController(MapLifecycleOwner overlay) {
        this.overlay = overlay;
        // Registration happens before any map exists; destroy is the only place that undoes it.
        overlay.addCallback(this);
    }

    @Override
    public void show() {
        // Does nothing until both a marker and a map are present.
        if (marker != null && map != null)
            map.removeMarker(marker);
    }

    @Override
    public void render(Position position, Drawable icon) {
        if (map == null) {
            LogDelegate.INSTANCE.debug("Map is not initialized");
            return;
        }
        // The icon is used only on this first path, where it is cast to BitmapDrawable. For
        // example, render(p1, a) followed by render(p2, b) leaves icon a shown at p2.
        if (marker == null) {
            marker = new HereMapMarker();
            marker.setPosition(position);
            marker.setIconBitmap(((BitmapDrawable) icon).getBitmap());
            marker.setOverlayType(MapOverlayType.FOREGROUND_OVERLAY);
        } else {
            marker.setPosition(position);
        }
        // Reached on both the create path and the update path, so addMarker is called on every
        // render that finds a map.
        map.addMarker(marker);
    }

    @Override
    public void destroy() {
        // Only the callback registration is removed; the map and marker references stay as they
        // are.
        overlay.removeCallback(this);
    }

    @Override
    public void onMapCreated(MapController map) {
        this.map = map;
    }

    @Override
    public void onMapDestroyed() {
        this.map = null;
    }
}
