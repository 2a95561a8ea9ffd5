package eu.rennorex.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

/**
 * Custom view that is placed over an image to obtain a crop with round border.
 */
public class CropImageOverlay extends View {
    Paint overlayPaint;
    private Path cropPath;

    private float radiusRatio = 1.0f;
    private boolean pathDirty = true;

    public CropImageOverlay(Context context) {
        super(context);
        initOverlay();
    }

    public CropImageOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initOverlay();
    }

    public CropImageOverlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initOverlay();
    }

    private void initOverlay() {
        // Use a software layer when the view is not hardware accelerated
        if (!isHardwareAccelerated()) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        overlayPaint = new Paint();
        // Alpha 0xCC makes the overlay 80% opaque black.
        overlayPaint.setColor(0xCC000000);
        cropPath = new Path();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        pathDirty = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // For example, a width of 400 and a ratio of 0.8 give a radius of 160.
        final float radius = (canvas.getWidth() / 2.0f) * radiusRatio;
        // The path is cached and rebuilt only after setRadiusRatio or a size change.
        if (pathDirty) {
            cropPath.reset();
            cropPath.addCircle((canvas.getWidth() / 2.0f), (canvas.getHeight() / 2.0f),
                    radius, Path.Direction.CW);
            cropPath.close();
            pathDirty = false;
        }

        // Subtract the circle path block from the whole canvas, creating a circular transparency
        canvas.clipPath(cropPath, Region.Op.DIFFERENCE);

        // Draw everything else in the overlay color
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), overlayPaint);
    }

    public void setRadiusRatio(float radiusRatio) {
        this.radiusRatio = radiusRatio;
        // Does not invalidate; the caller must trigger the redraw.
        pathDirty = true;
    }
}
