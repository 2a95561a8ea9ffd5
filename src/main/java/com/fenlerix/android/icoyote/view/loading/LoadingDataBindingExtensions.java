/*
 * Supplies a data-binding adapter that makes an ImageView pulse by scaling it from its starting
 * size down to zero and back, endlessly, with a start delay and cycle length taken from layout
 * attributes.
 */
package com.fenlerix.android.icoyote.view.loading;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

public class LoadingDataBindingExtensions {

    /**
     * Data binding calls this only when a layout sets both attributes; each call builds and starts
     * a fresh animator and keeps no reference to it.
     */
    @BindingAdapter({"startPulseDelay", "pulseDuration"})
    public static void startScalePulse(ImageView imageView, int delay, int duration) {
        PropertyValuesHolder scaleX = PropertyValuesHolder
                .ofFloat(View.SCALE_X, 0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder
                .ofFloat(View.SCALE_Y, 0f);

        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(imageView, scaleX, scaleY);
        anim.setStartDelay(delay);
        anim.setDuration(duration);
        // INFINITE with REVERSE alternates direction each cycle, so a duration of 600 gives 600 ms
        // shrinking to zero, then 600 ms growing back, repeated.
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.setRepeatMode(ObjectAnimator.REVERSE);
        anim.start();
    }
}
