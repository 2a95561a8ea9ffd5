package binders

import android.content.Context
import com.fenlerix.android.R
import com.fenlerix.android.mobile.viewmodels.galrerio.SubscriptionCategory
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter

/**
 * Titles of the try-and-buy pager's tabs: each page is titled by its subscription category
 * (monthly, annual, classic or premium offers); a page of unknown category gets no title.
 */
class CategoryPageTitles(private val context: Context) : BindingViewPagerAdapter.PageTitles<SubscriptionCategory> {

    override fun getPageTitle(position: Int, category: SubscriptionCategory?): CharSequence =
        when (category) {
            SubscriptionCategory.MONTHLY -> context.getString(R.string.try_and_buy_tab_monthly)
            SubscriptionCategory.ANNUALLY -> context.getString(R.string.try_and_buy_tab_annually)
            SubscriptionCategory.CLASSIC -> context.getString(R.string.try_and_buy_tab_classic)
            SubscriptionCategory.PREMIUM -> context.getString(R.string.try_and_buy_tab_premium)
            else -> ""
        }
}
