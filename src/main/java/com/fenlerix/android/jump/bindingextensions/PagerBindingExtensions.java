/*
 * Shows a pager's page-indicator image, picking a theme drawable from the page count and the
 * current page index. A count of one or fewer hides the view. Exactly two pages use the two-page
 * drawables, and three or more use the three-page drawables.
 */
package com.fenlerix.android.jump.bindingextensions;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.fenlerix.android.jump.activity.utils.ThemeViewModel;

public class PagerBindingExtensions {

    @BindingAdapter({"pageIndex", "nbPage", "theme"})
    public static void bindPageIndicator(ImageView imageView, int pageIndex, int nbPage, ThemeViewModel themeViewModel) {
        // This default is still applied as the background when the view is hidden, because
        // setBackground runs on every path.
        Drawable drawable = themeViewModel.getTwoPageIndicatorFirst();
        if (nbPage <= 1) {
            imageView.setVisibility(View.GONE);
        }
        else {
            imageView.setVisibility(View.VISIBLE);
            // special layout when we only have 2 pages
            if (nbPage == 2) {
                // Any index other than 1 shows the first two-page drawable, so an index out of
                // range for two pages reads as page one.
                switch (pageIndex) {
                    case 0:
                        drawable = themeViewModel.getTwoPageIndicatorFirst();
                        break;
                    case 1:
                        drawable = themeViewModel.getTwoPageIndicatorSecond();
                        break;
                    default:
                        drawable = themeViewModel.getTwoPageIndicatorFirst();
                }
            } else {
                // Every count above two shares this set of three. For example, nbPage 5 with
                // pageIndex 3 falls to the default and shows the first three-page drawable.
                switch (pageIndex) {
                    case 0:
                        drawable = themeViewModel.getThreePageIndicatorFirst();
                        break;
                    case 1:
                        drawable = themeViewModel.getThreePageIndicatorSecond();
                        break;
                    case 2:
                        drawable = themeViewModel.getThreePageIndicatorThird();
                        break;
                    default:
                        drawable = themeViewModel.getThreePageIndicatorFirst();
                }
            }
        }

        imageView.setBackground(drawable);
    }
}
