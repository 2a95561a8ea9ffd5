/*
 * Renders forecast alerts into one bitmap of width by height plus padding. Geometry alerts are
 * drawn at once as rounded vertical bars, and icon alerts are drawn later. Each icon is loaded
 * through an image loading request, and the icons are painted only after every load has succeeded.
 * setDimensions must run before renderAlerts, because the bitmap, the icon sizes and the
 * horizontal centring all come from the stored width, height and padding. The same Rect, RectF and
 * Paint fields are reused for every bar and icon rather than allocated per alert.
 */
package com.fenlerix.android.mobile.viewfactory.main.navforecast;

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

import com.fenlerix.androidCommons.model.forecast.ForecastAlertDrawable;
import com.fenlerix.androidCommons.services.forecast.ForecastAlertDisplayHelper;
import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingFactory;
import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingRequest;
import com.fenlerix.coyote.model.forecast.NavForecastAlert;
import com.fenlerix.utils.commons.Distance;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class MobileForecastAlertDisplayHelper implements ForecastAlertDisplayHelper {

    private final Rect clipRect = new Rect();
    private final RectF iconRect = new RectF();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bubbleRect = new RectF();

    private int iconSize = -1;

    private int width = 0;
    private int height = 0;
    private int padding = 0;


    private ImageLoadingFactory imageLoadingFactory;

    /**
     * Sets the stroke width to 1 dp in pixels for the current display density, so the bar outline
     * keeps the same physical thickness on any screen. The yellow fill is only a starting value,
     * because each geometry alert replaces the fill colour before its bar is drawn.
     */
    public MobileForecastAlertDisplayHelper(Resources resources, ImageLoadingFactory imageLoadingFactory) {
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setStyle(Paint.Style.FILL);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.getDisplayMetrics()));
        fillPaint.setColor(Color.argb(255, 247, 240, 115));
        this.imageLoadingFactory = imageLoadingFactory;
    }

    /**
     * Draw alerts matching an image to a canvas
     * @param canvas Canvas to use for the drawing
     * @param mapHeight Height of the drawn map
     * @param maxDist Max distance of the drawn map
     * @param bitmap bitmap returned once the drawing is done
     * @param alertData Alert & icon drawables
     * @return the bitmap given
     */
    private Bitmap drawAlertIcons(Canvas canvas, float mapHeight, Distance maxDist, Bitmap bitmap, Object[] alertData){
        // alertData arrives as Object[] from the zip, and each element is a ForecastAlertDrawable
        // emitted by one icon request.
        for (Object item : alertData) {
            ForecastAlertDrawable data = (ForecastAlertDrawable) item;
            NavForecastAlert alert = data.getAlert();

            Drawable drawable = data.getDrawable();
            Bitmap iconBitmap;

            // BitmapDrawable icons are drawn from their own bitmap. PictureDrawable icons are
            // first rasterised at their minimum size into a new ARGB_8888 bitmap. Any other
            // drawable type is skipped.
            if (drawable instanceof BitmapDrawable) {
                iconBitmap = ((BitmapDrawable) drawable).getBitmap();
            } else if (drawable instanceof PictureDrawable) {
                int minimumWidth = drawable.getMinimumWidth();
                int minimumHeight = drawable.getMinimumHeight();

                iconBitmap = Bitmap.createBitmap(minimumWidth, minimumHeight, Bitmap.Config.ARGB_8888);
                Canvas drawCanvas = new Canvas(iconBitmap);
                drawCanvas.drawPicture(((PictureDrawable) drawable).getPicture(), new Rect(0, 0, minimumWidth, minimumHeight));
            } else {
                continue;
            }

            // Places the icon by its distance as a fraction of maxDist, measured up from the
            // bottom of the map. The icon is then pulled up by 90% of its size. Example: 500 m of
            // 1000 m gives 0.5; with a map height of 400 and a large icon of 80 the offset is
            // (int)(80-8)=72, so the edge is at 400-(200+72)=128, and 148 after a padding of 20.
            double alertDist = alert.getDistance().getMeters();
            alertDist = alertDist / maxDist.getMeters();
            int alertDistRemainder = (int) (alert.isNavigable()
                    ? getLargeIconSize() - getLargeIconSize() * 0.1f
                    : getSmallIconSize() - getSmallIconSize() * 0.1f);
            float bottom = (float) (mapHeight - ((alertDist) * mapHeight + alertDistRemainder));

            bottom += padding;

            final int iconSize = alert.isNavigable() ? getLargeIconSize() : getSmallIconSize();
            final int offsetX = getOffsetX(iconSize);

            clipRect.set(0, 0, iconBitmap.getWidth(), iconBitmap.getHeight());
            // The computed "bottom" value is used as the icon's top edge, and the icon extends
            // iconSize pixels below it. The whole source bitmap is scaled into that square.
            iconRect.set(offsetX, bottom, offsetX + iconSize, bottom + iconSize);
            canvas.drawBitmap(iconBitmap, clipRect, iconRect, null);
        }

        // Returns the bitmap passed in, which the canvas draws into, so the caller receives the
        // same bitmap that holds the bars.
        return bitmap;
    }

    private int getIconSize() {
        // Uses -1 to mean "not yet computed" and caches the size on first use, and width*2*0.5
        // equals the width. A width of 80 gives 80, which is the large size, and the small size is
        // (int)(80*0.8)=64. Later setDimensions calls do not change the cached value.
        if (iconSize == -1) {
            iconSize = (int) (width * 2 * 0.5f);
        }
        return iconSize;
    }

    private int getLargeIconSize() {
        return (int) (getIconSize() * 1);
    }

    private int getOffsetX(int width) {
        // Centres an item of the given width inside the stored width. Example: a stored width of
        // 80 and an icon of 64 give 40-32=8.
        return (int) (this.width * 0.5f - width * 0.5);
    }

    private int getSmallIconSize() {
        return (int) (getIconSize() * 0.8f);
    }

    @Override
    public boolean isVisible() {
        // All three dimensions must be positive, so it stays false until setDimensions has
        // supplied non-zero values.
        return height > 0 && width > 0 && padding > 0;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public void setDimensions(int width, int height, int padding) {
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    @Override
    public Single<Bitmap> renderAlerts(List<NavForecastAlert> data, Distance maxDist) {
        // Bitmap.createBitmap rejects a zero or negative size, so width and height plus padding
        // must be positive before this is called. The extra padding rows sit below the map area.
        final Bitmap bitmap = Bitmap.createBitmap(width, height + padding, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        float mapHeight = height;

        List<NavForecastAlert> filteredAlerts = StreamSupport.stream(data)
                .filter(alert -> alert.hasGeometry() || alert.hasIcon())
                .collect(Collectors.toList());

        for (NavForecastAlert alert : filteredAlerts) {
            // A bar's top comes from the end ratio and its bottom from the start ratio, with ratio
            // 0 at the bottom of the map. Example: start 0.2, end 0.5 and a map height of 400 give
            // bottom 320 and top 200.
            if (alert.hasGeometry()) {

                final int bubbleIconSize = alert.isNavigable() ? getLargeIconSize() : getSmallIconSize();
                final int bubbleWidth = bubbleIconSize;
                final int bubbleX = getOffsetX(bubbleWidth);
                final int bubbleY = 0;

                double elevationPercentage = (1.0 - alert.getGeometryStartRatio());
                float elevationY = (float) (elevationPercentage * mapHeight);
                float bottom = elevationY + bubbleY;
                double distancePercentage = (1.0 - alert.getGeometryEndRatio());
                float distanceY = (float) (mapHeight * distancePercentage);
                float top = distanceY + bubbleY;

                bubbleRect.set(bubbleX, top, bubbleWidth + bubbleX, bottom);

                fillPaint.setColor(alert.getGeometryColor());
                strokePaint.setColor(Color.argb(255, 255, 255, 255));

                // A corner radius of half the bar width rounds the ends fully. The fill is drawn
                // first and the white outline second, so the outline stays visible on top.
                float radius = bubbleIconSize / 2.0f;

                canvas.drawRoundRect(bubbleRect, radius, radius, fillPaint);
                canvas.drawRoundRect(bubbleRect, radius, radius, strokePaint);
            }
        }


        List<Single<ForecastAlertDrawable>> singles = new ArrayList<>();

        for (NavForecastAlert alert : filteredAlerts) {
            if (alert.hasIcon()) {

                ImageLoadingRequest request = imageLoadingFactory.createRequest(alert.getIconUrl());

                // Each load callback completes its own Single with the alert and its drawable, and
                // disposing the Single cancels the pending request.
                Single<ForecastAlertDrawable> single = Single.create(emitter ->
                        request.load(drawable -> emitter.onSuccess(new ForecastAlertDrawable(alert, drawable))));
                single = single.doOnDispose(request::cancel);

                singles.add(single);
            }
        }

        // Zip waits for every icon and then draws them all in a single pass. With no icon alerts
        // the source list is empty, and RxJava signals an error for it.
        Single<Bitmap> drawAlerts = Single.zip(singles, alertData -> drawAlertIcons(canvas, mapHeight, maxDist, bitmap, alertData));

        final Bitmap bmp = bitmap;
        Single<Bitmap> justCanvas = new Single<Bitmap>() {
            @Override
            protected void subscribeActual(SingleObserver<? super Bitmap> observer) {
                observer.onSuccess(bmp);
            }
        };

        // On any error, including an empty zip, the subscriber still gets the bitmap. It then
        // holds the geometry bars and any icons already drawn.
        return drawAlerts.onErrorResumeNext(justCanvas);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public float getPixelsForDistance(Distance distance) {
        return 0;
    }
}
