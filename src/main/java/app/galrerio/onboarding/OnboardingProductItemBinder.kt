/*
 * Gives every old product page the same layout and attaches the view model and theme as extra
 * binding variables.
 */
package app.galrerio.onboarding

import alert.MapThemeResources
import com.fenlerix.android.R
import com.fenlerix.android.mobile.models.onboarding.products.old.OldProduct
import com.fenlerix.android.mobile.viewmodels.galrerio.old.OldGalreRioViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

class OnboardingProductItemBinder(
    val viewModel: OldGalreRioViewModel,
    val themeViewModel: MapThemeResources
) : OnItemBind<OldProduct> {

    /**
     * The position and item are ignored, so each item, even a null one, gets identical settings.
     */
    override fun onItemBind(itemBinding: ItemBinding<*>, i: Int, t: OldProduct?) {
        itemBinding
            .set(415, R.layout.old_try_and_buy_subscriptions_pager_item)
            .bindExtra(991, viewModel)
            .bindExtra(956, themeViewModel)
    }

}
