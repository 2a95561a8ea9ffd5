package binders

import com.fenlerix.android.R
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel
import com.fenlerix.android.mobile.models.onboarding.products.Product
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

/**
 * One try-and-buy product row: the item layout with the product, the view model and the theme
 * (the ids GalreRioSubscriptionsPagerItemBinding declares).
 */
class ProductItemBinder(
    val viewModel: GalreRioViewModel,
    val themeViewModel: MobileThemeViewModel
) : OnItemBind<Product> {

    override fun onItemBind(itemBinding: ItemBinding<*>, position: Int, product: Product?) {
        itemBinding
            .set(419, R.layout.try_and_buy_subscriptions_pager_item)
            .bindExtra(971, viewModel)
            .bindExtra(938, themeViewModel)
    }
}
