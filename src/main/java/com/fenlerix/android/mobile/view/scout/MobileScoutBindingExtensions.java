/*
 * A data binding adapter that sets an ImageView's picture from a star count, fetching each
 * drawable through the theme view model so the image follows the current theme.
 */
package com.fenlerix.android.mobile.view.scout;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public class MobileScoutBindingExtensions {

    @BindingAdapter({"app:scoutStars", "app:themeViewModel"})
    public static void setScoutStars(ImageView imageView, int starResId, MobileThemeViewModel themeViewModel) {
        Drawable stars;
        // Values 1, 2 and 3 pick the one-star, two-star and full-star drawables; any other value,
        // such as 0 or 4, falls through to the empty-stars drawable.
        switch (starResId){
            case 1:
                stars = themeViewModel.getDrawable(R.drawable.expert_scout_stars_one);
                break;
            case 2:
                stars = themeViewModel.getDrawable(R.drawable.expert_scout_stars_two);
                break;
            case 3:
                stars = themeViewModel.getDrawable(R.drawable.expert_scout_stars_full);
                break;
            default:
                stars = themeViewModel.getDrawable(R.drawable.expert_scout_stars_empty);
        }
        imageView.setImageDrawable(stars);
    }

}
