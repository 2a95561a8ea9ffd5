/*
 * Zip function that passes the array of loaded icon results to MarkerIconRenderer.drawIcons,
 * together with the canvas, target bitmap and layout values captured when the snapshot began.
 */
package app.map.markers;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.measure.Distance2;

import io.reactivex.functions.Function;

public final class MarkerFrameApplier implements Function<Object[], Bitmap> {
        public final MarkerIconRenderer renderer;
        public final Canvas canvas;
        /**
         * scale is the renderer's height at snapshot time, and viewport is the maximum distance
         * that icon positions are scaled against.
         */
        public final float scale;
        public final Distance2 viewport;
        public final Bitmap target;

        public MarkerFrameApplier(MarkerIconRenderer renderer, Canvas canvas, float scale, Distance2 viewport, Bitmap target) {
            this.renderer = renderer;
            this.canvas = canvas;
            this.scale = scale;
            this.viewport = viewport;
            this.target = target;
        }

        @Override
        public Bitmap apply(Object[] results) {
            return MarkerIconRenderer.drawIcons(renderer, canvas, scale, viewport, target, results);
        }
    }
