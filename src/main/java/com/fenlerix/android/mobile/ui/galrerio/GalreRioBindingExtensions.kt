/*
 * Data-binding adapters for the subscription screen. One gives TabLayout tabs custom views with
 * onboarding bubbles, one builds a two-size bold title in a TextView, and one turns ViewPager page
 * changes into category selections on the view model. Tab title colours follow selection: they are
 * set once from the onboarding message and then changed by a listener as tabs are selected.
 */
package com.fenlerix.android.mobile.ui.galrerio

import android.graphics.Typeface
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.fenlerix.android.R
import com.fenlerix.android.databinding.GalreRioPagerTabBinding
import com.fenlerix.android.mobile.models.onboarding.leaflet.tab.ParsedOnboardingBubble
import com.fenlerix.android.mobile.viewmodels.galrerio.SubscriptionCategory
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel
import com.fenlerix.androidCommons.utils.TextBuilder
import com.google.android.material.tabs.TabLayout

/**
 * Gives each tab a custom view bound to GalreRioPagerTabBinding, selects the onboarding tab,
 * colours titles by selection and adds at most one bubble per tab. With no onboarding message the
 * tabs are left as they are, but the selection listener below is still set.
 */
@BindingAdapter("tabLayout")
fun bindTabLayout(tabLayout: TabLayout, viewModel: GalreRioViewModel) {
    val onboardingMessage = viewModel.onboardingMessage
    if (onboardingMessage != null) {
        val tabsCount = tabLayout.tabCount
        if (tabsCount > 0) {
            // getTabAt returns null for an out-of-range selectedTab, so nothing is selected here
            // in that case.
            tabLayout.getTabAt(onboardingMessage.selectedTab)?.select()
            for (i in 0 until tabsCount) {
                val currentTab = tabLayout.getTabAt(i)
                currentTab?.let {
                    // The custom view is set just above, which is why customView is asserted
                    // non-null when it is bound.
                    it.setCustomView(R.layout.try_and_buy_pager_tab)
                    if (i == onboardingMessage.selectedTab) {
                        it.select()
                    }
                    val view = it.customView
                    val binding: GalreRioPagerTabBinding? = DataBindingUtil.bind(view!!)
                    binding?.let {
                        // tabTitles needs an entry for every tab index; a shorter collection makes
                        // this indexing throw.
                        it.text = onboardingMessage.tabTitles[i]
                        // The colour follows the tab's selection state at this moment; later
                        // changes are handled by the listener below.
                        if (currentTab.isSelected) {
                            it.textColor =
                                tabLayout.resources.getColor(R.color.secondaryActive, null)
                        } else {
                            it.textColor = tabLayout.resources.getColor(
                                R.color.secondaryInactiveTabItem, null
                            )
                        }

                        // The first bubble whose index matches the tab is used and later
                        // duplicates are ignored; tabs with no match keep the layout's default
                        // bubble fields.
                        var bubble: ParsedOnboardingBubble? = null
                        for (candidateBubble in onboardingMessage.bubbles) {
                            if (candidateBubble.index == i) {
                                bubble = candidateBubble
                                break
                            }
                        }
                        if (null != bubble) {
                            it.bubbleText = bubble.title
                            it.bubbleTextColor = bubble.titleColor
                            it.backgroundColor = bubble.backgroundColor
                        }
                    }
                }


            }
        }
    }

    // Added whether or not an onboarding message exists; each callback recolours a tab's title
    // through the binding cast from its custom view, and tabs with no custom view are skipped.
    tabLayout.b(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            val view = tab.customView
            view?.let {
                val binding = DataBindingUtil.g(view) as GalreRioPagerTabBinding?
                binding?.let {
                    it.textColor = tabLayout.resources.getColor(R.color.secondaryActive, null)
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            val view = tab.customView
            view?.let {
                val binding = DataBindingUtil.g(view) as GalreRioPagerTabBinding?
                binding?.let {
                    it.textColor =
                        tabLayout.resources.getColor(R.color.secondaryInactiveTabItem, null)
                }
            }
        }

        // Reselecting leaves the colours as they are.
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    })
}

@BindingAdapter("styledText", "styledSmallText")
fun setStyledText(textView: TextView, originalText: String?, originalSmallText: String?) {
    // Text is set only when both parts are non-null; otherwise the view keeps its previous text.
    originalText?.let {
        originalSmallText?.let {
            val textBuilder = TextBuilder()
            // The main text is appended at size 21 and the small text at 13.3, both bold, in that
            // order.
            textBuilder.appendStyledText(originalText, 21f, Typeface.BOLD)
            textBuilder.appendStyledText(originalSmallText, 13.3f, Typeface.BOLD)
            textView.text = textBuilder.build()
        }
    }
}

@BindingAdapter("categories", "galreRioViewModel")
fun bindPageChangeListener(
    viewPager: ViewPager,
    subscriptionCategoryList: List<SubscriptionCategory>,
    galreRioViewModel: GalreRioViewModel
) {
    // Each run of this adapter adds another listener; earlier ones stay attached.
    viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // Pages past the end of the list are ignored, for example position 3 with a three-item
            // list.
            if (position < subscriptionCategoryList.size)
                galreRioViewModel.onCategorySelected(subscriptionCategoryList[position])
        }
    })
}
