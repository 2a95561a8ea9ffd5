package com.fenlerix.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

/**
 * Create a view that display a simple overlay with a circle in the center.
 */
public class CropImageOverlay extends View {

    private float radiusRatio = 1;
    private boolean pathDirty = true;
    Paint overlayPaint;
    private Path circlePath;

    public CropImageOverlay(Context context) {
        super(context);
        init();
    }

    public CropImageOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CropImageOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (!isHardwareAccelerated()) {
            // Keeps drawing in a software layer when hardware acceleration is not reported.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        overlayPaint = new Paint();
        // Black at alpha 0xcc, which is about 80% opaque.
        overlayPaint.setColor(0xcc000000);
        circlePath = new Path();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        pathDirty = true;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The radius comes from the width only. Width 400 with a ratio of 0.8 gives 160.
        float radius = (((float) getWidth()) / 2) * radiusRatio;

        // The path is cached. After the first draw, setRadiusRatio and size changes mark it for rebuilding.
        if (pathDirty) {
            circlePath.reset();
            circlePath.addCircle(((float) getWidth()) / 2, ((float) getHeight()) / 2, radius, Path.Direction.CW);
            circlePath.close();
            pathDirty = false;
        }

        // DIFFERENCE clipping leaves the circle as a hole in the overlay.
        canvas.clipPath(circlePath, Region.Op.DIFFERENCE);
        canvas.drawRect(0, 0, getWidth(), getHeight(), overlayPaint);
    }

    /**
     * Set the ratio to use for the width of the circle.
     *
     * @param radiusRatio The radius ratio, 1 making the circle as wide as the view
     */
    public void setRadiusRatio(float radiusRatio) {
        this.radiusRatio = radiusRatio;
        // There is no invalidate here; the new ratio shows on the next draw.
        pathDirty = true;
    }
}
