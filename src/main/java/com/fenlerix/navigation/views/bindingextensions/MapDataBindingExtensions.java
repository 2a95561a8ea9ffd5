/*
 * Binding adapter that selects a scout-stars drawable from the theme for a star count, casting the
 * theme view model to MobileThemeViewModel.
 */
package com.fenlerix.navigation.views.bindingextensions;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel;

public class MapDataBindingExtensions {

    @BindingAdapter(value={"scoutStars", "themeViewModel"})
    public static void bindMapDataIcon(ImageView imageView, int backgroundSignType, MapThemeViewModel pViewModel) {
        // Values 0 to 3 map to the empty, one, two and full star drawables. Any other value, such
        // as 5 or -1, falls back to the empty drawable.
        imageView.setImageDrawable(
                        backgroundSignType == 0 ?
                                ((MobileThemeViewModel ) pViewModel).getMapScoutStarsEmptyDrawable()
                        : backgroundSignType == 1 ?
                                ((MobileThemeViewModel) pViewModel).getMapScoutStarsOneDrawable()
                        : backgroundSignType == 2 ?
                                ((MobileThemeViewModel) pViewModel).getMapScoutStarsTwoDrawable()
                        : backgroundSignType == 3 ?
                                ((MobileThemeViewModel) pViewModel).getMapScoutStarsFullDrawable()
                                : ((MobileThemeViewModel) pViewModel).getMapScoutStarsEmptyDrawable()
        );
    }
}
