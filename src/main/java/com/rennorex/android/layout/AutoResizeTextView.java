/*
 * Resizes the text so the current text fits inside the view's padded box. Text and size changes
 * set needsResize. onLayout refits when bounds changed or the flag is set, and onTextChanged
 * refits at once when the replaced length differs after construction. autoFitText binary-searches
 * a size between the XML min and max, which are given in dp and converted to pixels, and writes
 * that size into the paint. The single-line flag is read from the superclass by reflection at
 * construction and kept in step by setSingleLine.
 */
package com.rennorex.android.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ICoyoteTextView;

import com.fenlerix.android.Styleables;

import java.lang.reflect.Field;

public class AutoResizeTextView extends ICoyoteTextView {
    private boolean needsResize = false;
    private float maxTextSize = 0;
    private float minTextSize = 1;
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingAdd = 1.0f;
    private float originalTextSize;
    private OnResizeListener resizeListener;

    private boolean addEllipsis = false;
    boolean singleLine = false;
    // No initializer, so it is still false while super's constructor sets the XML text.
    private boolean constructed;

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        lineSpacingMultiplier = getLineSpacingMultiplier();
        lineSpacingAdd = getLineSpacingExtra();

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                Styleables.CustomPolice);


        TypedArray typedArray2 = context.obtainStyledAttributes(attrs,
                Styleables.AutoResizeTextView);


        // The defaults are 1 dp and 511 dp. At density 2, dpToPx turns 511 into 1022 px.
        float minSize = dpToPx(typedArray2.getFloat(0, 1));
        float maxSize = dpToPx(typedArray2.getFloat(1,511));

        originalTextSize = getTextSize();
        setMaxTextSize(maxSize);
        setMinTextSize(minSize);

        typedArray.recycle();
        typedArray2.recycle();

        // Reads the direct superclass's mSingleLine field so the XML single-line setting is known.
        // If reading throws, singleLine is false. If no field has that name, it keeps its default.
        Field[] fields = getClass().getSuperclass().getDeclaredFields();
        for (Field field : fields) {
            if (field.getName().equals("mSingleLine")) {
                field.setAccessible(true);
                try {
                    singleLine = field.getBoolean(this);
                } catch (Exception e) {
                    singleLine = false;
                }
                field.setAccessible(false);
                break;
            }
        }
        constructed = true;
    }

    private float dpToPx(float dp) {
        // Rounds to the nearest pixel by adding 0.5 and truncating: 10 dp at density 1.5 is 15.5,
        // which becomes 15. The result is a whole number even though it is returned as a float.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start,
                                 final int before, final int after) {
        needsResize = true;
        // Refit the text right away when the replaced length differs. A refit from super's
        // constructor would overwrite the XML line spacing before the constructor reads it.
        if (before != after && constructed) {
            // Before the first layout, getHeight and getWidth are 0, so these limits can be
            // negative.
            int height = getHeight() - getPaddingBottom() - getPaddingTop();
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            autoFitText(width, height);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // If the text view size changed, set the force resize flag to true
        if (w != oldw || h != oldh) {
            // Only marks the view; the refit itself happens in the next onLayout.
            needsResize = true;
        }
    }

    public void setOnResizeListener(OnResizeListener onResizeListener) {
        resizeListener = onResizeListener;
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // getTextSize reports pixels, so originalTextSize stays in px whatever unit was passed.
        originalTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        originalTextSize = getTextSize();
    }


    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        // Cached so autoFitText measures with the same spacing that it reapplies after the search.
        lineSpacingMultiplier = mult;
        lineSpacingAdd = add;
    }


    public void setMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
        requestLayout();
        invalidate();
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        requestLayout();
        invalidate();
    }

    public void setAddEllipsis(boolean addEllipsis) {
        this.addEllipsis = addEllipsis;
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        super.setSingleLine(singleLine);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        // Uses compound padding, which includes drawable space, and fits before super positions
        // the layout.
        if (changed || needsResize) {
            int widthLimit = (right - left) - getCompoundPaddingLeft()
                    - getCompoundPaddingRight();
            int heightLimit = (bottom - top) - getCompoundPaddingBottom()
                    - getCompoundPaddingTop();
            autoFitText(widthLimit, heightLimit);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    private void autoFitText(int viewWidth, int viewHeight) {
        // Turns each real newline and each literal backslash-n into a two-backslash-n marker, then
        // splits on that marker. For the text a, newline, b the parts are a and b.
        String originalText = getText().toString().replace("\n", "\\n").replace("\\n", "\\\\n");
        String[] parts = originalText.split("\\\\\\\\n");

        int princString = 0;
        int index = 0;
        // Picks the longest part, and a tie keeps the earlier one. For the parts ab and abc, index
        // becomes 1 and princString 3.
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].length() > princString) {
                princString = parts[i].replace("\\\\n", "").length();
                index = i;
            }
        }


        String text = parts[index].replace("\\\\n", "");

        setAddEllipsis(false);
        setIncludeFontPadding(false);

        TextPaint textPaint = this.getPaint();

        // The search range starts as [minTextSize, maxTextSize].
        float targetTextSize = minTextSize;
        float high = maxTextSize;
        float low = targetTextSize;

        int textHeight = 0;

        if (singleLine) {
            text = originalText.replace("\\\\n", " ");
        }

        // Binary search for the largest text size that still fits the view
        while ((high - low) > 1) {
            targetTextSize = low + (high - low) / 2;
            textPaint.setTextSize(targetTextSize);
            // Height is one layout of the longest line times the number of parts, as an estimate
            // for the multi-line block. In single-line mode the parts are joined with spaces and
            // counted once.
            textHeight = new StaticLayout(text, textPaint, viewWidth,
                    Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
                    lineSpacingAdd, false).getHeight() * (singleLine ? 1 : parts.length);
            // measureText takes the unwrapped width, so a line wider than the view forces a
            // smaller size even if StaticLayout could wrap it.
            int textWidth = (int) textPaint.measureText(text.toString());
            // With min 1 and max 33, the first midpoint 17 fits, so low becomes 17. The next
            // midpoint 25 is too big, so high becomes 25. This repeats until the two are at most 1
            // apart.
            if (textHeight > viewHeight || textWidth > viewWidth) {
                high = targetTextSize;
            } else {
                low = targetTextSize;
            }
        }


        // targetTextSize is the last midpoint tried, which may be one that failed. Truncating and
        // subtracting 1 gives, for example, 24.7 to 23.
        int printearSize = (int) targetTextSize - 1;

        // Setting the size on the paint bypasses the setTextSize overrides, so originalTextSize is
        // not touched.
        textPaint.setTextSize(printearSize);

        setLineSpacing(lineSpacingAdd, lineSpacingMultiplier);

        if(!singleLine){
            // Turns the markers back into real newlines. The single-line text keeps its spaces.
            text = originalText.replace("\\\\n", "\n");
        }


        // setText calls back into onTextChanged, which sets needsResize and refits again only if
        // the new length differs from the old. The flag is cleared afterwards.
        setText(text);
        needsResize = false;
    }
}
