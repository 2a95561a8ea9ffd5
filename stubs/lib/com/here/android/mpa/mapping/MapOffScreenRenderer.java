/*
 * Draws one frame of a plain background colour on the given surface at start and after each size
 * change, telling the render listeners and the surface listener around it; unlike the SDK's
 * renderer, it never draws any map content.
 */
package com.here.android.mpa.mapping;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import com.here.android.mpa.common.OffScreenRenderer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/*
 * Stand-in for the map SDK class com.here.android.mpa.mapping.MapOffScreenRenderer (not served by
 * any registry); written from the app's calls. Shows a Map on a surface the app hands over (the
 * car screen): it gives the map the surface size and draws a plain background frame when it
 * starts and when the size changes, telling its render listeners and the surface listener.
 */
public class MapOffScreenRenderer implements OffScreenRenderer {
    private static final int PLAIN_BACKGROUND = Color.rgb(0xE8, 0xE4, 0xDA);

    private final Context context;
    private Map map;
    private int width;
    private int height;
    private SurfaceHolder surfaceHolder;
    private SurfaceUpdatedListener surfaceUpdatedListener;
    private final List<OnMapRenderListener> renderListeners = new CopyOnWriteArrayList<>();

    public MapOffScreenRenderer(Context context) {
        this.context = context;
    }

    public void setMap(Map map) {
        this.map = map;
        if (map != null) {
            map.setViewSize(width, height);
        }
    }

    public void setSize(int width, int height) {
        boolean changed = width != this.width || height != this.height;
        this.width = width;
        this.height = height;
        if (map != null) {
            map.setViewSize(width, height);
        }
        if (changed) {
            for (OnMapRenderListener listener : renderListeners) {
                listener.onSizeChanged(width, height);
            }
            if (surfaceHolder != null) {
                drawFrame();
            }
        }
    }

    @Override
    public void start(SurfaceHolder holder, SurfaceUpdatedListener listener) {
        this.surfaceHolder = holder;
        this.surfaceUpdatedListener = listener;
        drawFrame();
    }

    @Override
    public void stop() {
        surfaceHolder = null;
        surfaceUpdatedListener = null;
    }

    public void addOnMapRenderListener(OnMapRenderListener listener) {
        if (!renderListeners.contains(listener)) {
            renderListeners.add(listener);
        }
    }

    public void removeOnMapRenderListener(OnMapRenderListener listener) {
        renderListeners.remove(listener);
    }

    private void drawFrame() {
        long start = SystemClock.uptimeMillis();
        for (OnMapRenderListener listener : renderListeners) {
            listener.onPreDraw();
        }
        SurfaceHolder holder = surfaceHolder;
        Canvas canvas = holder == null ? null : holder.lockCanvas();
        if (canvas != null) {
            try {
                canvas.drawColor(PLAIN_BACKGROUND);
            } finally {
                holder.unlockCanvasAndPost(canvas);
            }
        }
        for (OnMapRenderListener listener : renderListeners) {
            listener.onPostDraw(true, SystemClock.uptimeMillis() - start);
        }
        if (surfaceUpdatedListener != null) {
            surfaceUpdatedListener.onSurfaceUpdated();
        }
    }
}
