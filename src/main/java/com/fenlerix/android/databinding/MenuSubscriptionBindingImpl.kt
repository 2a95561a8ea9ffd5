/*
 * Binds a subscription menu row layout to a theme view model and a subscription item view model,
 * turning their values into texts, colors, drawables and visibilities. Each source registers for
 * change notifications in its own slot. A change sets bits in a shared dirty mask, and
 * requestRebind later runs executeBindings, which takes and clears the mask, computes only the
 * values its bits touch and writes only the affected views. Setters, change callbacks and the
 * binding pass all update the mask under a lock on this object, and clicks on one view are routed
 * back through onClick to the item view model.
 */
package com.fenlerix.android.databinding

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.Pair
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import com.fenlerix.android.R
import com.fenlerix.android.generated.callback.OnClickListener
import com.fenlerix.android.icoyote.view.loading.LoadingView
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel
import com.fenlerix.android.mobile.view.menu.bindSubscriptionTextColor
import com.fenlerix.android.mobile.viewmodels.menu.SubscriptionMenuItemViewModel
import com.fenlerix.android.mobile.viewmodels.menu.subscription.SubscriptionMenuModel

/**
 * The array positions come from mapBindings and the id table below, and each cast must match the
 * view type at that index, so layout order and these indices must change together.
 */
class MenuSubscriptionBindingImpl private constructor(
    dataBindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : MenuSubscriptionBinding(
    dataBindingComponent,
    root,
    3,
    bindings[23] as Guideline?,
    bindings[8] as ImageView?,
    bindings[3] as ImageView?,
    bindings[20] as Guideline?,
    bindings[5] as ImageView?,
    bindings[1] as LoadingView?,
    bindings[22] as Guideline?,
    bindings[15] as View?,
    bindings[19] as View?,
    bindings[18] as ImageView?,
    bindings[16] as View?,
    bindings[17] as TextView?,
    bindings[2] as ConstraintLayout?,
    bindings[24] as View?,
    bindings[25] as Barrier?,
    bindings[26] as View?,
    bindings[6] as TextView?,
    bindings[7] as TextView?,
    bindings[11] as Group?,
    bindings[9] as TextView?,
    bindings[10] as TextView?,
    bindings[14] as Group?,
    bindings[12] as TextView?,
    bindings[13] as TextView?,
    bindings[4] as TextView?,
    bindings[21] as Guideline?
), OnClickListener.Listener {
    /**
     * Bit map: 0x1 drawable live data, 0x2 theme object, 0x4 item view model object, 0x8 to 0x80
     * single theme fields, 0x100 item field 928, 0x200 full rebind. Starting at -1 marks every bit
     * pending until init calls invalidateAll.
     */
    private var mDirtyFlags: Long = -1L
    /**
     * Created once in init with source id 1 and handed to the clickable view in executeBindings;
     * onClick ignores the id because this is the only callback.
     */
    private val mCallback29: View.OnClickListener

    /**
     * Builds the 27-entry view array, indices 0 to 26, from the inflated root, then delegates to
     * the private constructor.
     */
    constructor(dataBindingComponent: DataBindingComponent?, root: View) : this(
        dataBindingComponent,
        root,
        mapBindings(dataBindingComponent, root, 27, null, sViewsWithIds)
    )

    init {
        // The views located during mapping have their tags cleared, so mapping tags do not stay on
        // the live views.
        this.firstImageView.tag = null
        this.secondImageView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.thirdImageView.tag = null
        this.loadingView.tag = null
        this.firstDividerView.tag = null
        this.secondDividerView.tag = null
        this.fourthImageView.tag = null
        this.thirdDividerView.tag = null
        this.firstTextView.tag = null
        this.constraintLayout.tag = null
        this.secondTextView.tag = null
        this.thirdTextView.tag = null
        this.firstGroup.tag = null
        this.fourthTextView.tag = null
        this.fifthTextView.tag = null
        this.secondGroup.tag = null
        this.sixthTextView.tag = null
        this.seventhTextView.tag = null
        this.eighthTextView.tag = null
        // Lets the data binding library find this binding again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        mCallback29 = OnClickListener(this, 1)
        // Schedules the first full pass, so every view is filled before any variable is set.
        invalidateAll()
    }

    /**
     * True while any dirty bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces any partial bits with 0x200, which is part of every mask built from the low
            // ten bits; for example 0x200 and 0x304 is nonzero, so detail texts are redone.
            mDirtyFlags = 512L
        }
        requestRebind()
    }

    /**
     * index is the registration slot: 0 comes from updateLiveDataRegistration, 1 and 2 from
     * updateRegistration in the setters. Returning true asks for a rebind, false ignores the
     * change.
     */
    override fun onFieldChange(index: Int, any: Any?, fieldId: Int): Boolean {
        when (index) {
            0 -> return onChangeSubscriptionItemViewModelDrawableLiveData(any as LiveData<*>?, fieldId)
            1 -> return onChangeThemeViewModel(any as MobileThemeViewModel?, fieldId)
            2 -> return onChangeSubscriptionItemViewModel(any as SubscriptionMenuItemViewModel?, fieldId)
            else -> return false
        }
    }

    /**
     * Any field other than 0 is ignored, so only whole-value changes mark bit 0x1, which re-reads
     * the drawable and re-sets the third image.
     */
    private fun onChangeSubscriptionItemViewModelDrawableLiveData(
        liveData0: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeThemeViewModel(themeViewModel: MobileThemeViewModel?, fieldId: Int): Boolean {
        // Field 0 means the whole theme object changed and sets the broad 0x2 bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        // Each known field id sets one narrow bit. For example, field 937 sets 0x20, which matches
        // masks 0x222 and 0x336, so only the action text color and the detail text colors are
        // recomputed; field 553 sets 0x10, which rebuilds the corner background and also
        // recomputes detail colors.
        when (fieldId) {
            755 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
            }
            553 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
            }
            937 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
            }
            927 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
            }
            535 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
            }
            else -> return false
        }
        return true
    }

    private fun onChangeSubscriptionItemViewModel(
        subscriptionMenuItemViewModel: SubscriptionMenuItemViewModel?,
        fieldId: Int
    ): Boolean {
        // Field 0 marks the whole item view model as 0x4. Beyond that, only field 928 is watched,
        // as bit 0x100, which falls inside 0x304 and 0x306 but not 0x205, so the live-data
        // drawable is not re-read.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        } else if (fieldId != 928) {
            return false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
                return true
            }
        }
    }

    /**
     * Ids 938 and 1004 select the two variables; any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            938 -> setThemeViewModel(variable as MobileThemeViewModel?)
            1004 -> setSubscriptionItemViewModel(variable as SubscriptionMenuItemViewModel?)
            else -> return false
        }
        return true
    }

    fun setThemeViewModel(themeViewModel: MobileThemeViewModel?) {
        // Moves slot 1's observer from the old theme view model to the new one, so later field
        // changes arrive in onFieldChange with index 1.
        updateRegistration(1, themeViewModel)
        this.themeViewModel = themeViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        // Notifies observers of this binding that variable 938 changed, then schedules a pass.
        this.notifyPropertyChanged(938)
        requestRebind()
    }

    fun setSubscriptionItemViewModel(subscriptionItemViewModel: SubscriptionMenuItemViewModel?) {
        // Same order as the theme setter, using slot 2 and bit 0x4.
        updateRegistration(2, subscriptionItemViewModel)
        this.subscriptionItemViewModel = subscriptionItemViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        this.notifyPropertyChanged(1004)
        requestRebind()
    }

    /**
     * Reads the view model at click time, so a later-set view model gets the click. Nothing
     * happens when there is no item view model or it has no model yet.
     */
    override fun onClick(sourceId: Int, view: View?) {
        val subscriptionMenuItemViewModel = this.subscriptionItemViewModel
        if (subscriptionMenuItemViewModel != null) {
            val subscriptionMenuModel = subscriptionMenuItemViewModel.subscriptionMenuModel
            if (subscriptionMenuModel != null) {
                subscriptionMenuItemViewModel.handleAccountAction(subscriptionMenuModel.buttonAction)
            }
        }
    }

    override fun executeBindings() {
        // Takes and clears the mask under the lock; changes arriving during this pass set fresh
        // bits and get their own pass.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val mobileThemeViewModel = this.themeViewModel
        val subscriptionMenuItemViewModel = this.subscriptionItemViewModel
        // Locals keep zero or null defaults when their mask bit is clear; view writes further down
        // test matching masks.
        var detailCount = 0
        var loadingColor = 0
        var menuItemBackgroundColor = 0
        var separatorColor = 0
        var textPrimaryActiveColor = 0
        var cornerDrawable: Drawable? = null
        var arrowDrawable: Drawable? = null
        // Theme-derived values: 0x3fe is every low bit except the live-data bit 0x1.
        if (dirtyFlags and 0x3feL != 0L) {
            loadingColor =
                if (dirtyFlags and 0x20aL != 0L && mobileThemeViewModel != null) mobileThemeViewModel.routeDetailLoadingColor else 0
            // The corner drawable is rebuilt even without a theme, and then uses background color
            // 0.
            if (dirtyFlags and 0x212L != 0L) {
                if (mobileThemeViewModel != null) {
                    menuItemBackgroundColor = mobileThemeViewModel.menuItemBackgroundColor
                }
                cornerDrawable = RoundedRectDrawableUtils.createRoundRectDrawableForView(
                    this.constraintLayout,
                    3.3f,
                    RoundedRectDrawableUtils.Corner.BOTTOM,
                    menuItemBackgroundColor
                )
            }
            // Arrow, separator and text colors each have their own theme bit (0x80, 0x40, 0x20)
            // besides 0x2 and 0x200, and stay 0 or null without a theme.
            if (dirtyFlags and 0x282L != 0L && mobileThemeViewModel != null) {
                arrowDrawable = mobileThemeViewModel.getDrawable(R.drawable.menu_arrow_right)
            }
            if (dirtyFlags and 0x242L != 0L && mobileThemeViewModel != null) {
                separatorColor = mobileThemeViewModel.getColor(R.color.MenuSubscriptionActionSeparatorColor)
            }
            if (dirtyFlags and 0x222L != 0L && mobileThemeViewModel != null) {
                textPrimaryActiveColor = mobileThemeViewModel.textPrimaryActiveColor
            }
        }

        var itemDrawable: Drawable? = null
        var subscriptionMenuModel: SubscriptionMenuModel? = null
        var iconRes = 0
        var actionLabel: String? = null
        var hasActionLabel = false
        var hasThirdDetail = false
        var hasSecondDetail = false
        var statusColorRes = 0
        var hasStatusColor = false
        var hasLinkedDevice = false
        var isDiscovery = false
        var loadingVisibility = 0
        var linkedDeviceVisibility = 0
        var partnerIconVisibility = 0
        var separatorVisibility = 0
        var firstDetailLabel: String? = null
        var firstDetailValue: String? = null
        var iconVisibility = 0
        var actionVisibility = 0
        var thirdDetailVisibility = 0
        var secondDetailVisibility = 0
        // The higher dirty flag bits added here select which values are resolved further down.
        if (dirtyFlags and 0x337L != 0L) {
            // The item drawable comes from the view model's live data on bits 0x1, 0x4 and 0x200.
            if (dirtyFlags and 0x205L != 0L) {
                val drawableLiveData = subscriptionMenuItemViewModel?.drawableLiveData
                // Re-registers slot 0 on the current view model's live data on each of these
                // passes, so replacing the view model also moves the observer; with no view model,
                // the slot is given null.
                updateLiveDataRegistration(0, drawableLiveData)
                itemDrawable = drawableLiveData?.value
            }
            // Model-derived values; subscriptionMenuModel is re-read from the view model on each
            // pass.
            if (dirtyFlags and 0x336L != 0L) {
                subscriptionMenuModel = subscriptionMenuItemViewModel?.subscriptionMenuModel
                // 8 is View.GONE and 0 is View.VISIBLE throughout; the linked device icon starts
                // hidden.
                linkedDeviceVisibility = 8
                // Texts, icon and visibilities depend on bits 0x4, 0x100 and 0x200; with no model,
                // every field stays at its default.
                if (dirtyFlags and 0x304L != 0L) {
                    var partnerIcon: String? = null
                    var isAssociated = false
                    var details: List<Pair<String, String>>? = null
                    if (subscriptionMenuModel != null) {
                        partnerIcon = subscriptionMenuModel.partnerIcon
                        iconRes = subscriptionMenuModel.iconRes
                        isAssociated = subscriptionMenuModel.isAssociated
                        firstDetailLabel = subscriptionMenuModel.getDetailLabel(0)
                        details = subscriptionMenuModel.details
                        firstDetailValue = subscriptionMenuModel.getDetailValue(0)
                        actionLabel = subscriptionMenuModel.actionLabel
                    }
                    // The bits ORed into the local copy from here on are never written back to
                    // mDirtyFlags. They record which branch each choice took, and later steps test
                    // them to decide which values to fetch.
                    dirtyFlags = dirtyFlags or if (isAssociated) 0x80000L else 0x40000L
                    val hasNoModel = subscriptionMenuModel == null
                    if (dirtyFlags and 0x304L != 0L) {
                        dirtyFlags = dirtyFlags or if (hasNoModel) 0x8000L else 0x4000L
                    }
                    // A null partner icon counts as not empty, so only an empty string hides the
                    // partner icon view.
                    val emptyPartnerIcon = partnerIcon?.isEmpty() ?: false
                    if (dirtyFlags and 0x304L != 0L) {
                        dirtyFlags = dirtyFlags or if (emptyPartnerIcon) 0x2000L else 0x1000L
                    }
                    val hasIcon = iconRes != 0
                    separatorVisibility = if (isAssociated) 0 else 8
                    hasActionLabel = actionLabel != null
                    // The loading view shows only while there is no model, and is hidden once a
                    // model arrives.
                    loadingVisibility = if (hasNoModel) 0 else 8
                    if (dirtyFlags and 0x304L != 0L) {
                        dirtyFlags = dirtyFlags or if (hasIcon) 0x8000000000L else 0x4000000000L
                    }
                    if (dirtyFlags and 0x304L != 0L) {
                        dirtyFlags = if (hasActionLabel) {
                            dirtyFlags or 0x800L or 0x20000000L
                        } else {
                            dirtyFlags or 0x400L or 0x10000000L
                        }
                    }
                    if (details != null) {
                        // With details null, detailCount stays 0 and both extra rows are hidden.
                        detailCount = details.size
                    }
                    partnerIconVisibility = if (emptyPartnerIcon) 8 else 0
                    iconVisibility = if (hasIcon) 0 else 8
                    actionVisibility = if (hasActionLabel) 0 else 8
                    // For example, with two details hasSecondDetail is true and hasThirdDetail is
                    // false, so firstGroup is visible, secondGroup is gone, and only row two's
                    // label and value are fetched.
                    hasThirdDetail = detailCount > 2
                    hasSecondDetail = detailCount > 1
                    if (dirtyFlags and 0x304L != 0L) {
                        dirtyFlags = if (hasThirdDetail) {
                            dirtyFlags or 0x800000L or 0x8000000L or 0x800000000L
                        } else {
                            dirtyFlags or 0x400000L or 0x4000000L or 0x400000000L
                        }
                    }
                    if (dirtyFlags and 0x304L != 0L) {
                        dirtyFlags = if (hasSecondDetail) {
                            dirtyFlags or 0x2000000L or 0x200000000L or 0x2000000000L
                        } else {
                            dirtyFlags or 0x1000000L or 0x100000000L or 0x1000000000L
                        }
                    }
                    thirdDetailVisibility = if (hasThirdDetail) 0 else 8
                    secondDetailVisibility = if (hasSecondDetail) 0 else 8
                }
                // The status color and the linked-device flag also react to the theme bit 0x2,
                // since they feed theme-built drawables.
                if (dirtyFlags and 0x306L != 0L) {
                    if (subscriptionMenuModel != null) {
                        statusColorRes = subscriptionMenuModel.statusColorRes
                        hasLinkedDevice = subscriptionMenuModel.hasLinkedDevice
                    }
                    dirtyFlags = dirtyFlags or if (hasLinkedDevice) 0x20000L else 0x10000L
                    if (dirtyFlags and 0x304L != 0L) {
                        dirtyFlags = dirtyFlags or if (hasLinkedDevice) 0x20000000000L else 0x10000000000L
                    }
                    // A statusColorRes of 0 means no tint: 0x200000 picks the tinted icon and
                    // 0x100000 the plain one.
                    hasStatusColor = statusColorRes != 0
                    if (dirtyFlags and 0x306L != 0L) {
                        dirtyFlags = dirtyFlags or if (hasStatusColor) 0x200000L else 0x100000L
                    }
                    // Visibility becomes VISIBLE when there is a linked device, or when 0x304 is
                    // clear, in which case visibilities are not written at all.
                    if (dirtyFlags and 0x304L == 0L || hasLinkedDevice) {
                        linkedDeviceVisibility = 0
                    }
                } else {
                    linkedDeviceVisibility = 0
                }
                // isDiscovery is read whenever 0x336 is set; with no model it stays false.
                if (subscriptionMenuModel != null) {
                    isDiscovery = subscriptionMenuModel.isDiscovery
                }
                if (dirtyFlags and 0x336L != 0L) {
                    dirtyFlags = dirtyFlags or if (isDiscovery) 0x80000000L else 0x40000000L
                }
            }
        }

        val detailsFlags = dirtyFlags and 0x304L
        // Empty string when there is no action label, so the old text is cleared; null only when
        // texts are not written.
        val actionText = if (detailsFlags != 0L) (if (hasActionLabel) actionLabel else "") else null
        var iconDrawable: Drawable? = null
        var plainIconDrawable: Drawable? = null
        // Only reached when 0x306 was set above, since these bits are added only there.
        if (dirtyFlags and 0x300000L != 0L) {
            // Without a model, the local iconRes is 0.
            val iconDrawableRes = if (subscriptionMenuModel != null) subscriptionMenuModel.iconRes else iconRes
            if (dirtyFlags and 0x200000L != 0L && mobileThemeViewModel != null) {
                // The copy made from constantState is tinted with the model's status color
                // resource.
                iconDrawable = mobileThemeViewModel.getDrawable(iconDrawableRes).constantState!!.newDrawable().apply {
                    setTint(mobileThemeViewModel.getColor(statusColorRes))
                }
            }
            if (dirtyFlags and 0x100000L != 0L && mobileThemeViewModel != null) {
                plainIconDrawable = mobileThemeViewModel.getDrawable(iconDrawableRes)
            }
        }
        // Each extra-row text is fetched only if its branch bit was chosen above, so a model with
        // fewer details is never asked for index 1 or 2.
        val secondDetailLabel =
            if (dirtyFlags and 0x2000000L != 0L && subscriptionMenuModel != null) subscriptionMenuModel.getDetailLabel(1) else null
        val secondDetailValue =
            if (dirtyFlags and 0x200000000L != 0L && subscriptionMenuModel != null) subscriptionMenuModel.getDetailValue(1) else null
        val thirdDetailLabel =
            if (dirtyFlags and 0x8000000L != 0L && subscriptionMenuModel != null) subscriptionMenuModel.getDetailLabel(2) else null
        // The discovery branch, 0x80000000, reads the background color again so detail texts can
        // use it.
        if (dirtyFlags and 0x80000000L != 0L && mobileThemeViewModel != null) {
            menuItemBackgroundColor = mobileThemeViewModel.menuItemBackgroundColor
        }
        val thirdDetailValue =
            if (dirtyFlags and 0x800000000L != 0L && subscriptionMenuModel != null) subscriptionMenuModel.getDetailValue(2) else null
        var linkedDeviceDrawable: Drawable? = null
        if (dirtyFlags and 0x20000L != 0L) {
            // The model's type is used as the color resource for the linked device tint; without a
            // model it is 0.
            val linkedDeviceColorRes = if (subscriptionMenuModel != null) subscriptionMenuModel.type else 0
            if (mobileThemeViewModel != null) {
                linkedDeviceDrawable = mobileThemeViewModel.getDrawable(R.drawable.menu_subscription_linked_device)
                    .constantState!!.newDrawable().apply {
                        setTint(mobileThemeViewModel.getColor(linkedDeviceColorRes))
                    }
            }
        }
        // The non-discovery branch reads the text color from the theme directly; otherwise the
        // value from the theme pass is kept.
        val actionTextColor =
            if (dirtyFlags and 0x40000000L != 0L && mobileThemeViewModel != null) mobileThemeViewModel.textPrimaryActiveColor else textPrimaryActiveColor
        // With 0x306 set, the linked device drawable is dropped when there is no linked device,
        // and the plain icon replaces the tinted one when there is no status color. Without 0x306
        // both become null, but the image writes below test the same mask and skip them.
        val subscriptionFlags = dirtyFlags and 0x306L
        if (subscriptionFlags != 0L) {
            if (!hasLinkedDevice) {
                linkedDeviceDrawable = null
            }
            if (!hasStatusColor) {
                iconDrawable = plainIconDrawable
            }
        } else {
            iconDrawable = null
            linkedDeviceDrawable = null
        }
        var thirdDetailValueText: String? = null
        var secondDetailLabelText: String? = null
        var thirdDetailLabelText: String? = null
        var secondDetailValueText: String? = null
        if (detailsFlags != 0L) {
            // Missing rows get empty text rather than null, so stale text from an earlier model is
            // cleared.
            thirdDetailValueText = if (hasThirdDetail) thirdDetailValue else ""
            secondDetailLabelText = if (hasSecondDetail) secondDetailLabel else ""
            thirdDetailLabelText = if (hasThirdDetail) thirdDetailLabel else ""
            secondDetailValueText = if (hasSecondDetail) secondDetailValue else ""
        }
        val modelFlags = dirtyFlags and 0x336L
        // Discovery rows color their detail labels with the menu background color; other rows use
        // the action text color.
        val detailTextColor =
            if (modelFlags != 0L) (if (isDiscovery) menuItemBackgroundColor else actionTextColor) else 0

        // Both icons and the three value text colors are redone on the item view model, field 928,
        // theme or full-rebind bits; bindSubscriptionTextColor receives null for a model or theme
        // that is unset.
        if (subscriptionFlags != 0L) {
            this.firstImageView.setImageDrawable(linkedDeviceDrawable)
            this.secondImageView.setImageDrawable(iconDrawable)
            // Subscription info background, rounded and tinted with the model's background color.
            val view: View = this.constraintLayout
            // Without a model or a theme the previous background is kept.
            if (subscriptionMenuModel != null && mobileThemeViewModel != null) {
                val backgroundColor = mobileThemeViewModel.getColor(subscriptionMenuModel.backgroundColorRes)
                view.background = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(view.resources, 3.3f, backgroundColor)
            }
            bindSubscriptionTextColor(this.thirdTextView, subscriptionMenuModel, mobileThemeViewModel)
            bindSubscriptionTextColor(this.fifthTextView, subscriptionMenuModel, mobileThemeViewModel)
            bindSubscriptionTextColor(this.seventhTextView, subscriptionMenuModel, mobileThemeViewModel)
        }
        // Visibilities and texts are written only for an item view model change, field 928 or a
        // full rebind.
        if (detailsFlags != 0L) {
            this.firstImageView.visibility = linkedDeviceVisibility
            this.secondImageView.visibility = iconVisibility
            this.thirdImageView.visibility = partnerIconVisibility
            this.loadingView.visibility = loadingVisibility
            this.thirdDividerView.visibility = separatorVisibility
            TextViewBindingAdapter.setText(this.firstTextView, actionText)
            this.constraintLayout.visibility = actionVisibility
            TextViewBindingAdapter.setText(this.secondTextView, firstDetailLabel)
            TextViewBindingAdapter.setText(this.thirdTextView, firstDetailValue)
            this.firstGroup.visibility = secondDetailVisibility
            TextViewBindingAdapter.setText(this.fourthTextView, secondDetailLabelText)
            TextViewBindingAdapter.setText(this.fifthTextView, secondDetailValueText)
            this.secondGroup.visibility = thirdDetailVisibility
            TextViewBindingAdapter.setText(this.sixthTextView, thirdDetailLabelText)
            TextViewBindingAdapter.setText(this.seventhTextView, thirdDetailValueText)
        }
        if (dirtyFlags and 0x205L != 0L) {
            // Null when there is no view model or no value yet, which clears the image.
            this.thirdImageView.setImageDrawable(itemDrawable)
        }
        if (dirtyFlags and 0x20aL != 0L) {
            // Set on the loading color field bit, theme replacement or a full rebind.
            this.loadingView.loadingColor = loadingColor
        }
        if (dirtyFlags and 0x212L != 0L) {
            this.firstDividerView.background = cornerDrawable
        }
        // The listener is attached only on a full rebind, since the same callback object is used
        // for the binding's whole life.
        if (dirtyFlags and 0x200L != 0L) {
            this.secondDividerView.setOnClickListener(this.mCallback29)
        }
        if (dirtyFlags and 0x282L != 0L) {
            this.fourthImageView.setImageDrawable(arrowDrawable)
        }
        if (dirtyFlags and 0x242L != 0L) {
            // Without a theme, separatorColor is 0, which gives a fully transparent ColorDrawable.
            this.thirdDividerView.background = ColorDrawable(separatorColor)
        }
        if (dirtyFlags and 0x222L != 0L) {
            // Follows bit 0x20 or theme replacement, while the detail label colors below follow
            // the wider 0x336 mask.
            this.firstTextView.setTextColor(actionTextColor)
        }
        if (modelFlags != 0L) {
            // eighthTextView only gets a color here; its text is not bound in this pass.
            this.secondTextView.setTextColor(detailTextColor)
            this.fourthTextView.setTextColor(detailTextColor)
            this.sixthTextView.setTextColor(detailTextColor)
            this.eighthTextView.setTextColor(detailTextColor)
        }
    }

    companion object {
        /**
         * Maps view ids to array indices 20 to 26, letting mapBindings place these views at the
         * slots the constructor casts; none of them is written in executeBindings.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.leftGuideline, 20)
            sViewsWithIds.put(R.id.topGuideline, 21)
            sViewsWithIds.put(R.id.rightGuideline, 22)
            sViewsWithIds.put(R.id.bottomGuideline, 23)
            sViewsWithIds.put(R.id.subscriptionInfoBackground, 24)
            sViewsWithIds.put(R.id.subscriptionInfoBarrier, 25)
            sViewsWithIds.put(R.id.subscriptionInfoBottomMargin, 26)
        }
    }
}
