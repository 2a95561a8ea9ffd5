package binders

import com.fenlerix.android.R
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel
import com.fenlerix.android.mobile.ui.galrerio.GalreRioCanvasOneViewProvider
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel
import com.fenlerix.android.mobile.viewmodels.galrerio.SubscriptionCategory
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

/**
 * One try-and-buy pager page per subscription category: the page layout with the category, the
 * view model, the theme and the provider of the product rows (the ids GalreRioSubscriptionsPagerBinding
 * declares).
 */
class CategoryItemBinder(
    val viewProvider: GalreRioCanvasOneViewProvider,
    val viewModel: GalreRioViewModel,
    val themeViewModel: MobileThemeViewModel
) : OnItemBind<SubscriptionCategory> {

    override fun onItemBind(itemBinding: ItemBinding<*>, position: Int, category: SubscriptionCategory?) {
        itemBinding
            .set(123, R.layout.try_and_buy_subscriptions_pager)
            .bindExtra(1005, viewProvider)
            .bindExtra(971, viewModel)
            .bindExtra(939, themeViewModel)
    }
}
