/*
 * Paints a plain background colour instead of map content, skips frames while paused, and keeps
 * the map's view size in step with its own. Touches go through a GestureDetector to MapGesture as
 * tap, double tap, long press and drag-to-pan, and a tap also reports visible markers within 24 px
 * of the point. Pinch zoom, rotation and tilt are not recognised, unlike the SDK's MapView.
 */
package com.here.android.mpa.mapping;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.here.android.mpa.common.CopyrightLogoPosition;
import com.here.android.mpa.common.ViewObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/*
 * Stand-in for the map SDK class com.here.android.mpa.mapping.MapView (not served by any
 * registry); written from the app's calls. The view that shows a Map: it draws a plain background
 * (there is no map data to draw), gives the map its size, tells its render listeners about each
 * frame and size change, and turns touches into the map's gestures (tap, double tap, long press,
 * pan; a tap selects the markers drawn under it).
 */
public class MapView extends View {
    private static final int PLAIN_BACKGROUND = Color.rgb(0xE8, 0xE4, 0xDA);
    private static final float SELECT_RADIUS_PX = 24f;

    private Map map;
    private final MapGesture mapGesture = new MapGesture();
    private final List<OnMapRenderListener> renderListeners = new CopyOnWriteArrayList<>();
    private final Runnable redraw = this::postInvalidate;
    private final GestureDetector gestureDetector;
    private CopyrightLogoPosition copyrightLogoPosition = CopyrightLogoPosition.BOTTOM_CENTER;
    private Rect copyrightBoundaryRect;
    private int copyrightMargin;
    private boolean paused;
    private boolean drawing;
    private boolean panning;
    private boolean longPressing;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new Touches());
    }

    public void setMap(Map map) {
        if (this.map != null) {
            this.map.removeRedrawHook(redraw);
        }
        this.map = map;
        if (map != null) {
            map.setViewSize(getWidth(), getHeight());
            map.addRedrawHook(redraw);
        }
        invalidate();
    }

    public MapGesture getMapGesture() {
        return mapGesture;
    }

    public void onResume() {
        paused = false;
        invalidate();
    }

    public void onPause() {
        paused = true;
    }

    public void addOnMapRenderListener(OnMapRenderListener listener) {
        if (!renderListeners.contains(listener)) {
            renderListeners.add(listener);
        }
    }

    public void removeOnMapRenderListener(OnMapRenderListener listener) {
        renderListeners.remove(listener);
    }

    public void setCopyrightLogoPosition(CopyrightLogoPosition position) {
        copyrightLogoPosition = position;
    }

    /** No logo is drawn, so it takes no room. */
    public int getCopyrightLogoWidth() {
        return 0;
    }

    public int getCopyrightLogoHeight() {
        return 0;
    }

    public int getCopyrightMargin() {
        return copyrightMargin;
    }

    public void setCopyrightBoundaryRect(Rect rect) {
        copyrightBoundaryRect = rect == null ? null : new Rect(rect);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (map != null) {
            map.setViewSize(w, h);
        }
        for (OnMapRenderListener listener : renderListeners) {
            listener.onSizeChanged(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paused) {
            return;
        }
        long start = SystemClock.uptimeMillis();
        drawing = true;
        try {
            for (OnMapRenderListener listener : renderListeners) {
                listener.onPreDraw();
            }
            if (getBackground() == null) {
                canvas.drawColor(PLAIN_BACKGROUND);
            }
            for (OnMapRenderListener listener : renderListeners) {
                listener.onPostDraw(true, SystemClock.uptimeMillis() - start);
            }
        } finally {
            drawing = false;
        }
    }

    @Override
    public void postInvalidate() {
        // A change the render listeners make while a frame is drawn needs no second frame.
        if (!drawing) {
            super.postInvalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map == null || !mapGesture.isEnabled()) {
            return super.onTouchEvent(event);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (panning) {
                panning = false;
                mapGesture.dispatchPanEnd();
            }
            if (longPressing) {
                longPressing = false;
                mapGesture.dispatchLongPressRelease();
            }
        }
        return handled || action == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }

    /** The markers drawn within a finger's reach of the point, topmost first. */
    private List<ViewObject> objectsAt(PointF point) {
        List<ViewObject> selected = new ArrayList<>();
        List<MapObject> objects = map.getMapObjects();
        for (int i = objects.size() - 1; i >= 0; i--) {
            MapObject object = objects.get(i);
            if (object instanceof MapMarker && object.isVisible()) {
                PointF pixel = map.geoToPixel(((MapMarker) object).getCoordinate());
                if (pixel != null && Math.hypot(pixel.x - point.x, pixel.y - point.y) <= SELECT_RADIUS_PX) {
                    selected.add(object);
                }
            }
        }
        return selected;
    }

    private final class Touches extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            PointF point = new PointF(e.getX(), e.getY());
            return mapGesture.dispatchTap(point, objectsAt(point));
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Only the listeners see a double tap: the map does not zoom in when none consumes it,
            // as the SDK's view does.
            return mapGesture.dispatchDoubleTap(new PointF(e.getX(), e.getY()));
        }

        @Override
        public void onLongPress(MotionEvent e) {
            longPressing = true;
            mapGesture.dispatchLongPress(new PointF(e.getX(), e.getY()));
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!panning) {
                panning = true;
                mapGesture.dispatchPanStart();
            }
            // The map follows the finger: the point under the transform centre moves by the drag.
            PointF tc = map.getTransformCenter();
            com.here.android.mpa.common.GeoCoordinate next = map.pixelToGeo(new PointF(tc.x + distanceX, tc.y + distanceY));
            if (next != null) {
                map.setCenter(next, Map.Animation.NONE);
            }
            return true;
        }
    }
}
