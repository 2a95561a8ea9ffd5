/*
 * Draws a TextView's text with an outline made of four copies of the text, each carrying a shadow
 * offset diagonally by strokeWidth in strokeColor. Touch and enabled changes only flip the alpha
 * byte of strokeColor, hiding or showing the outline. Every change to width, color or alpha must
 * rebuild the shadow list through buildShadows before onDraw reads it.
 */
package com.fenlerix.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenlerix.android.R;

import java.util.ArrayList;

/**
 * TextView drawing its text with a stroke made of four shadows.
 */
public class StrokeTextView extends AppCompatTextView {

    /**
     * Arguments for one setShadowLayer call made in onDraw.
     */
    public static final class ShadowSpec {

        public ShadowSpec(float radius, float dx, float dy, int color) {
            super();

            this.radius = radius;
            this.dx = dx;
            this.dy = dy;
            this.color = color;
        }

        float radius;
        float dx;
        float dy;
        int color;
    }

    private float strokeWidth = 2;
    private int strokeColor = Color.BLACK;
    private boolean strokeEnabled = true;

    /**
     * Filled by buildShadows with exactly four entries; onDraw draws the text once per entry.
     */
    private ArrayList<ShadowSpec> shadows = new ArrayList<ShadowSpec>();

    public StrokeTextView(Context context) {
        this(context, null, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
            // Only the width comes from XML; a missing attribute keeps the default of 2.
            strokeWidth = a.getFloat(R.styleable.StrokeTextView_stroke_width, strokeWidth);

            a.recycle();
        }

        // Shadows must exist before the first draw, even when attrs is null, and match the
        // enabled state the layout set.
        setEnabled(isEnabled());
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        if (strokeEnabled) {
            for (ShadowSpec shadowSpec: shadows) {
                // Each pass draws the whole text again with the next shadow, layering the four
                // offsets into a ring around the glyphs.
                setShadowLayer(shadowSpec.radius, shadowSpec.dx, shadowSpec.dy, shadowSpec.color);

                // draw text
                super.onDraw(canvas);
            }
        }
        else {
            super.onDraw(canvas);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Pressing clears the alpha byte, e.g. black 0xFF000000 becomes 0x00000000, so the
            // outline vanishes while the finger is down.
            case MotionEvent.ACTION_DOWN:                
                // remove stroke
                strokeColor &= 0x00FFFFFF;
                buildShadows();
                
                break;
            case MotionEvent.ACTION_MOVE:                
                final float x = event.getX();
                final float y = event.getY();

                // if outside the view area, put the stroke back
                final int marge = 15;
                // A finger more than 15px beyond any edge counts as leaving: with width 100, x 116
                // restores the outline.
                if (x < -marge || y < -marge || x > getWidth() + marge || y > getHeight() + marge) {
                    showStroke();
                    setPressed(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // No break: a cancel falls through to restore the outline like a release.
                setPressed(false);
            case MotionEvent.ACTION_UP:                
                // put stroke again
                showStroke();

                break;
        }
        // The parent still handles every event, so clicks and pressed state work as in a TextView.
        return super.onTouchEvent(event);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            showStroke();
        }
        else {
            // Disabled shares the pressed look: alpha 0 hides the outline.
            strokeColor &= 0x00FFFFFF;
            buildShadows();
        }
        super.setEnabled(enabled);
    }


    /**
     * Displays stroke
     */
    private void showStroke() {
        // Forces full opacity whatever the color's own alpha was, e.g. 0x80FF0000 becomes
        // 0xFFFF0000.
        strokeColor |= 0xFF000000;
        buildShadows();
    }

    private void buildShadows() {
        // The parent constructor calls setEnabled before the fields are set; the constructor
        // builds the shadows afterwards.
        if (shadows == null) {
            return;
        }
        shadows.clear();

        // Offsets are (+w,+w), (-w,-w), (-w,+w) and (+w,-w) with blur w; for width 2 each copy
        // shifts 2px diagonally.
        addShadow(strokeWidth, +strokeWidth, +strokeWidth, strokeColor);
        addShadow(strokeWidth, -strokeWidth, -strokeWidth, strokeColor);
        addShadow(strokeWidth, -strokeWidth, +strokeWidth, strokeColor);
        addShadow(strokeWidth, +strokeWidth, -strokeWidth, strokeColor);
    }

    private void addShadow(float radius, float dx, float dy, int color) {
        // setShadowLayer removes the shadow when radius is 0, so a tiny radius keeps each layer
        // drawn.
        if (radius == 0) {
            radius = 0.0001f;
        }

        shadows.add(new ShadowSpec(radius, dx, dy, color));
    }

    public void setStrokeEnable(boolean enabled) {
        // Read only in onDraw, so it shows at the next redraw.
        this.strokeEnabled = enabled;
    }

    public void setStroke(float width, int color) {
        strokeWidth = width;
        strokeColor = color;
        buildShadows();
    }

    public void setStrokeColor(int stroke_color) {
        this.strokeColor = stroke_color;
        buildShadows();
    }

    public void setStrokeWidth(float stroke_width) {
        this.strokeWidth = stroke_width;
        buildShadows();
    }
}
