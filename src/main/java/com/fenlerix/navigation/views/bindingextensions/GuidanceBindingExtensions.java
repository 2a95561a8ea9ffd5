/*
 * Binding adapter that turns a navigation state into a status message and text size on a text
 * view; a null state leaves the view unchanged.
 */
package com.fenlerix.navigation.views.bindingextensions;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.fenlerix.android.frontend.R;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;

/**
 * Binding Adapters to bind the guidance status text to the navigation state
 *
 */
public class GuidanceBindingExtensions {


    @BindingAdapter(value = "guidance_status")
    public static void bindGuidanceStatus(TextView pText, NavigationState navigationState) {
        if(navigationState == null){
            return;
        }
        // Every state uses the big size except the no-network rerouting message, which switches to
        // the small dimension.
        float textSize = pText.getContext().getResources().getDimensionPixelSize(R.dimen.guidance_status_text_size_big);;
        String statusString;

        switch (navigationState) {
            case REROUTING:
                statusString = pText.getContext().getString(R.string.nav_loading_route);
                break;
            case REROUTING_NO_NETWORK:
                statusString = pText.getContext().getString(R.string.cannot_calculate_new_route);
                textSize = pText.getContext().getResources().getDimensionPixelSize(R.dimen.guidance_status_text_size_small);
                break;
            case JOIN_ROUTE:
                statusString = pText.getContext().getString(R.string.go_to_route);
                break;
            // Any other state shows the route-calculation message.
            default:
                statusString = pText.getContext().getString(R.string.nav_calculating_route);
                break;
        }

        pText.setText(statusString);
        // The pixel unit is passed because the size comes from getDimensionPixelSize, so it is not
        // scaled a second time.
        pText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

}
