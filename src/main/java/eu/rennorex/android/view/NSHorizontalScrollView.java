package eu.rennorex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Custom HorizontalScrollView to allow listening for changes in the scrolling state.
 */
public class NSHorizontalScrollView extends HorizontalScrollView {

    private BoundariesHitListener scrollBoundariesHitListener;

    public NSHorizontalScrollView(Context context) {
        super(context);
    }

    public NSHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NSHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs at least one child. The edges are computed as the first child's measured width minus
     * the view width. Fires on every scroll change, so the listener can get repeated calls.
     */
    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if (scrollBoundariesHitListener != null) {
            // When the content exactly fills the view, start and end are both reported, start
            // first.
            if ((scrollX == 0) && (scrollX == (getChildAt(0).getMeasuredWidth() - getWidth()))) {
                // content is as wide as the scroll view
                scrollBoundariesHitListener.onStartReached();
                scrollBoundariesHitListener.onEndReached();
            } else if (scrollX == 0) {
                // scrolled all the way left
                scrollBoundariesHitListener.onStartReached();
            } else if (scrollX == (getChildAt(0).getMeasuredWidth() - getWidth())) {
                // scrolled all the way right
                scrollBoundariesHitListener.onEndReached();
            } else {
                // is between
                scrollBoundariesHitListener.onBetweenBoundaries();
            }
        }
    }

    /**
     * Sets the listener for events regarding the scrolling status.
     *
     * @param scrollBoundariesHitListener the listener to be assigned
     */
    public void setScrollBoundariesHitListener(BoundariesHitListener scrollBoundariesHitListener) {
        this.scrollBoundariesHitListener = scrollBoundariesHitListener;
    }
}
