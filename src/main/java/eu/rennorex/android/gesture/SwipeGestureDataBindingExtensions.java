package eu.rennorex.android.gesture;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.fenlerix.utils.VoidAction;

/**
 * Binding adapters that turn a fling over a view into an action, through SwipeGesture.
 */
public final class SwipeGestureDataBindingExtensions {

    private SwipeGestureDataBindingExtensions() {
    }

    /**
     * Runs onSwipe on a swipe over the view, in any direction. A null action leaves the view
     * without a swipe listener.
     */
    @BindingAdapter("onSwipe")
    public static void setOnSwipe(View view, final VoidAction onSwipe) {
        if (onSwipe == null) {
            view.setOnTouchListener(null);
            return;
        }
        SwipeGesture gesture = new SwipeGesture(view, new SwipeGesture.SwipeGestureListener() {
            @Override
            public void onSwipeLeft(View swipedView) {
                onSwipe.execute();
            }

            @Override
            public void onSwipeRight(View swipedView) {
                onSwipe.execute();
            }

            @Override
            public void onSwipeUp(View swipedView) {
                onSwipe.execute();
            }

            @Override
            public void onSwipeDown(View swipedView) {
                onSwipe.execute();
            }
        }, null);
        gesture.setTouchEnabled(true);
    }
}
