/*
 * Gives every subscription category page the same layout, with the pager bindings, view model and
 * theme as extra binding variables. The view model shares variable id 991 with the product binder,
 * while the theme uses 957 here, not 956.
 */
package app.galrerio.onboarding

import alert.MapThemeResources
import com.fenlerix.android.R
import com.fenlerix.android.mobile.viewmodels.galrerio.SubscriptionCategory
import com.fenlerix.android.mobile.viewmodels.galrerio.old.OldGalreRioViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

class SubscriptionCategoryItemBinder(
    val pagerBindings: GalreRioPagerBindings,
    val viewModel: OldGalreRioViewModel,
    val themeViewModel: MapThemeResources
) : OnItemBind<SubscriptionCategory> {

    /**
     * The position and item are ignored, so every category page receives the same extras,
     * including one shared pager bindings object.
     */
    override fun onItemBind(itemBinding: ItemBinding<*>, i: Int, t: SubscriptionCategory?) {
        itemBinding
            .set(119, R.layout.old_try_and_buy_subscriptions_pager)
            .bindExtra(1027, pagerBindings)
            .bindExtra(991, viewModel)
            .bindExtra(957, themeViewModel)
    }
}
