/*
 * Data binding adapters for the guidance bar. They set the baseline alignment of a text view, show
 * the instruction icon with the theme's fallback drawable when no icon is bound, and show a status
 * message sized for the current navigation state.
 */
package com.fenlerix.android.jump.activity.utils;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlerix.android.frontend.R;
import com.fenlerix.androidCommons.view.GuidanceBarTextView;
import com.fenlerix.coyote.services.map.NavigationState;

public class GuidanceBindingExtensions {

    @BindingAdapter("alignBaselineId")
    public static void bindAlignBaselineId(GuidanceBarTextView view) {
        view.setBaselineId(R.id.guidance_bar_tripInstruction_instruction);
        GuidanceBarTextView.applyBaselineAlignment(view);
    }

    @BindingAdapter({"instructionIcon", "theme"})
    public static void bindInstructionIcon(ImageView view, Drawable drawable, ThemeViewModel themeViewModel) {
        // A null drawable shows getFallbackDrawable from the theme instead, so the theme must be
        // bound whenever the icon can be null.
        if (drawable != null) {
            view.setImageDrawable(drawable);
        }
        else {
            view.setImageDrawable(themeViewModel.getFallbackDrawable());
        }
    }

    @BindingAdapter("guidanceNavState")
    public static void bindGuidanceNavState(TextView view, NavigationState state) {
        String textMessage;
        // A null state leaves the text and size from the previous binding.
        if (state == null) {
            return;
        }

        // The dimension is read in pixels and applied with COMPLEX_UNIT_PX, so it isn't scaled
        // again. Only REROUTING_NO_NETWORK switches to the small size. Any state not listed falls
        // to the default message with the big size.
        float textSize = view.getContext().getResources().getDimensionPixelSize(R.dimen.guidance_status_text_size_big);
        switch (state) {
            case REROUTING:
                textMessage = view.getContext().getString(R.string.nav_loading_route);
                break;
            case JOIN_ROUTE:
                textMessage = view.getContext().getString(R.string.go_to_route);
                break;
            case REROUTING_NO_NETWORK:
                textMessage = view.getContext().getString(R.string.cannot_calculate_new_route);
                textSize = view.getContext().getResources().getDimensionPixelSize(R.dimen.guidance_status_text_size_small);
                break;
            default:
                textMessage = view.getContext().getString(R.string.nav_calculating_route);
                break;
        }

        view.setText(textMessage);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
}
