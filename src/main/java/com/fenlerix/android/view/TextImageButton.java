/*
 * Builds a button from an inflated label and image and runs its own press logic instead of the
 * framework's click handling. initView fills the label, the image and the two text colors. onTouch
 * then swaps the label between normalColor and pressedColor, mirrors the pressed state onto the
 * image and this layout, and calls performClick on release only if the finger never left the area.
 * The pressed field ties the touch events together, and setEnabled reuses pressedColor as the
 * disabled text color.
 */
package com.fenlerix.android.view;

import eu.rennorex.android.view.NSFrameLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.fenlerix.android.R;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;

/**
 * A button made of a text and an image, handling its own pressed state.
 */
public class TextImageButton extends NSFrameLayout implements View.OnTouchListener {

    private TextView label;
    private ImageView image;

    /**
     * Label color when idle and enabled.
     */
    private int normalColor;
    /**
     * Label color while pressed and also while disabled.
     */
    private int pressedColor;
    /**
     * True from ACTION_DOWN until the finger leaves the area, the gesture is cancelled or it is
     * released; only a release while still true fires a click.
     */
    private boolean pressed;

    public TextImageButton(Context context) {
        this(context, null);
    }

    public TextImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void initView(Context context, AttributeSet attrs) {
        View.inflate(context, LayoutIds.text_image_button, this);


        // These lookups need the inflated layout; every method below except setText assumes label
        // and image are set.
        label = (TextView) findViewById(ViewIds.text);
        image = (ImageView) findViewById(ViewIds.imageButton);

        // Without attrs, normalColor keeps the label's current color and pressedColor is gray,
        // until the setters are called.
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextImageButton);

            final String text = a.getString(R.styleable.TextImageButton_text);
            // The default 22 is taken as pixels, since getDimensionPixelSize returns its default
            // unconverted.
            final int textSize = a.getDimensionPixelSize(R.styleable.TextImageButton_textSize, 22);
            normalColor = a.getColor(R.styleable.TextImageButton_textColor, Color.WHITE);
            pressedColor = a.getColor(R.styleable.TextImageButton_textColorPressed, Color.GRAY);
            a.getInteger(R.styleable.TextImageButton_clicStyle, 0);

            final int textPaddingTop = a.getDimensionPixelOffset(R.styleable.TextImageButton_textPaddingTop, 0);
            final int textPaddingRight = a.getDimensionPixelOffset(R.styleable.TextImageButton_textPaddingRight, 0);
            final int textPaddingBottom = a.getDimensionPixelOffset(R.styleable.TextImageButton_textPaddingBottom, 0);
            final int textPaddingLeft = a.getDimensionPixelOffset(R.styleable.TextImageButton_textPaddingLeft, 0);

            // An int passed to Typeface.defaultFromStyle, e.g. Typeface.BOLD.
            final int textStyle = a.getInteger(R.styleable.TextImageButton_textStyle, Typeface.NORMAL);
            final int maxLines = a.getInteger(R.styleable.TextImageButton_maxLines, 1);

            // autosize
            final int minTextSize = a.getDimensionPixelSize(R.styleable.TextImageButton_minTextSize, -1);
            final int maxTextSize = a.getDimensionPixelSize(R.styleable.TextImageButton_maxTextSize, -1);
            final int granularity = a.getDimensionPixelSize(R.styleable.TextImageButton_stepGranularity, 1);

            label.setText(text);
            label.setTextColor(normalColor);
            label.setPadding(textPaddingLeft, textPaddingTop, textPaddingRight, textPaddingBottom);

            label.setTypeface(Typeface.defaultFromStyle(textStyle));
            label.setMaxLines(maxLines);

            // Autosizing needs both bounds; with only one set, e.g. min 12 and max -1, the fixed
            // textSize is used instead.
            if (minTextSize != -1 && maxTextSize != -1) {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(label, minTextSize,
                        maxTextSize, granularity, TypedValue.COMPLEX_UNIT_PX);
            }
            else {
                label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            final Drawable imageSrc = a.getDrawable(R.styleable.TextImageButton_imageSrc);
            final int imagePaddingTop = a.getDimensionPixelOffset(R.styleable.TextImageButton_imagePaddingTop, 0);
            final int imagePaddingRight = a.getDimensionPixelOffset(R.styleable.TextImageButton_imagePaddingRight, 0);
            final int imagePaddingBottom = a.getDimensionPixelOffset(R.styleable.TextImageButton_imagePaddingBottom, 0);
            final int imagePaddingLeft = a.getDimensionPixelOffset(R.styleable.TextImageButton_imagePaddingLeft, 0);

            image.setPadding(imagePaddingLeft, imagePaddingTop, imagePaddingRight, imagePaddingBottom);

            // Without imageSrc the drawable from the inflated layout stays; the padding is applied
            // either way.
            if (imageSrc != null) {
                image.setImageDrawable(imageSrc);
            }

            a.recycle();
        }
        else {
            normalColor = label.getCurrentTextColor();
            pressedColor = Color.GRAY;
        }

        // onTouch returns true for every event, so View.onTouchEvent never runs while enabled and
        // clicks come only from performClick on release; a disabled view does not get the listener
        // call.
        setOnTouchListener(this);
    }

    public void setText(int resId) {
        // Ids of 0 or below are ignored and the current text stays.
        if (label != null && resId > 0) {
            label.setText(getContext().getString(resId));
        }
    }

    public void setText(CharSequence text) {
        if (label != null) {
            label.setText(text);
        }
    }

    public void setImage(int resId) {
        image.setImageResource(resId);
    }

    public void setImageSrc(Drawable drawable) {
        image.setImageDrawable(drawable);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                // Only resets when still pressed, since a move outside may already have reset the
                // look.
                if (pressed) {
                    // put down
                    label.setTextColor(normalColor);
                    image.setPressed(false);

                    setPressed(false);
                    
                    pressed = false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                label.setTextColor(pressedColor);
                image.setPressed(true);

                pressed = true;
                
                setPressed(true);
                break;

            case MotionEvent.ACTION_MOVE:
                final float x = event.getX();
                final float y = event.getY();

                // if outside the view area, unclick
                final int marge = 12;
                // A 12px margin tolerates small drift: with width 100, x 112 keeps the press and x
                // 113 drops it. Moving back inside does not restore it; only a new ACTION_DOWN
                // does.
                if (x < -marge || y < -marge || x > v.getWidth() + marge || y > v.getHeight() + marge) {

                    label.setTextColor(normalColor);
                    image.setPressed(false);

                    setPressed(false);
                    pressed = false;
                }

                break;

            case MotionEvent.ACTION_UP:

                // The look is reset on every release, but the click fires only if pressed survived
                // the gesture.
                label.setTextColor(normalColor);
                image.setPressed(false);
                
                setPressed(false);

                if (pressed) {
                    pressed = false;
                    performClick();
                }
                
                break;
        }

        // Consuming every event keeps the following MOVE and UP events coming to this listener.
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        image.setEnabled(enabled);
        label.setEnabled(enabled);

        // A disabled button shows the same text color as a pressed one.
        if (enabled) {
            label.setTextColor(normalColor);
        }
        else {
            label.setTextColor(pressedColor);
        }
    }

    public void setTextColor(int color) {
        this.normalColor = color;

        // The image's pressed state decides; while pressed, the new color applies at the next
        // release.
        if (!image.isPressed()) {
            label.setTextColor(normalColor);
        }
    }

    public void setTextColorPressed(int color) {
        this.pressedColor = color;

        // Applied now only while pressed; otherwise it shows at the next ACTION_DOWN or when
        // disabled.
        if (image.isPressed()) {
            label.setTextColor(pressedColor);
        }
    }
}
