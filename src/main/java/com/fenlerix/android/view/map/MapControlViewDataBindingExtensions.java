/*
 * Data binding adapters for map control layouts: one fades a layout in or out, the other sets its
 * bottom margin.
 */
package com.fenlerix.android.view.map;

import android.databinding.BindingAdapter;
import android.util.TypedValue;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class MapControlViewDataBindingExtensions {

    @BindingAdapter("animatedVisibility")
    public static void setAnimatedVisibility(final LinearLayout view,
                                             boolean show) {

        // Showing fades alpha from 0 to 1 and hiding from 1 to 0, over 300 ms;
        // AnimatedVisibilityListener receives the target state and the view.
        float from = show ? 0 : 1;
        float to = show ? 1 : 0;

        AlphaAnimation alphaAnimation = new AlphaAnimation(from, to);
        alphaAnimation.setDuration(300);
        alphaAnimation.setAnimationListener(new AnimatedVisibilityListener(show, view));

        view.startAnimation(alphaAnimation);
    }
    @BindingAdapter("marginBottom")
    public static void setBottomMargin(LinearLayout view, boolean show) {
        // Replaces the view's layout params, so any earlier margins or size set on it are lost;
        // width and height become MATCH_PARENT.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        if(show) {
            // 57.8 dp in pixels, cut to an int: at a density of 2.0 this is 115.6, giving 115.
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    57.8f,
                    view.getResources().getDisplayMetrics()
            );

            layoutParams.setMargins(0, 0, 0,px);
        } else {
            layoutParams.setMargins(0, 0, 0,0);
        }
        view.setLayoutParams(layoutParams);
    }
}
