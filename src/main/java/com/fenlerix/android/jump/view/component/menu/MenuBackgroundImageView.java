/*
 * Draws one drawable scaled to the full view width with its aspect ratio kept and anchored to the
 * bottom edge, so when it is taller than the view its top is cut off. Only setImageDrawable
 * supplies the image, because the resource and URI setters ignore their input.
 */
package com.fenlerix.android.jump.view.component.menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view drawing its drawable scaled to the view width and aligned to the bottom of the view.
 */
public class MenuBackgroundImageView extends AppCompatImageView {

    private Drawable backgroundDrawable;

    public MenuBackgroundImageView(Context context) {
        super(context);
        setAdjustViewBounds(true);
    }

    public MenuBackgroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
    }

    public MenuBackgroundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAdjustViewBounds(true);
    }

    @Override
    public void setImageResource(int resId) {
        // do nothing : prevent usage
    }

    @Override
    public void setImageURI(Uri uri) {
        // do nothing : prevent usage
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // The drawable is kept only in this field and is not passed to the superclass, so onDraw
        // is the only place it gets drawn.
        this.backgroundDrawable = drawable;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        if (backgroundDrawable == null) {
            return;
        }

        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();
        double intrinsicWidth = backgroundDrawable.getIntrinsicWidth();
        double intrinsicHeight = backgroundDrawable.getIntrinsicHeight();

        // Skips drawing before layout and for drawables that report no intrinsic size
        // (getIntrinsicWidth then returns -1). It also keeps the division below from dividing by
        // zero.
        if (viewWidth <= 0 || viewHeight <= 0 || intrinsicWidth <= 0 || intrinsicHeight <= 0) {
            return;
        }

        // Scaled height taken up from the bottom: a 1080x600 view with a 540x200 drawable gives
        // 1080*200/540 = 400 and a top of 200. A drawable taller than the view after scaling gives
        // a negative top.
        int topMargin = (int) (viewHeight - viewWidth * intrinsicHeight / intrinsicWidth);
        backgroundDrawable.setBounds(0, topMargin, viewWidth, viewHeight);
        backgroundDrawable.draw(canvas);

    }
}
