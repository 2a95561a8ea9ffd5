/*
 * Binds one subscription menu row to a theme object and a subscription item, and rewrites only the
 * views that a change affects. The setters and the field-change callbacks each OR a bit into a
 * shared dirty mask while holding the lock, then request a rebind. executeBindings takes that mask
 * and clears it, reads values from the theme and the item, adds bits for derived conditions, and
 * writes only the views whose masks match. Every input mask also contains 0x2000, so invalidateAll
 * rebinds the whole row. Two position click listeners send taps on the content layout and the
 * bottom divider back through onItemClick to the item.
 */
package app.databinding

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.Pair
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import alert.MapThemeResources
import app.account.SubscriptionMenuItem
import app.bindingadapters.TextViewBinding
import app.listeners.PositionClickListener
import app.menu.MenuItem2
import app.binding.BindingTags
import com.fenlerix.android.R
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils
import com.fenlerix.android.icoyote.view.loading.LoadingView
import utils.FileUtils2
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.databinding.adapters.Converters

/**
 * The superclass receives the views from the array that mapBindings fills. Each array index is
 * fixed to one view by the layout, so changing an index here or a count in the companion object
 * makes these casts fail or point at the wrong view.
 */
class SubscriptionMenuBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) :
    SummaryItemBinding(component, view, bindings[11] as ImageView, bindings[6] as ImageView, bindings[3] as ImageView, bindings[2] as LinearLayout, bindings[4] as TextView, bindings[8] as ImageView, bindings[1] as LoadingView, bindings[15] as View, bindings[19] as View, bindings[18] as ImageView, bindings[16] as View, bindings[17] as TextView, bindings[5] as ConstraintLayout, bindings[24] as View, bindings[26] as View, bindings[9] as TextView, bindings[10] as TextView, bindings[14] as Group, bindings[12] as TextView, bindings[13] as TextView, bindings[7] as TextView), PositionClickListener.ClickCallback {
    /**
     * Attached to bottomDivider, and reports click id 2, which onItemClick turns into the account
     * button action.
     */
    private val mCallback278: PositionClickListener
    /**
     * Attached to contentLayout, and reports click id 1, which onItemClick turns into openMenu.
     */
    private val mCallback277: PositionClickListener

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass.
     * invalidateAll then replaces this value with 0x2000. Bits 0x1 to 0x1000 record which inputs
     * changed. Higher bits are set only inside executeBindings, as derived conditions for the
     * current pass.
     */
    private var mDirtyFlags: Long = -1

    /**
     * Both branches read itemModel at click time. A null item does nothing, and so does a null
     * menuModel on the account branch. Any other click id is ignored.
     */
    override fun onItemClick(clickId: Int) {
        when (clickId) {
            2 -> {
                val itemModel1 = itemModel
                if (itemModel1 != null) {
                    val menuItem = itemModel1.menuModel
                    if (menuItem != null) {
                        val action = menuItem.action
                        itemModel1.onAccountButtonAction(action)
                    }
                }
            }
            1 -> {
                val itemModel2 = itemModel
                if (itemModel2 != null) {
                    itemModel2.openMenu()
                }
            }
        }
    }

    /**
     * True while any dirty bit is set, including the initial all-ones value.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Assigns rather than ORs. Any pending bits are replaced by 0x2000, which every input mask
     * tests, so the next pass reads and writes everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2000L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot used at registration: 0 for the icon LiveData, 1 for the theme and
     * 2 for the item. The return value reports whether a bit was set and a rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeIconLiveData(
                `object` as LiveData<Drawable?>?, fieldId
            )
            1 -> onChangeViewModel(
                `object` as MapThemeResources?, fieldId
            )
            2 -> onChangeItemModel(
                `object` as SubscriptionMenuItem?, fieldId
            )
            else -> false
        }
    }

    /**
     * Only fieldId 0 is handled. That is the id data binding uses for a change of the whole
     * object, which here is a LiveData value change.
     */
    private fun onChangeIconLiveData(IconLiveData: LiveData<Drawable?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        }
        return false
    }

    /**
     * Each listed theme property id maps to its own dirty bit, and 0 marks the whole theme. For
     * example, id 761 sets 0x8, and of the theme masks only 0x200a contains 0x8. So that change
     * refreshes just the loading colour. Unknown ids return false and leave the mask unchanged.
     */
    private fun onChangeViewModel(viewModel1: MapThemeResources?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            return true
        }
        if (fieldId == 761) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
            return true
        }
        if (fieldId == 538) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
            return true
        }
        if (fieldId == 542) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
            return true
        }

        if (fieldId == 549) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x40L
            }
            return true
        }

        if (fieldId == 551) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x80L
            }
            return true
        }

        if (fieldId == 955) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x100L
            }
            return true
        }

        if (fieldId == 946) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x200L
            }
            return true
        }

        if (fieldId == 534) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    /**
     * Maps item changes to bits. A change of the whole item sets 0x4, id 947 sets 0x800 and id 383
     * sets 0x1000. 0x1000 appears only in the premium mask 0x3004, so a change to id 383 alone
     * switches only the premium and content visibility.
     */
    private fun onChangeItemModel(itemModel1: SubscriptionMenuItem?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 947) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        } else if (fieldId == 383) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    // Rebinds only the views whose dirty bits are set; the bits above 0x2000 record derived conditions
    override fun executeBindings() {
        // The mask is copied and cleared under the lock, so any change that arrives during this
        // pass sets new bits and triggers another pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Local copies keep the whole pass working on the same theme and item, even if a setter
        // runs on another thread meanwhile.
        val theme = viewModel
        val item = itemModel
        var themeTextColor = 0
        var lineTextColors: ColorStateList? = null
        var separatorColor = 0
        var arrowDrawable: Drawable? = null
        var itemBackground: Drawable? = null
        var loadingColor = 0
        var bottomBackground: Drawable? = null
        var myOffersSelector: Drawable? = null
        var itemColor = 0
        // 0x2ffe contains the theme bits 0x2 to 0x400 plus 0x2000. Each inner mask pairs one
        // property bit with 0x2 and 0x2000, so a whole-theme change reads every value. A null
        // theme leaves the defaults, which are 0 or null.
        if (dirtyFlags and 0x2ffeL != 0L) {
            if (dirtyFlags and 0x2042L != 0L && theme != null) {
                lineTextColors = theme.menuLineTextColors
            }
            if (dirtyFlags and 0x2012L != 0L && theme != null) {
                itemBackground = theme.menuItemBackground
            }
            if (dirtyFlags and 0x200aL != 0L && theme != null) {
                loadingColor = theme.routeDetailLoadingColor
            }
            if (dirtyFlags and 0x2022L != 0L && theme != null) {
                myOffersSelector = theme.menuMyOffersSelector
            }
            // The bottom background is built even when the theme is null, using the default colour
            // 0.
            if (dirtyFlags and 0x2082L != 0L) {
                if (theme != null) {
                    itemColor = theme.menuItemBackgroundColor
                }
                bottomBackground = RoundedRectDrawableUtils.createRoundRectDrawableForView(rootLayout, 3.3f, RoundedRectDrawableUtils.Corner.BOTTOM, itemColor)
            }
            if (dirtyFlags and 0x2402L != 0L && theme != null) {
                arrowDrawable = theme.getDrawable(R.drawable.menu_arrow_right)
            }
            if (dirtyFlags and 0x2202L != 0L && theme != null) {
                separatorColor = theme.getColor(R.color.MenuSubscriptionActionSeparatorColor)
            }
            if (dirtyFlags and 0x2102L != 0L && theme != null) {
                themeTextColor = theme.textPrimaryActiveColor
            }
        }
        var internalEnabled = false
        var hasIconTint = false
        var hasSubtitle = false
        var hasSeveralSubItems = false
        var iconRes = 0
        var menuItem: MenuItem2? = null
        var loadingVisibility = 0
        var iconVisibility = 0
        var contentVisibility = 0
        var partnerIconVisibility = 0
        var iconTint = 0
        var backIconVisibility = 0
        var separatorVisibility = 0
        var icon: Drawable? = null
        var premiumVisibility = 0
        var firstSubItemLabel: String? = null
        var subtitle: String? = null
        var subItemsVisibility = 0
        var firstSubItemValue: String? = null
        // 0x3987 covers the icon LiveData bit, the theme and item bits, and the item property
        // bits. Theme-only property changes such as 0x8 therefore skip all the item work.
        if (dirtyFlags and 0x3987L != 0L) {
            if (dirtyFlags and 0x2005L != 0L) {
                val iconLiveData = item?.icon
                // Registering in slot 0 makes later value changes of this LiveData arrive as
                // onFieldChange(0, ...), which sets 0x1. A null item registers null, which ends
                // the previous observation.
                updateLiveDataRegistration(0, iconLiveData)
                if (iconLiveData != null) {
                    icon = iconLiveData.value
                }
            }
            if (dirtyFlags and 0x2986L != 0L) {
                if (item != null) {
                    menuItem = item.menuModel
                }
                // 0x2804 covers a whole-item change, item field 947, and a full invalidate. Only
                // these recompute the text, icons and visibilities derived from the menu item.
                val menuFlags = dirtyFlags and 0x2804L
                if (menuFlags != 0L) {
                    var partnerIcon: String? = null
                    var highlighted = false
                    var subItems: List<Pair<String, String>>? = null
                    var subItemCount = 0
                    if (menuItem != null) {
                        partnerIcon = menuItem.partnerIcon
                        iconRes = menuItem.iconRes
                        highlighted = menuItem.isHighlighted
                        firstSubItemLabel = menuItem.getSubItemKey(0)
                        subItems = menuItem.subItems
                        firstSubItemValue = menuItem.getSubItemValue(0)
                        subtitle = menuItem.subtitle
                    }
                    if (menuFlags != 0L) {
                        dirtyFlags = dirtyFlags or if (highlighted) 0x800000L else 0x400000L
                    }
                    // A null menu item shows the loading view, and leaves the text and subtitle
                    // empty once the null handling below runs.
                    val noMenuItem = menuItem == null
                    if (dirtyFlags and 0x2804L != 0L) {
                        dirtyFlags = dirtyFlags or if (noMenuItem) 0x80000L else 0x40000L
                    }
                    var partnerIconEmpty = false
                    if (partnerIcon != null) {
                        partnerIconEmpty = partnerIcon.isEmpty()
                    }
                    if (dirtyFlags and 0x2804L != 0L) {
                        dirtyFlags = dirtyFlags or if (partnerIconEmpty) 0x20000L else 0x10000L
                    }
                    // An iconRes of 0 hides the left icon. With 0 it also chooses the plain icon
                    // branch, which sets bit 0x1000000.
                    val hasIcon = iconRes != 0
                    separatorVisibility = if (highlighted) View.VISIBLE else View.GONE
                    hasSubtitle = subtitle != null
                    loadingVisibility = if (noMenuItem) View.VISIBLE else View.GONE
                    if (dirtyFlags and 0x2804L != 0L) {
                        dirtyFlags = dirtyFlags or if (hasIcon) 0x2000000000L else 0x1000000000L
                    }
                    if (dirtyFlags and 0x2804L != 0L) {
                        dirtyFlags = dirtyFlags or if (hasSubtitle) 0x8000L else 0x4000L
                    }
                    if (subItems != null) {
                        subItemCount = subItems.size
                    }
                    partnerIconVisibility = if (partnerIconEmpty) View.GONE else View.VISIBLE
                    iconVisibility = if (hasIcon) View.VISIBLE else View.GONE
                    // Needs at least two sub items. With two or more, bits 0x8000000 and
                    // 0x200000000 enable reading the index-1 label and value further down. With
                    // one, both are later set to empty strings.
                    hasSeveralSubItems = subItemCount > 1
                    if (dirtyFlags and 0x2804L != 0L) {
                        dirtyFlags = if (hasSeveralSubItems) {
                            dirtyFlags or 0x8000000L or 0x200000000L or 0x800000000L
                        } else {
                            dirtyFlags or 0x4000000L or 0x100000000L or 0x400000000L
                        }
                    }
                    subItemsVisibility = if (hasSeveralSubItems) View.VISIBLE else View.GONE
                }
                // 0x2806 adds the theme bit to 0x2804, because the tint is resolved through theme
                // colours. Example: a textColor of 0 gives hasIconTint false, which sets 0x1000000
                // and selects the untinted icon.
                val tintFlags = dirtyFlags and 0x2806L
                if (tintFlags != 0L) {
                    if (menuItem != null) {
                        iconTint = menuItem.textColor
                    }
                    if (tintFlags != 0L) {
                        dirtyFlags = dirtyFlags or 0x100000L
                    }
                    if (dirtyFlags and 0x2804L != 0L) {
                        dirtyFlags = dirtyFlags or 0x4000000000L
                    }
                    hasIconTint = iconTint != 0
                    if (dirtyFlags and 0x2806L != 0L) {
                        dirtyFlags = dirtyFlags or if (hasIconTint) 0x2000000L else 0x1000000L
                    }
                    // The visibility is decided only by the dirty mask, not by any item value.
                    backIconVisibility = if (dirtyFlags and 0x2804L != 0L) View.GONE else View.VISIBLE
                }
                // The item's isVisible sets bit 0x80000000 or 0x40000000. Those bits choose the
                // colour source for the value, detail and hint texts.
                if (menuItem != null) {
                    internalEnabled = menuItem.isVisible
                }
                if (dirtyFlags and 0x2986L != 0L) {
                    dirtyFlags = dirtyFlags or if (internalEnabled) 0x80000000L else 0x40000000L
                }
            }
            val premiumFlags = dirtyFlags and 0x3004L
            if (premiumFlags != 0L) {
                // safeUnbox turns a null item or a null isPremium into false, so the content stays
                // visible and the premium root stays hidden.
                val premium = ViewDataBinding.safeUnbox(item?.isPremium)
                if (premiumFlags != 0L) {
                    dirtyFlags = if (premium) {
                        dirtyFlags or 0x20000000L or 0x20000000000L
                    } else {
                        dirtyFlags or 0x10000000L or 0x10000000000L
                    }
                }
                contentVisibility = if (premium) View.GONE else View.VISIBLE
                premiumVisibility = if (premium) View.VISIBLE else View.GONE
            }
        }
        // Where the text mask is set, a missing subtitle becomes an empty string so the old text
        // is cleared. Otherwise the value is not written at all.
        val textFlags = dirtyFlags and 0x2804L
        if (textFlags != 0L) {
            if (!hasSubtitle) {
                subtitle = ""
            }
        } else {
            subtitle = null
        }
        var plainIcon: Drawable? = null
        var tintedIcon: Drawable? = null
        // Exactly one of 0x2000000 and 0x1000000 is set whenever the tint mask matched. The tinted
        // variant applies the theme colour to a new drawable made from the constant state, not to
        // the one getDrawable returned. Without a theme, both stay null.
        if (dirtyFlags and 0x3000000L != 0L) {
            val iconResId = if (menuItem != null) menuItem.iconRes else iconRes
            if (dirtyFlags and 0x2000000L != 0L && theme != null) {
                tintedIcon = theme.getDrawable(iconResId).constantState!!.newDrawable()
                tintedIcon.setTint(theme.getColor(iconTint))
            }
            if (dirtyFlags and 0x1000000L != 0L && theme != null) {
                plainIcon = theme.getDrawable(iconResId)
            }
        }
        var secondSubItemLabel = if (dirtyFlags and 0x8000000L != 0L && menuItem != null) menuItem.getSubItemKey(1) else null
        val secondSubItemValue = if (dirtyFlags and 0x200000000L != 0L && menuItem != null) menuItem.getSubItemValue(1) else null
        if (dirtyFlags and 0x80000000L != 0L && theme != null) {
            itemColor = theme.menuItemBackgroundColor
        }
        if (dirtyFlags and 0x200000L != 0L) {
            val linkedDeviceTint = if (menuItem != null) menuItem.textColor else 0
            if (theme != null) {
                // The tinted copy is built but not used
                theme.getDrawable(R.drawable.menu_subscription_linked_device).constantState!!
                    .newDrawable().setTint(theme.getColor(linkedDeviceTint))
            }
        }
        // When bit 0x40000000 is set, the colour is read directly from the theme. Otherwise it
        // keeps the value from the theme pass, which is 0 if mask 0x2102 did not match.
        val titleTextColor = if (dirtyFlags and 0x40000000L != 0L && theme != null) theme.textPrimaryActiveColor else themeTextColor
        val iconFlags = dirtyFlags and 0x2806L
        // Without a tint, the plain icon is used, so leftIcon always gets one of the two variants.
        // If the mask did not match, null is used, but leftIcon is not written in that case.
        if (iconFlags != 0L) {
            if (!hasIconTint) {
                tintedIcon = plainIcon
            }
        } else {
            tintedIcon = null
        }
        val secondSubItemText: String?
        if (textFlags != 0L) {
            if (!hasSeveralSubItems) {
                secondSubItemLabel = ""
            }
            secondSubItemText = if (hasSeveralSubItems) secondSubItemValue else ""
        } else {
            secondSubItemLabel = null
            secondSubItemText = null
        }
        // Worked case: if isVisible is false, the texts take textPrimaryActiveColor. If it is
        // true, they take menuItemBackgroundColor, read above under bit 0x80000000.
        val colorFlags = dirtyFlags and 0x2986L
        if (colorFlags != 0L) {
            if (!internalEnabled) {
                itemColor = titleTextColor
            }
        } else {
            itemColor = 0
        }
        // Clears backIcon's image before setting the left icon. The rounded background and the
        // sub-item text styling are applied only when a theme is present, and the background also
        // needs a menu item.
        if (iconFlags != 0L) {
            backIcon.setImageDrawable(null)
            leftIcon.setImageDrawable(tintedIcon)
            // Rounded background in the menu item's color
            val backgroundView: View = rootLayout
            if (theme != null) {
                val backgroundTheme: MapThemeResources = theme
                if (menuItem != null) {
                    val backgroundColor = backgroundTheme.getColor(menuItem.backgroundColor)
                    backgroundView.setBackground(RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(backgroundView.getResources(), 3.3f, backgroundColor))
                }
                // Called with a possibly null menuItem. These labelText and summaryText texts are
                // then set again below under the text mask.
                FileUtils2.bindSubItemText(labelText, menuItem, theme)
                FileUtils2.bindSubItemText(summaryText, menuItem, theme)
            }
        }
        // All item-derived visibilities and texts are written together, because they share the one
        // mask that computed them. setTextIfChanged is used for each text write.
        if (textFlags != 0L) {
            backIcon.setVisibility(backIconVisibility)
            leftIcon.setVisibility(iconVisibility)
            closeIcon.setVisibility(partnerIconVisibility)
            loadingView.setVisibility(loadingVisibility)
            separator.setVisibility(separatorVisibility)
            TextViewBinding.setTextIfChanged(subtitleText, subtitle)
            TextViewBinding.setTextIfChanged(valueText, firstSubItemLabel)
            TextViewBinding.setTextIfChanged(labelText, firstSubItemValue)
            contentGroup.setVisibility(subItemsVisibility)
            TextViewBinding.setTextIfChanged(detailText, secondSubItemLabel)
            TextViewBinding.setTextIfChanged(summaryText, secondSubItemText)
        }
        if (dirtyFlags and 0x2022L != 0L) {
            rightIcon.setImageDrawable(myOffersSelector)
        }
        if (dirtyFlags and 0x2012L != 0L) {
            contentLayout.setBackground(itemBackground)
        }
        // The listeners depend only on 0x2000, so they are attached once, by the first full pass,
        // and never replaced.
        if (dirtyFlags and 0x2000L != 0L) {
            contentLayout.setOnClickListener(mCallback277)
            bottomDivider.setOnClickListener(mCallback278)
        }
        // Either contentLayout or rootLayout is visible, never both: premium shows rootLayout, and
        // otherwise contentLayout.
        if (dirtyFlags and 0x3004L != 0L) {
            contentLayout.setVisibility(contentVisibility)
            rootLayout.setVisibility(premiumVisibility)
        }
        if (dirtyFlags and 0x2042L != 0L) {
            titleText.setTextColor(lineTextColors)
        }
        // The icon from the item's LiveData goes to closeIcon. Its visibility is set separately,
        // from partnerIcon, under the text mask.
        if (dirtyFlags and 0x2005L != 0L) {
            closeIcon.setImageDrawable(icon)
        }
        if (dirtyFlags and 0x200aL != 0L) {
            loadingView.setLoadingColor(loadingColor)
        }
        if (dirtyFlags and 0x2082L != 0L) {
            topDivider.setBackground(bottomBackground)
        }
        if (dirtyFlags and 0x2402L != 0L) {
            arrowIcon.setImageDrawable(arrowDrawable)
        }
        if (dirtyFlags and 0x2202L != 0L) {
            // The separator colour is turned into a drawable before it is applied as the
            // background.
            ViewBindingAdapter.setBackground(separator, Converters.convertColorToDrawable(separatorColor))
        }
        if (dirtyFlags and 0x2102L != 0L) {
            subtitleText.setTextColor(titleTextColor)
        }
        if (colorFlags != 0L) {
            valueText.setTextColor(itemColor)
            detailText.setTextColor(itemColor)
            hintText.setTextColor(itemColor)
        }
    }

    /**
     * Id 956 sets the theme and id 1026 sets the subscription item. Any other id returns false, so
     * callers can tell that this binding does not use that variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (956 == variableId) {
            setTheme(variable as MapThemeResources?)
        } else {
            if (1026 != variableId) {
                return false
            }
            setSubscriptionItem(variable as SubscriptionMenuItem?)
        }
        return true
    }

    /**
     * Registering in slot 1 makes the theme's property changes arrive in onChangeViewModel. It
     * then marks the whole theme dirty with 0x2 and schedules a rebind.
     */
    fun setTheme(theme: MapThemeResources?) {

        updateRegistration(1, theme)
        viewModel = theme
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(956)
        requestRebind()
    }

    /**
     * Registering in slot 2 routes the item's property changes to onChangeItemModel. Setting 0x4
     * reruns every item-derived value on the next pass.
     */
    fun setSubscriptionItem(subscriptionItem: SubscriptionMenuItem?) {
        updateRegistration(2, subscriptionItem)
        itemModel = subscriptionItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(1026)
        requestRebind()
    }

    companion object {
        /**
         * These views have ids but no bound values. mapBindings places them at array indices 20 to
         * 26, so the array needs 27 slots.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.rightGuideline, 22)
            sViewsWithIds.put(R.id.leftGuideline, 20)
            sViewsWithIds.put(R.id.topGuideline, 21)
            sViewsWithIds.put(R.id.bottomGuideline, 23)
            sViewsWithIds.put(R.id.subscriptionInfoBarrier, 25)
            sViewsWithIds.put(R.id.subscriptionInfoBottomMargin, 26)
            sViewsWithIds.put(R.id.subscriptionInfoBackground, 24)
        }
    }

    /**
     * The tags on the bound views are cleared after mapping, and the root view is tagged with this
     * binding so it can be found again. The callbacks must exist before invalidateAll, because the
     * first pass attaches them.
     */
    init {
        backIcon.setTag(null)
        leftIcon.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        rightIcon.setTag(null)
        contentLayout.setTag(null)
        titleText.setTag(null)
        closeIcon.setTag(null)
        loadingView.setTag(null)
        topDivider.setTag(null)
        bottomDivider.setTag(null)
        arrowIcon.setTag(null)
        separator.setTag(null)
        subtitleText.setTag(null)
        rootLayout.setTag(null)
        valueText.setTag(null)
        labelText.setTag(null)
        contentGroup.setTag(null)
        detailText.setTag(null)
        summaryText.setTag(null)
        hintText.setTag(null)
        view.setTag(BindingTags.dataBinding, this)
        mCallback278 = PositionClickListener(this, 2)
        mCallback277 = PositionClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Maps the inflated view tree into a 27-entry array, then hands it to the primary constructor.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 27, null, sViewsWithIds)
    )
}
