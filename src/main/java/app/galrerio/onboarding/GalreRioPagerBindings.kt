/*
 * Holds the item binders and page titles used by the subscription category pager. The category
 * binder is handed this object, so each category page layout receives it as a binding variable
 * alongside the view model and theme.
 */
package app.galrerio.onboarding

import alert.MapThemeResources
import android.content.Context
import binders.CategoryPageTitles
import com.fenlerix.android.mobile.models.onboarding.products.old.OldProduct
import com.fenlerix.android.mobile.viewmodels.galrerio.SubscriptionCategory
import com.fenlerix.android.mobile.viewmodels.galrerio.old.OldGalreRioViewModel
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter
import me.tatarka.bindingcollectionadapter2.OnItemBind

class GalreRioPagerBindings(
    context: Context?,
    themeViewModel: MapThemeResources,
    viewModel: OldGalreRioViewModel
) {
    /**
     * Binds product pages with the same view model and theme resources that the category binder
     * forwards.
     */
    val productItemBinder: OnItemBind<OldProduct> =
        OnboardingProductItemBinder(viewModel, themeViewModel)
    val categoryItemBinder: OnItemBind<SubscriptionCategory> =
        SubscriptionCategoryItemBinder(this, viewModel, themeViewModel)
    // Titles of the subscription category pages
    val pageTitles: BindingViewPagerAdapter.PageTitles<SubscriptionCategory> = CategoryPageTitles(context!!)
}
