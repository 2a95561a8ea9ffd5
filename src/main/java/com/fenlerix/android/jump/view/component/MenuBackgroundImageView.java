package com.fenlerix.android.jump.view.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Draws only the drawable given to setImageDrawable. It stretches the drawable to the view width,
 * keeps its aspect ratio and anchors it to the bottom edge.
 */
public class MenuBackgroundImageView extends ImageView {

    private Drawable backgroundDrawable;

    public MenuBackgroundImageView(Context context) {
        super(context);
        setAdjustViewBounds(true);
    }

    public MenuBackgroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
    }

    public MenuBackgroundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setAdjustViewBounds(true);
    }

    @Override protected void onDraw(Canvas canvas) {
        int viewWidth;
        int viewHeight;
        double drawableWidth;
        double drawableHeight;
        double scaleFactorBackgroundImage;

        // Drawable is not available yet : abort drawing (for the moment)
        if(backgroundDrawable ==null) {
            return;
        }

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        drawableWidth = backgroundDrawable.getIntrinsicWidth();
        drawableHeight= backgroundDrawable.getIntrinsicHeight();

        // measured size not available yet : abort drawing (for the moment)
        if((viewWidth<=0) || (viewHeight<=0)) {
            return;
        }

        // size is wrong : abort drawing
        if((drawableWidth<=0) || (drawableHeight<=0)) {
            return;
        }

        // scale the drawable size to target rendering image width
        scaleFactorBackgroundImage= viewWidth * drawableHeight / drawableWidth;


        backgroundDrawable.setBounds(0,(int) (viewHeight - (scaleFactorBackgroundImage)), viewWidth,viewHeight);
        backgroundDrawable.draw(canvas);
    }

    // Ignore any direct attempt to define background thanks to resourceId in code
    @Override
    public void setImageResource(int resId)
    {
    }

    @Override
    public void setImageURI(Uri uri) {

    }

    /**
     * Only stores the drawable; it is never passed to ImageView, so the base class draws nothing.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        this.backgroundDrawable = drawable;
    }

}
