/*
 * Moves views vertically in two ways. animateMargin drives a view's top margin across a range of
 * offsets. slideIn and slideOut shift a view by its own height with a property animation. The
 * margin path keeps the last values in a view tag, so an equal request is skipped. During a slide,
 * the second view named in the params is disabled until the animation ends.
 */
package app.sos.theme;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import app.animations.MarginAnimationParams;
import app.animations.MarginAnimationValues;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.bindingextensions.animations.MarginAnimationDirection;

public final class SlideAnimationHelper {

    /**
     * The top margin is always a point in the range minus endOffset, with the other margins set to
     * 0. Example: UPWARD with start 100, middle 40 and end 10 animates 60 to 100, so the margin
     * goes from 50 to 90.
     */
    public static void animateMargin(View view, MarginAnimationValues marginAnimationValues) {
        MarginAnimationValues currentValues = (MarginAnimationValues) view.getTag(R.id.TAG_SLIDE_DOWN_IN_SLIDE_UP_OUT_VISIBILITY);
        if (!(currentValues != null && currentValues.equals(marginAnimationValues))) {
            // When the view is not laid out yet, the end margin is set directly with no animation. The tag
            // isn't written in this path, so the same values run again next time.
            if (!ViewCompat.isLaidOut(view)) {
                if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(0, (int) ((marginAnimationValues.direction == MarginAnimationDirection.UPWARD ? marginAnimationValues.startOffset : marginAnimationValues.startOffset - marginAnimationValues.middleOffset) - marginAnimationValues.endOffset), 0, 0);
                    view.requestLayout();
                }
            } else if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                // The tag is written before the animation starts, so an equal request made during
                // or after it is skipped.
                view.setTag(R.id.TAG_SLIDE_DOWN_IN_SLIDE_UP_OUT_VISIBILITY, marginAnimationValues);
                float[] range = new float[2];
                MarginAnimationDirection marginAnimationDirection = marginAnimationValues.direction;
                MarginAnimationDirection marginAnimationDirection2 = MarginAnimationDirection.UPWARD;
                // UPWARD runs from start minus middle up to start; DOWNWARD runs the reverse.
                range[0] = marginAnimationDirection == marginAnimationDirection2 ? marginAnimationValues.startOffset - marginAnimationValues.middleOffset : marginAnimationValues.startOffset;
                range[1] = marginAnimationDirection == marginAnimationDirection2 ? marginAnimationValues.startOffset : marginAnimationValues.startOffset - marginAnimationValues.middleOffset;
                ValueAnimator animator = ValueAnimator.ofFloat(range);
                // Each frame rewrites the margin from the animated value and requests a layout, so
                // the view moves as its margin changes.
                animator.addUpdateListener(animation -> {
                    ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(0, (int) ((float) animation.getAnimatedValue() - marginAnimationValues.endOffset), 0, 0);
                    view.requestLayout();
                });
                animator.setDuration(marginAnimationValues.animator.getMillis());
                animator.start();
            }
        }
    }

    private static void runSlideAnimation(final View view, final MarginAnimationParams marginAnimationParams, final boolean showAtStart) {
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                // The view becomes visible at the start of a slide-in, or of any DOWNWARD move; an
                // UPWARD slide-out leaves visibility as it is.
                if (showAtStart || marginAnimationParams.direction == MarginAnimationDirection.DOWNWARD) {
                    view.setVisibility(View.VISIBLE);
                }
                marginAnimationParams.view.setEnabled(false);
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                marginAnimationParams.view.setEnabled(true);
            }
        };
        // The y check keeps each move one-way. UPWARD runs only while y is 0 or more, and DOWNWARD
        // only while y is negative. Example: a view of height 80 at y 0 moves to -80, and a second
        // UPWARD then does nothing.
        if (marginAnimationParams.direction == MarginAnimationDirection.UPWARD && view.getY() >= 0.0f) {
            view.animate().yBy(-view.getHeight()).setDuration(marginAnimationParams.animator.getMillis()).setListener(listener).start();
        } else if (marginAnimationParams.direction == MarginAnimationDirection.DOWNWARD && view.getY() < 0.0f) {
            view.animate().yBy(view.getHeight()).setDuration(marginAnimationParams.animator.getMillis()).setListener(listener).start();
        }
    }

    public static void slideIn(View view, MarginAnimationParams marginAnimationParams) {
        // When the view is not laid out yet, UPWARD hides the view (4 is INVISIBLE) and the work is posted to
        // the main looper instead of animating now.
        if (!ViewCompat.isLaidOut(view)) {
            if (marginAnimationParams.direction == MarginAnimationDirection.UPWARD) {
                view.setVisibility(View.INVISIBLE);
            }
            new Handler(Looper.getMainLooper()).post(() -> runSlideAnimation(view, marginAnimationParams, true));
            return;
        }
        runSlideAnimation(view, marginAnimationParams, true);
    }

    /**
     * The same move as slideIn, without the not-laid-out handling and without forcing the view
     * visible.
     */
    public static void slideOut(View view, MarginAnimationParams marginAnimationParams) {
        runSlideAnimation(view, marginAnimationParams, false);
    }
}
