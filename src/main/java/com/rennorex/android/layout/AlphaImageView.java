/*
 * Keeps a fixed image opacity read from XML and reapplies it each time the drawable is replaced.
 * The two constructors that take attributes read a fraction from the first entry of the styleable,
 * scale it to the 0–255 range and apply it. The context-only constructor skips that and keeps the
 * field default of 255.
 */
package com.rennorex.android.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fenlerix.android.Styleables;

public class AlphaImageView extends ImageView {
    private int alpha = 255;


    public AlphaImageView(Context context) {
        super(context);
    }

    public AlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAlpha(context, attrs);
    }

    public AlphaImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAlpha(context, attrs);
    }

    private void loadAlpha(Context context, AttributeSet attributeSet) {
        TypedArray attributes = context.obtainStyledAttributes(attributeSet,
                Styleables.CustomImageView);
        String alphaStr = attributes.getString(0);
        // The array is recycled right after the string is read, since parsing needs only the
        // string.
        attributes.recycle();

        if (alphaStr != null) {
            try {
                // A fraction of 0.5 gives (int) 127.5 = 127. Unparsable text and a missing
                // attribute both fall back to fully opaque.
                alpha = (int) (Float.parseFloat(alphaStr) * 255);
            } catch (NumberFormatException e) {
                alpha = 255;
            }
        } else {
            alpha = 255;
        }

        setAlpha(alpha);
    }


    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Reapplies the stored alpha after the swap, so a new image keeps the XML opacity.
        setAlpha(alpha);
    }
}
