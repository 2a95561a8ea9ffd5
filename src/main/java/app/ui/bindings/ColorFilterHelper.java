package app.ui.bindings;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * Helper class to apply a PorterDuff color filter on every layer of a Lottie animation
 */
public final class ColorFilterHelper {

    public static void applyColorFilter(LottieAnimationView lottieAnimationView,
                                           int color) {
        // The "**" key path matches layers at any depth, so the SRC_ATOP filter tints every layer
        // with the one color.
        lottieAnimationView.addValueCallback(
                new KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                new LottieValueCallback<>(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)));
    }
}
