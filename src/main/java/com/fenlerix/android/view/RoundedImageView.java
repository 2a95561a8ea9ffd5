/*
 * Clips every draw to a rounded rectangle spanning the whole view, with the corner radius set to
 * half the smaller side. A square view is drawn as a circle and a wider one as a pill. The path is
 * rebuilt on each onDraw, so size changes need no extra handling.
 */
package com.fenlerix.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image drawn with fully rounded corners (radius half its smaller side): the dots of the
 * loading view, each a colour drawable.
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * These are reused across draws so that onDraw allocates nothing.
     */
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a 40x20 view gets radius 10: the short ends become full semicircles and the
        // long sides stay straight.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // save and restore confine the clip to this view's own drawing.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
