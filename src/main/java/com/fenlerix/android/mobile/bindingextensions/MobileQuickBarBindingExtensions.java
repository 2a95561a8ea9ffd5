/*
 * Slides views vertically in response to binding values. A favorite bar moves by its own height
 * through the view's property animator: at once if the view is laid out, otherwise through an n_2
 * posted to the main looper. animateFavoriteBar reuses the same slide for manual triggers. A
 * top-margin animation is cached in a view tag so that equal rebindings are ignored. Before layout
 * it only sets the starting margin; after layout a ValueAnimator drives the margin.
 */
package com.fenlerix.android.mobile.bindingextensions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.car.app.n_2;
import androidx.databinding.BindingAdapter;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.bindingextensions.animations.FavoriteBarAnimation;
import com.fenlerix.android.mobile.bindingextensions.animations.MarginAnimationDirection;
import com.fenlerix.android.mobile.bindingextensions.animations.TopMarginAnimation;

import viewanimation.MarginAnimationUpdateListener;

public class MobileQuickBarBindingExtensions {

    @BindingAdapter("favoriteBarAnimation")
    public static void bindFavoriteBar(final View view, final FavoriteBarAnimation favoriteBarAnimation) {
        //is it already laid out ?
        if (view.isLaidOut()) {
            // Passing true makes the slide show the view as it starts, in either direction.
            runSlideAnimation(view, favoriteBarAnimation,true);
        }
        else {
            // An upward bar is hidden before its first layout, and it is made visible again when a
            // slide starts with forceVisibility set to true.
            if(favoriteBarAnimation.direction == MarginAnimationDirection.UPWARD){
                //hide view before laidOut
                view.setVisibility(View.INVISIBLE);
            }
            new Handler(Looper.getMainLooper()).post(new n_2(view, favoriteBarAnimation));
        }
    }

    /**
     * Manually trigger animation, for example if we do manual changes on the viewmodel field
     * @param view the view to be animated
     */
    public static void animateFavoriteBar(@NonNull View view, @NonNull FavoriteBarAnimation favoriteBarAnimation) {
        // With false, only a downward slide shows the view on start, and an upward slide keeps its
        // current visibility.
        runSlideAnimation(view, favoriteBarAnimation, false);
    }

    /**
     * Run an animation up or down
     * @param view the view to be animated
     * @param forceVisibility to force view visibility
     */
    private static void runSlideAnimation(final View view, final FavoriteBarAnimation favoriteBarAnimation, boolean forceVisibility) {
        AnimatorListenerAdapter animatorListenerAdapter = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (forceVisibility || favoriteBarAnimation.direction == MarginAnimationDirection.DOWNWARD) {
                    view.setVisibility(View.VISIBLE);
                }
                // The animation's own view, which may differ from the sliding one, is disabled
                // while the slide runs and re-enabled in onAnimationEnd.
                favoriteBarAnimation.view.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                favoriteBarAnimation.view.setEnabled(true);
            }
        };
        // The sign of getY() serves as the shown or hidden state. Example: with height 120 at y 0,
        // UPWARD moves by -120 to y -120, and DOWNWARD then moves back to 0. A request that
        // matches the current side starts nothing, so the listener never runs.
        if(favoriteBarAnimation.direction == MarginAnimationDirection.UPWARD && view.getY() >= 0) {
            view.animate().yBy(-view.getHeight()).setDuration(favoriteBarAnimation.duration.m()).setListener(animatorListenerAdapter).start();
        } else if(favoriteBarAnimation.direction == MarginAnimationDirection.DOWNWARD && view.getY() < 0) {
            view.animate().yBy(view.getHeight()).setDuration(favoriteBarAnimation.duration.m()).setListener(animatorListenerAdapter).start();
        }
    }

    @BindingAdapter("topMarginAnimation")
    public static void bindTopMarginAnimation(View view, TopMarginAnimation topMarginAnimation) {
        // The tag is written only on the laid-out path, so a margin setup made before layout does
        // not count as applied.
        TopMarginAnimation tmpCurrentTopMarginAnimation = (TopMarginAnimation) view.getTag(R.id.TAG_SLIDE_DOWN_IN_SLIDE_UP_OUT_VISIBILITY);
        if (tmpCurrentTopMarginAnimation != null && tmpCurrentTopMarginAnimation.equals(topMarginAnimation)) {
            // if animation did not change, return
            return;
        }

        //is it already laid out ?
        if (!view.isLaidOut()) {
            if(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
                // Places the view where the animation would end, less the offset. Example:
                // topMargin 200, height 80 and offset 10 give 190 for UPWARD and 110 for DOWNWARD,
                // and the cast truncates.
                int initialTopMargin = (int)((topMarginAnimation.direction == MarginAnimationDirection.UPWARD ? topMarginAnimation.topMargin : topMarginAnimation.topMargin - topMarginAnimation.height) - topMarginAnimation.offset);
                ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(0, initialTopMargin, 0, 0 );
                view.requestLayout();
            }
        }else{
            if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                // The tag is stored before the start, so an equal value bound again mid-animation
                // returns early instead of restarting.
                view.setTag(R.id.TAG_SLIDE_DOWN_IN_SLIDE_UP_OUT_VISIBILITY, topMarginAnimation);

                ValueAnimator valueAnimator;
                if (topMarginAnimation.direction == MarginAnimationDirection.UPWARD) {
                    // UPWARD animates from topMargin-height to topMargin (120 to 200 with the
                    // numbers above), and DOWNWARD runs the reverse.
                    valueAnimator = ValueAnimator.ofFloat(topMarginAnimation.topMargin - topMarginAnimation.height, topMarginAnimation.topMargin);
                } else {
                    valueAnimator = ValueAnimator.ofFloat(topMarginAnimation.topMargin, topMarginAnimation.topMargin - topMarginAnimation.height);
                }
                valueAnimator.addUpdateListener(new MarginAnimationUpdateListener(view,topMarginAnimation));
                valueAnimator.setDuration(topMarginAnimation.duration.m());
                valueAnimator.start();
            }
        }
    }
}
