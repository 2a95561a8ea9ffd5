/*
 * A ScrollView that, when a BoundariesHitListener is set, reports after every scroll change
 * whether the top, the bottom or neither is reached. The bottom is where scrollY equals the first
 * child's measured height minus the view's height.
 */
package eu.rennorex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Custom ScrollView to allow listening for changes in the scrolling state.
 */
public class NSVerticalScrollView extends ScrollView {

    private BoundariesHitListener scrollBoundariesHitListener;

    public NSVerticalScrollView(Context context) {
        super(context);
    }

    public NSVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NSVerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if (scrollBoundariesHitListener != null) {
            // Top is checked first, so content no taller than the view reports only the start at
            // scrollY 0, never the end.
            if (scrollY == 0) {
                scrollBoundariesHitListener.onStartReached();
            } else if (scrollY == getChildAt(0).getMeasuredHeight() - getHeight()) {
                scrollBoundariesHitListener.onEndReached();
            } else {
                scrollBoundariesHitListener.onBetweenBoundaries();
            }
        }
    }

    /**
     * Passing null stops the callbacks; otherwise the listener is kept until it is replaced.
     */
    public void setScrollBoundariesHitListener(BoundariesHitListener scrollBoundariesHitListener) {
        this.scrollBoundariesHitListener = scrollBoundariesHitListener;
    }
}
