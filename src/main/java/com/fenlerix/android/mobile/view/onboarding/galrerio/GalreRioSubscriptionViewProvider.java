package com.fenlerix.android.mobile.view.onboarding.galrerio;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Class providing the view of the subscription part of the try and buy screen
 */
public class GalreRioSubscriptionViewProvider {

  /**
   * Constructeur.
   * @param mobileThemeViewModel le viewmodel regroupant les sets de ressources activés
   */
  public GalreRioSubscriptionViewProvider(MobileThemeViewModel mobileThemeViewModel) {
    // Builds a binding for the pager item layout with variable id 419 and the theme as extra 938.
    ItemBinding.of(419, R.layout.try_and_buy_subscriptions_pager_item).bindExtra(938, mobileThemeViewModel);
  }
}
