/*
 * A TextView that turns on subpixel text positioning when built and replaces every typeface
 * request with one of two asset fonts: bold for Typeface.BOLD and regular for any other style.
 * Each font is loaded once into a static field and shared by every view passed to the static
 * helper, including plain TextViews.
 */
package android.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressWarnings({"unused"})
public class N3TextView extends TextView {
    private static Typeface regularTypeface;
    private static Typeface boldTypeface;

    public N3TextView(Context context) {
        super(context);
        applyPaintFlags();
    }

    public N3TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyPaintFlags();
    }

    public N3TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyPaintFlags();
    }

    private void applyPaintFlags() {
        // OR-ing keeps the paint flags already set and only adds the subpixel flag.
        int flags = getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG;
        setPaintFlags(flags);
    }

    public static void setTypeface(TextView view, int style) {
        AssetManager assets = view.getContext().getAssets();
        if (style == Typeface.BOLD) {
            // Loaded on the first bold request; later calls reuse the same Typeface.
            if (boldTypeface == null) {
                boldTypeface = Typeface.createFromAsset(assets, "fonts/century_gothic_bold.ttf");
            }
            view.setTypeface(boldTypeface);
        } else {
            if (regularTypeface == null) {
                regularTypeface = Typeface.createFromAsset(assets, "fonts/century_gothic.ttf");
            }
            view.setTypeface(regularTypeface);
        }
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        // The given Typeface is ignored; only the style chooses between the two asset fonts.
        setTypeface(this, style);
    }
}
