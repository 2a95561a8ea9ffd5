/*
 * Data-binding adapter that lets a layout tint a Lottie animation through a "tintColor" attribute,
 * giving every layer one color filter.
 */
package com.fenlerix.android.jump.activity.lottie;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.databinding.BindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

public class LottieBindingExtensions {
    @BindingAdapter("tintColor")
    public static void setTint(LottieAnimationView lottieAnimationView, int tintColor) {
        // The "**" key path matches every element of the composition, and SRC_ATOP keeps each
        // layer's alpha while replacing its color with tintColor.
        lottieAnimationView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new LottieValueCallback<>(
                        new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP)));

    }
}
