package ru.rambler.libs.swipe_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/*
 * Stand-in for ru.rambler.libs.swipe_layout.SwipeLayout (ru.rambler.android:swipe-layout, not served
 * by any registry); written from the app's calls. A row whose content can be swiped aside to show
 * actions: this stand-in draws its children like a FrameLayout and tracks no gesture, so the
 * content stays at offset 0 until the app moves it; reset() brings it back and tells the listener
 * that the row is closed.
 */
public class SwipeLayout extends FrameLayout {
    private boolean leftSwipeEnabled = true;
    private boolean swipeEnabled = true;
    private OnSwipeListener onSwipeListener;

    /** Told when the row settles swiped aside (with its offset) and when it is closed again. */
    public interface OnSwipeListener {
        void onSwiped(SwipeLayout layout);

        void onClosed();
    }

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Puts every child back at offset 0, without animation. */
    public void reset() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(0f);
        }
        if (onSwipeListener != null) {
            onSwipeListener.onClosed();
        }
    }

    /** Moves the content (every child) aside by the given offset in pixels, as a swipe would. */
    public void setOffset(int offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(offset);
        }
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.onSwipeListener = listener;
    }

    /** The content's horizontal offset in pixels (0 when closed). */
    public int getOffset() {
        return getChildCount() == 0 ? 0 : (int) getChildAt(0).getTranslationX();
    }

    public void setLeftSwipeEnabled(boolean enabled) {
        this.leftSwipeEnabled = enabled;
    }

    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    public boolean isLeftSwipeEnabled() {
        return leftSwipeEnabled;
    }
}
