package com.fenlerix.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image drawn inside the largest circle its view holds (the round icon of the app's dialogs).
 */
public class RoundImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private boolean roundEnabled = true;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** false draws the image unclipped (the dialogs' square custom icons). */
    public void setRoundEnable(boolean roundEnabled) {
        this.roundEnabled = roundEnabled;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!roundEnabled) {
            super.onDraw(canvas);
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
