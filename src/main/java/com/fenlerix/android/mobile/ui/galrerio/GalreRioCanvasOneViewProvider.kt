/*
 * Holds the item binders and page titles that the subscription screen's layouts use for product
 * and category lists, built from the screen's view model and theme.
 */
package com.fenlerix.android.mobile.ui.galrerio

import android.content.Context
import binders.CategoryItemBinder
import binders.CategoryPageTitles
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel
import com.fenlerix.android.mobile.models.onboarding.products.Product
import com.fenlerix.android.mobile.phoneRegistration.DialingCodeListViewProvider.ProductItemBinder
import com.fenlerix.android.mobile.viewmodels.galrerio.SubscriptionCategory
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter
import me.tatarka.bindingcollectionadapter2.OnItemBind

class GalreRioCanvasOneViewProvider(context: Context, themeViewModel: MobileThemeViewModel, viewModel: GalreRioViewModel) {

    val productItemBind: OnItemBind<Product> = ProductItemBinder(viewModel, themeViewModel)
    /**
     * Passes this provider while it is still being built; productItemBind is already set, because
     * properties are initialised in the order they are declared.
     */
    val categoryItemBind: OnItemBind<SubscriptionCategory> = CategoryItemBinder(this, viewModel, themeViewModel)
    /**
     * Category page titles are built from the context given to the provider.
     */
    val pageTitles: BindingViewPagerAdapter.PageTitles<SubscriptionCategory> = CategoryPageTitles(context)
}
