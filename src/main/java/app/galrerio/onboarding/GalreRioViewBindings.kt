/*
 * Provides static binding functions for the subscription onboarding screens, named by the file
 * annotation for Java callers. The tab setup builds one custom view per tab from the view model's
 * current message, then a selection listener keeps subtitle colours in step. The remaining
 * functions style text views from product or string data and report each selected pager page's
 * category back to the view model.
 */
@file:JvmName("GalreRioViewBindings")

package app.galrerio.onboarding

import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import app.databinding.TextValuesBinding
import app.util2.StyledTextBuilder
import com.fenlerix.android.R
import com.fenlerix.android.mobile.models.onboarding.products.Product
import com.fenlerix.android.mobile.viewmodels.galrerio.SubscriptionCategory
import com.fenlerix.android.mobile.viewmodels.galrerio.old.OldGalreRioViewModel
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils
import com.google.android.material.tabs.TabLayout
import log.LogDelegate

fun bindTabs(tabLayout: TabLayout, model: OldGalreRioViewModel) {
    model.currentMessage?.let { message ->
        if (message.tabTitles.size >= tabLayout.tabCount) {
            tabLayout.getTabAt(message.selectedTab)?.select()
            for (i in 0 until tabLayout.tabCount) {
                tabLayout.getTabAt(i)?.apply {
                    // Replacing the custom view here means any earlier view and its binding are
                    // discarded for this tab.
                    setCustomView(R.layout.try_and_buy_pager_tab)
                    if (i == message.selectedTab) {
                        select()
                    }
                    customView!!.let { view ->
                        (androidx.databinding.DataBindingUtil.bind<TextValuesBinding>(view))?.let { binding ->
                            binding.setText(message.tabTitles[i])
                            // isSelected is read after select() above, so the message's selected
                            // tab starts with the active colour and the others with the inactive
                            // one.
                            binding.setSubtitleColor(if (isSelected) {
                                tabLayout.resources.getColor(R.color.secondaryActive, null)
                            } else {
                                tabLayout.resources.getColor(
                                    R.color.secondaryInactiveTabItem,
                                    null
                                )
                            })
                            // Only a bubble whose index equals this tab's position is applied; its
                            // values replace the spanned text, icon and text colour on the
                            // binding.
                            message.bubbles.find { it.index == i }?.let { bubble ->
                                binding.setSpannedText(bubble.title)
                                binding.setIconRes(bubble.titleColor)
                                binding.setTextColor(bubble.backgroundColor)
                            }
                        }
                    }
                }
            }
        }
    }

    // onTabSelected and onTabUnselected reapply the active and inactive subtitle colours used in the loop above.
    // onTabReselected does nothing.
    tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // getBinding finds a binding only for a view already bound in the loop above. Tabs
            // skipped by the size check therefore get no colour change.
            tab.customView?.let { view ->
                (androidx.databinding.DataBindingUtil.getBinding<TextValuesBinding>(view))?.let { binding ->
                    binding.setSubtitleColor(tabLayout.resources.getColor(R.color.secondaryActive, null))
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.customView?.let { view ->
                (androidx.databinding.DataBindingUtil.getBinding<TextValuesBinding>(view))?.let { binding ->
                    binding.setSubtitleColor(tabLayout.resources.getColor(R.color.secondaryInactiveTabItem, null))
                }
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            // nothing to do
        }
    })
}

/**
 * Does nothing when the product, its article or its highlight is null, so the view keeps whatever
 * text and background it had.
 */
fun bindHighlight(textView: AppCompatTextView, product: Product?) {
    product?.article?.highlight?.let { highlight ->
        textView.text = highlight.text
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot read.
        textView.setTextColor(Color.parseColor(highlight.textColor))
        val bg = Color.parseColor(highlight.backgroundColor)
        textView.background = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(
            textView.resources,
            3f,
            bg
        )
    }
}

/**
 * Both parts must be non-null; if either is missing, the text view is left unchanged.
 */
fun bindTwoToneText(textView: TextView, twoToneText1: String?, twoToneText2: String?) {
    if (twoToneText1 != null && twoToneText2 != null) {
        val styledTextBuilder = StyledTextBuilder()
        // The two parts go in bold with different size arguments, 21f for the first and 13.3f for
        // the second.
        styledTextBuilder.bold(twoToneText1, 21f)
        styledTextBuilder.bold(twoToneText2, 13.3f)
        textView.text = styledTextBuilder.build()
    }
}

fun bindPageChangeListener(viewPager: ViewPager, subscriptionCategoryList: List<SubscriptionCategory>, galreRioViewModel: OldGalreRioViewModel) {
    viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // A position outside the list is logged instead of indexed. With 3 categories,
            // position 3 only logs.
            if (position < subscriptionCategoryList.size) {
                galreRioViewModel.trackCategory(subscriptionCategoryList[position])
            } else {
                LogDelegate.debug("oops, something wrong with subscription category list size")
            }
        }
    })
}
