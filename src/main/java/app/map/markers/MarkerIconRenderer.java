/*
 * Renders a vertical strip bitmap of forecast alerts along a distance scale. Each alert's extent
 * is drawn at once as a filled pill with a white outline, while alert icons load asynchronously
 * and are drawn on top once all of them arrive. setCamera supplies the dimensions that
 * renderSnapshot uses for the bitmap and for positions, and resets the cached icon size.
 * renderSnapshot returns a Single that zips every icon load and hands the results to
 * MarkerFrameApplier, which calls drawIcons on the same canvas; on any error it falls back to the
 * geometry-only bitmap. Disposing that Single cancels pending image requests.
 */
package app.map.markers;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.util.TypedValue;

import com.fenlerix.androidCommons.services.imagehandling.ImageLoader;
import com.fenlerix.androidCommons.services.imagehandling.ImageRequest;

import app.forecast2.ForecastAlertDrawable;
import app.measure.Distance2;


import forecast.ForecastAlert;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleDoOnDispose;
import io.reactivex.internal.operators.single.SingleResumeNext;
import io.reactivex.internal.operators.single.SingleZipIterable;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import render.SnapshotRenderer;

public final class MarkerIconRenderer implements SnapshotRenderer {
    private final Paint strokePaint;
    private final RectF roundRect;
    private final Paint fillPaint;
    private final RectF dstRect;
    private final Rect srcRect;
    /**
     * Cached icon base size; -1 means it has not yet been computed for the current camera.
     */
    private int mode = -1;
    /**
     * Set by setCamera: zoomLevel holds its first argument and is the bitmap width, height is the
     * span that fractions and distances scale over, and width holds its third argument, which adds
     * rows to the bitmap and offsets icons downward.
     */
    private int height = 0;
    private int width = 0;
    private int zoomLevel = 0;
    private ImageLoader imageLoader;

    public MarkerIconRenderer(Resources resources, ImageLoader imageLoader) {
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        srcRect = new Rect();
        dstRect = new RectF();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        roundRect = new RectF();
        paint.setStyle(Paint.Style.FILL);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The outline is 1dp converted to pixels for the display density.
        strokePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, resources.getDisplayMetrics()));
        fillPaint.setColor(Color.argb(255, 247, 240, 115));
        this.imageLoader = imageLoader;
    }

    public static Bitmap drawIcons(
            MarkerIconRenderer iconRenderer,
            Canvas canvas,
            float scale,
            Distance2 maxDist,
            Bitmap bitmap,
            Object[] items
    ) {
        // items arrives from the zip in the order the icon singles were added, and each item is a
        // ForecastAlertDrawable.
        for (Object item : items) {
            ForecastAlertDrawable ad = (ForecastAlertDrawable) item;
            ForecastAlert alert = ad.getAlert();
            Drawable drawable = ad.getDrawable();
            Bitmap icon;
            if (drawable instanceof BitmapDrawable) {
                icon = ((BitmapDrawable) drawable).getBitmap();
            } else if (drawable instanceof PictureDrawable) {
                // Picture drawables have no pixels, so they are rasterized at their minimum size;
                // createBitmap rejects a zero width or height, and a throw here reaches the error
                // fallback in renderSnapshot.
                int minWidth = drawable.getMinimumWidth();
                int minHeight = drawable.getMinimumHeight();
                Bitmap b = Bitmap.createBitmap(minWidth, minHeight, Bitmap.Config.ARGB_8888);
                new Canvas(b).drawPicture(((PictureDrawable) drawable).getPicture(), new Rect(0, 0, minWidth, minHeight));
                icon = b;
            } else continue;

            // Icons are placed vertically according to their distance relative to the maximum distance
            double ratio = (double) alert.getDistance().getMeters() / maxDist.getMeters();
            float baseSize = alert.isLarge() ? (float) iconRenderer.getLargeSize() : (float) iconRenderer.getSmallSize();
            float adjusted = alert.isLarge() ? iconRenderer.getLargeSize() : iconRenderer.getSmallSize();
            // For a large icon of 60, yOffset is (int)(60 - 6) = 54; with scale 400 and an alert
            // at 500 of 1000 meters, ratio is 0.5, factor is 400 - (200 + 54) = 146, and yPos is
            // 146 plus the width field.
            int yOffset = (int) (baseSize - 0.1f * adjusted);
            int iconSize = alert.isLarge() ? iconRenderer.getLargeSize() : iconRenderer.getSmallSize();
            double factor = scale - (ratio * scale + yOffset);
            float yPos = (float) factor + iconRenderer.width;
            // Centers the icon horizontally: zoomLevel 60 and icon size 48 give xPos 6.
            float xPos = (int) (0.5f * iconRenderer.zoomLevel - 0.5 * iconSize);
            // srcRect and dstRect are shared fields reused for each icon, so drawIcons must not
            // run concurrently on one renderer.
            iconRenderer.srcRect.set(0, 0, icon.getWidth(), icon.getHeight());
            iconRenderer.dstRect.set(xPos, yPos, xPos + iconSize, yPos + iconSize);
            canvas.drawBitmap(icon, iconRenderer.srcRect, iconRenderer.dstRect, null);
        }
        // Returns the bitmap that was passed in, which now holds both the pills and the icons.
        return bitmap;
    }

    /**
     * mode is computed from zoomLevel on first use and kept until the next setCamera. With zoomLevel 60,
     * large is 60 and small is 48.
     */
    private int getLargeSize() {
        if (mode == -1) {
            mode = (int) (MarkerIconRenderer.this.zoomLevel * 2 * 0.5F);
        }
        return (int) (MarkerIconRenderer.this.mode * 1.0F);
    }

    private int getSmallSize() {
        if (mode == -1) {
            mode = (int) (MarkerIconRenderer.this.zoomLevel * 2 * 0.5F);
        }
        return (int) (MarkerIconRenderer.this.mode * 0.8F);
    }

    @Override
    public Single<Bitmap> renderSnapshot(List<ForecastAlert> alerts, Distance2 maxDist) {
        // The bitmap is zoomLevel wide and height plus width tall, so every dimension must be
        // positive, as isReady checks.
        Bitmap bitmap = Bitmap.createBitmap(zoomLevel, height + width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float scale = height;

        // Sorted by distance with the farthest first, so nearer alerts are drawn later and end up
        // on top.
        List sorted = (List) StreamSupport.stream(alerts)
                .sorted(SizeDescendingComparator.INSTANCE)
                .collect(Collectors.toList());

        for (ForecastAlert alert : (List<ForecastAlert>) sorted) {
            // An alert without geometry gets no pill but can still get an icon below.
            if (!alert.hasGeometry()) continue;

            int size = alert.isLarge() ? getLargeSize() : getSmallSize();
            int left = (int) (zoomLevel * 0.5f - size * 0.5);

            // The y axis is flipped so fraction 0 is the bottom: with scale 400, start 0.25 and
            // end 0.5 give bottom 300 and top 200.
            float bottom = (float) ((1.0 - alert.getStartFraction()) * scale);
            float top = (float) ((1.0 - alert.getEndFraction()) * scale);

            roundRect.set(left, top, left + size, bottom);
            fillPaint.setColor(alert.getGeometryColor());
            strokePaint.setColor(Color.argb(255, 255, 255, 255));

            // A radius of half the width rounds the ends into a pill; the fill is drawn before the
            // stroke so the outline stays visible.
            float radius = size / 2.0f;
            canvas.drawRoundRect(roundRect, radius, radius, fillPaint);
            canvas.drawRoundRect(roundRect, radius, radius, strokePaint);
        }

        List<Single<ForecastAlertDrawable>> singles = new ArrayList<>();
        for (ForecastAlert alert : (List<ForecastAlert>) sorted) {
            if (alert.hasIcon()) {
                ImageRequest request = imageLoader.load(alert.getIconUrl());
                // The single succeeds only from the image loader's callback; doOnDispose cancels
                // the request if the subscriber disposes before the image arrives.
                Single<ForecastAlertDrawable> single = new SingleCreate<>(e -> request.addCallback(
                        drawable -> e.onSuccess(new ForecastAlertDrawable(alert, drawable))));
                singles.add(new SingleDoOnDispose<>(single, request::cancel));
            }
        }

        MarkerFrameApplier applier = new MarkerFrameApplier(this, canvas, scale, maxDist, bitmap);

        // The zip subscribes to every icon load and calls the applier once all of them have
        // succeeded; an empty list signals NoSuchElementException instead, which the fallback
        // turns into the geometry-only bitmap.
        SingleZipIterable<Object, Bitmap> combined = new SingleZipIterable<Object, Bitmap>(singles, applier);
        // Any error, whether from a load or from drawIcons, resumes with the bitmap as drawn so
        // far.
        Function<Throwable, SingleSource<Bitmap>> fallback = Functions.justFunction(new ConstantBitmapSingle(bitmap));
        return new SingleResumeNext<>(combined, fallback);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void setCamera(int width, int height, int zoomLevel) {
        MarkerIconRenderer.this.zoomLevel = width;
        // Clearing mode makes the next size lookup recompute from the new zoomLevel.
        MarkerIconRenderer.this.mode = -1;
        MarkerIconRenderer.this.height = height;
        MarkerIconRenderer.this.width = zoomLevel;
    }

    @Override
    public boolean isReady() {
        // Every value that renderSnapshot uses for bitmap size and layout must be positive.
        return height > 0 && zoomLevel > 0 && width > 0;
    }

    @Override
    public int getMode() {
        return zoomLevel;
    }

    @Override
    public int getZoomLevel() {
        return height;
    }

}
