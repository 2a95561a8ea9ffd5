package com.fenlerix.android.mobile.view.routedetail;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

/**
 * Binding spécifiques au détail des routes Mobile (layout mobiles).
 */
public class MobileRouteDetailBindingAdapter {

  /**
   * Binding pour définir le drawable du pager.
   *
   * @param imageView   le pager
   * @param tabPosition position de l'onglet sélectionné
   * @param tabCount    nombre d'onglets
   */
  @SuppressWarnings("unused")
  @BindingAdapter(value = {"tabPosition", "tabCount", "themeViewModel"})
  public static void setRouteDetailPagerIcon(ImageView imageView,
                                             int tabPosition, int tabCount,
                                             MobileThemeViewModel themeViewModel) {
    // Default drawable, kept unless a branch below replaces it.
    Drawable tabIcon = themeViewModel.getDrawable(R.drawable.declaration_pager_1);

    // Zero or one tab hides the indicator. The background is still set.
    if (tabCount <= 1) {
      imageView.setVisibility(View.GONE);
    } else {
      imageView.setVisibility(View.VISIBLE);
      // Two tabs use the declaration pager drawables. Any position other than 1 shows the first
      // state.
      if (tabCount == 2) {
        // 2 onglets
        if (tabPosition == 1) {
          tabIcon = themeViewModel.getDrawable(R.drawable.declaration_pager_2);
        } else {
          tabIcon = themeViewModel.getDrawable(R.drawable.declaration_pager_1);
        }
      } else {
        // 3 onglets ou plus
        if (tabPosition == 1) {
          tabIcon = themeViewModel.getDrawable(R.drawable.route_detail_pager_2);
        } else if (tabPosition == 2) {
          tabIcon = themeViewModel.getDrawable(R.drawable.route_detail_pager_3);
        } else {
          // With three or more tabs, only positions 1 and 2 have their own drawable. Position 0, 3
          // and above show the first one, so tab 4 of 5 shows route_detail_pager_1.
          tabIcon = themeViewModel.getDrawable(R.drawable.route_detail_pager_1);
        }
      }
    }
    imageView.setBackground(tabIcon);
  }
}
