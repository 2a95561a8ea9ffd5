/*
 * A FrameLayout that can cap its measure specs at a maximum width and height, read from the
 * maxWidth and maxHeight styled attributes, where -1 means no cap. For a wrap_content dimension it
 * first measures every child to find the size the content needs; for any other dimension it takes
 * the incoming spec size. The spec passed to FrameLayout's own measuring is replaced only when
 * that size exceeds the cap.
 */
package eu.rennorex.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.fenlerix.android.frontend.R;

/**
 * Custom FrameLayout that also allows to set bounds on its size defined in pixels.
 */
public class FrameLayoutBounded extends FrameLayout {

    /**
     * -1 means no limit. The three-argument constructor sets these from styled attributes, and the
     * other constructors delegate to it.
     */
    private int maxWidth = -1;
    private int maxHeight = -1;

    public FrameLayoutBounded(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = 0;
        int heightSize = 0;
        // These flags are true when the dimension is wrap_content.
        boolean matchParentW, matchParentH;
        // Determine whether to use the exact size or to determine ourselves
        int childWidthSpec = widthMeasureSpec;
        int childHeightSpec = heightMeasureSpec;
        // getLayoutParams must be non-null here, as it is once the view is placed in a parent.
        matchParentW = (getLayoutParams().width == LayoutParams.WRAP_CONTENT);
        matchParentH = (getLayoutParams().height == LayoutParams.WRAP_CONTENT);
        if (!matchParentW) {
            widthSize = MeasureSpec.getSize(widthMeasureSpec);
        }
        if (!matchParentH) {
            heightSize = MeasureSpec.getSize(heightMeasureSpec);
        }
        // Children are measured with the unchanged specs, and the largest child size plus its
        // margins becomes the wanted size. For example, children 120 and 180 wide with 10 px side
        // margins give 200.
        if (matchParentW || matchParentH) {
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                measureChild(child, childWidthSpec, childHeightSpec);
                // The cast relies on the child's params being MarginLayoutParams, which
                // FrameLayout's layout params extend.
                MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
                if (matchParentW) {
                    int childTotalWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                    widthSize = Math.max(widthSize, childTotalWidth);
                }
                if (matchParentH) {
                    int childTotalHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
                    heightSize = Math.max(heightSize, childTotalHeight);
                }
            }
        }
        // Caps only when the computed size exceeds the limit, keeping the original mode (an
        // unspecified one becomes AT_MOST). For example, maxWidth 300 with a computed 500 gives a
        // 300 spec.
        if (maxWidth > -1 && maxWidth < widthSize) {
            int mode = MeasureSpec.getMode(childWidthSpec);
            childWidthSpec = MeasureSpec.makeMeasureSpec(maxWidth, mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : mode);
        }
        if (maxHeight > -1 && maxHeight < heightSize) {
            int mode = MeasureSpec.getMode(childHeightSpec);
            childHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : mode);
        }
        // FrameLayout then measures its children again against the capped specs.
        super.onMeasure(childWidthSpec, childHeightSpec);
    }

    public FrameLayoutBounded(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameLayoutBounded(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes come from the FrameLayoutBounded styleable, and a missing one gives -1, which
        // keeps that cap off. The TypedArray is recycled once both are read.
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.FrameLayoutBounded, defStyleAttr, 0);
        maxWidth = a.getDimensionPixelSize(R.styleable.FrameLayoutBounded_maxWidth, -1);
        maxHeight = a.getDimensionPixelSize(R.styleable.FrameLayoutBounded_maxHeight, -1);
        a.recycle();
    }
}
