/*
 * Binds a purchase-detail screen to two sources: a detail view model that supplies product text,
 * an image and a purchase-in-progress live value, and a theme-resources object that supplies
 * colours and drawables. Setters and change callbacks only raise bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, reads the values each bit covers, and
 * writes only the views whose masks match. The full-refresh bit 0x200, raised by invalidateAll,
 * also attaches the click callbacks. Each callback reaches a detail view model method through
 * _internalCallbackOnClick by its numeric position.
 */
package app.databinding

import app.ui.listeners.TextViewUtils
import alert.MapThemeResources
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding.BindingTags
import app.bindingadapters.TextViewBinding
import app.generated.callback.OnClickListener as ClickListener
import androidx.core.text.HtmlCompat
import com.fenlerix.android.R
import com.fenlerix.android.mobile.viewmodels.galrerio.old.OldGalreRioDetailViewModel
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils
import com.fenlerix.android.icoyote.view.loading.LoadingView
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader
import app.util2.StyledTextBuilder
import app.galrerio.onboarding.bindTwoToneText

/**
 * The private constructor receives the array filled by mapBindings and passes views to the
 * superclass by fixed slot. Slots 0, 12 and 13 are kept here as private fields, and slots 14 and
 * 15 belong to the two guidelines listed in sViewsWithIds.
 */
class GalreRioDetailBinding2 private constructor(
    bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>,
) : GalreRioDetailBinding(bindingComponent, view, bindings[3] as ImageView, bindings[11] as AppCompatTextView,
    bindings[10] as AppCompatTextView, bindings[1] as ImageView, bindings[5] as AppCompatTextView,
    bindings[6] as AppCompatTextView, bindings[7] as TextView, bindings[8] as TextView, bindings[9] as Button,
    bindings[2] as TextView, bindings[4] as ConstraintLayout), ClickListener.Listener {
    /**
     * Bits: 0x1 is the progress live data, 0x2 the whole theme object and 0x4 the detail view
     * model. 0x8 through 0x100 are single theme properties, and 0x200 means everything. It starts
     * as all ones and init replaces that with 0x200. Every later write happens inside
     * synchronized(this).
     */
    private var mDirtyFlags: Long = -1L

    private val mRootView: ConstraintLayout

    private val mDetailSeparator: View

    /**
     * Its visibility follows the purchase-in-progress value, and its colour comes from the theme
     * object.
     */
    private val mLoadingView: LoadingView

    /**
     * Position 3, which _internalCallbackOnClick sends to openCguPage. It is attached to
     * subtitleText.
     */
    private val mCallbackDismiss: ClickListener

    /**
     * Position 4, which goes to openPolicyPage. It is attached to titleText.
     */
    private val mCallbackAction: ClickListener

    /**
     * Position 5. It is attached to mDetailSeparator with a plain setOnClickListener instead of
     * the beep helper.
     */
    private val mCallbackDetail: ClickListener

    /**
     * Position 1, which goes to resetPurchaseSuccess. It is attached to iconView.
     */
    private val mCallbackPrivacy: ClickListener

    /**
     * Position 2, which goes to onPurchase. It is attached to confirmButton.
     */
    private val mCallbackTerms: ClickListener

    /**
     * mapBindings fills a 16-slot array from view, and sViewsWithIds places the two guideline ids
     * at slots 14 and 15.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, sViewsWithIds)
    )

    /**
     * Clears the tags on the bound views and stores this binding on the root view under
     * BindingTags.dataBinding. It then builds the callbacks and calls invalidateAll last. The
     * callbacks must exist before that call, because the 0x200 pass is the one that attaches them.
     */
    init {
        iconView.tag = null
        titleText.tag = null
        subtitleText.tag = null
        photoView.tag = null
        priceText.tag = null
        originalPriceText.tag = null
        messageText.tag = null
        actionText.tag = null
        confirmButton.tag = null
        footerText.tag = null
        mRootView = bindings[0] as ConstraintLayout
        mRootView.tag = null
        mDetailSeparator = bindings[12] as View
        mDetailSeparator.tag = null
        mLoadingView = bindings[13] as LoadingView
        mLoadingView.tag = null
        rootLayout.tag = null
        view.setTag(BindingTags.dataBinding, this)
        mCallbackDismiss = ClickListener(this, 3)
        mCallbackAction = ClickListener(this, 4)
        mCallbackDetail = ClickListener(this, 5)
        mCallbackPrivacy = ClickListener(this, 1)
        mCallbackTerms = ClickListener(this, 2)
        invalidateAll()
    }

    /**
     * True while any bit is raised. Right after construction this holds, because init leaves 0x200
     * set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces the flags instead of ORing them, so earlier bits drop out. Nothing is lost, because
     * every mask tested in executeBindings contains 0x200.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot an observable was registered under. Slot 0 is the
     * purchase-in-progress live data, registered in executeBindings, and slot 1 is the theme
     * object, registered in setViewModel. Any other slot returns false without touching the flags.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId2: Int,
    ): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeDetailViewModelPurchaseInProgress(`object`, fieldId2)
            }
            1 -> {
                return onChangeViewModel(`object`, fieldId2)
            }
        }
        return false
    }

    /**
     * Raises 0x1, which belongs to the 0x205 mask controlling the separator and loading-view
     * visibility. Any other field id leaves the flags alone and returns false.
     */
    private fun onChangeDetailViewModelPurchaseInProgress(
        detailViewModelPurchaseInProgress: Any?,
        fieldId: Int,
    ): Boolean {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Maps each theme property id to its own bit so that only views using that property rebind:
     * 639 to 0x8 (gradient), 81 to 0x10 (back drawable), 985 to 0x20 (root background colour), 904
     * to 0x40 (button background), 905 to 0x80 (button text colours), 761 to 0x100 (loading
     * colour). Id 0 raises 0x2, which every theme mask contains.
     */
    private fun onChangeViewModel(viewModel: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        } else if (fieldId == 639) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 81) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 985) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        } else if (fieldId == 904) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        } else if (fieldId == 905) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        } else if (fieldId == 761) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    /**
     * 983 selects the detail view model and 956 the theme object; any other id returns false. The
     * as casts throw ClassCastException for an object of another type, while null passes through
     * and clears the variable.
     */
    override fun setVariable(variableId: Int, `object`: Any?): Boolean {
        if (983 == variableId) {
            setDetailViewModel(`object` as OldGalreRioDetailViewModel?)
        } else if (956 == variableId) {
            setViewModel(`object` as MapThemeResources?)
        } else {
            return false
        }
        return true
    }

    /**
     * updateRegistration runs first so that property changes on the new object reach onFieldChange
     * under slot 1. Raising 0x2 then refreshes every theme-driven view.
     */
    override fun setViewModel(viewModel: MapThemeResources?) {
        updateRegistration(1, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(956)
        requestRebind()
    }

    /**
     * The detail view model itself is not registered. Only its purchaseInProgress live data is,
     * and that happens during executeBindings. Raising 0x4 re-reads all product fields and the
     * progress value.
     */
    override fun setDetailViewModel(detailViewModel: OldGalreRioDetailViewModel?) {
        this.detailViewModel = detailViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(983)
        requestRebind()
    }

    /**
     * Positions come from the ClickListener constructors in init. The view model is read at click
     * time, so a click without a detail view model does nothing, and a position with no branch,
     * such as 5, falls through without effect.
     */
    override fun _internalCallbackOnClick(position: Int) {
        when (position) {
            1 -> {
                val detailViewModelBackClickHandler = detailViewModel
                detailViewModelBackClickHandler?.resetPurchaseSuccess()
            }
            2 -> {
                val detailViewModelBuyClickHandler = detailViewModel
                detailViewModelBuyClickHandler?.onPurchase()
            }
            3 -> {
                val detailViewModelTermsClickHandler = detailViewModel
                detailViewModelTermsClickHandler?.openCguPage()
            }
            4 -> {
                val detailViewModelPrivacyClickHandler = detailViewModel
                detailViewModelPrivacyClickHandler?.openPolicyPage()
            }
        }
    }

    /**
     * Copies and zeroes the flags under the lock, so changes that arrive while views are updating
     * raise fresh bits for the next pass. All values are read first, then the views are written,
     * each write guarded by the mask of bits it depends on.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val detailViewModel = this.detailViewModel
        val viewModel = this.viewModel
        var progressVisibility = View.VISIBLE
        var detailViewModelImageLoader: ImageLoader? = null
        var detailViewModelProductArticleButtonTitle: String? = null
        var detailViewModelProductArticleTitle: String? = null
        var detailViewModelProductArticleSubtitlePart3: String? = null
        var detailViewModelProductArticleSubtitlePart1: String? = null
        var detailViewModelProductArticleSubtitlePart2: String? = null
        var detailViewModelProductArticleDetailsExcludedItems: List<String>? = null
        var detailViewModelProductArticleDetailsIncludedItems: List<String>? = null
        var detailViewModelProductArticleDetailsImage: String? = null
        var detailViewModelProductArticleDetailsTitle: String? = null
        // 0x205 is 0x200, 0x4 and 0x1 together. Product fields are re-read only under 0x204, but
        // the progress value is re-read on a live-data change as well.
        if ((dirtyFlags and 0x205L) != 0L) {
            if ((dirtyFlags and 0x204L) != 0L) {
                detailViewModelImageLoader = detailViewModel?.imageLoadingFactory
                val detailViewModelProduct = detailViewModel?.product
                val detailViewModelProductArticle = detailViewModelProduct?.oldArticle
                val detailViewModelProductArticleSubtitle = detailViewModelProductArticle?.subtitle
                detailViewModelProductArticleButtonTitle = detailViewModelProductArticle?.buttonTitle
                detailViewModelProductArticleTitle = detailViewModelProductArticle?.title
                val detailViewModelProductArticleDetails = detailViewModelProductArticle?.details
                detailViewModelProductArticleSubtitlePart3 = detailViewModelProductArticleSubtitle?.part3
                detailViewModelProductArticleSubtitlePart1 = detailViewModelProductArticleSubtitle?.part1
                detailViewModelProductArticleSubtitlePart2 = detailViewModelProductArticleSubtitle?.part2
                detailViewModelProductArticleDetailsExcludedItems = detailViewModelProductArticleDetails?.excludedItems
                detailViewModelProductArticleDetailsIncludedItems = detailViewModelProductArticleDetails?.includedItems
                detailViewModelProductArticleDetailsTitle = detailViewModelProductArticleDetails?.itemsTitle
                detailViewModelProductArticleDetailsImage = detailViewModelProductArticleDetails?.image
            }
            // Registering on every such pass lets a replaced detail view model swap the observed
            // live data. safeUnbox turns a null value, or a missing live data, into false. For
            // example, with no detail view model, progressVisibility ends as GONE.
            val detailViewModelIsInProgressLiveData = detailViewModel?.purchaseInProgress
            updateLiveDataRegistration(0, detailViewModelIsInProgressLiveData)
            val detailViewModelIsInProgressLiveDataValue =
                ViewDataBinding.safeUnbox(detailViewModelIsInProgressLiveData?.value)
            if ((dirtyFlags and 0x205L) != 0L) {
                dirtyFlags = dirtyFlags or if (detailViewModelIsInProgressLiveDataValue) 0x800L else 0x400L
            }
            if (!detailViewModelIsInProgressLiveDataValue) {
                progressVisibility = View.GONE
            }
        }
        var viewModelGetDrawableRDrawableFavoriteBack: Drawable? = null
        var viewModelSignoutButtonTextColor: ColorStateList? = null
        var rootLayoutBackground: ShapeDrawable? = null
        var viewModelSignoutButtonBackground: Drawable? = null
        var viewModelRouteDetailLoadingColor = 0
        var viewModelOnboardingBackgroundGradient: Drawable? = null
        // 0x3fa gathers 0x2, the single-property bits 0x8 through 0x100, and 0x200. Each inner
        // mask pairs one property bit with 0x2 and 0x200; for example, 0x212 is 0x200, 0x10 and
        // 0x2 for the back drawable.
        if ((dirtyFlags and 0x3faL) != 0L) {
            if ((dirtyFlags and 0x212L) != 0L && viewModel != null) {
                viewModelGetDrawableRDrawableFavoriteBack = viewModel.getDrawable(R.drawable.favorite_back)
            }
            if ((dirtyFlags and 0x282L) != 0L && viewModel != null) {
                viewModelSignoutButtonTextColor = viewModel.signoutTextColors
            }
            // Unlike its neighbours, this branch runs even when viewModel is null. The colour then
            // falls back to 0, and a rounded drawable with radius argument 22.0f is still built
            // for rootLayout.
            if ((dirtyFlags and 0x222L) != 0L) {
                val viewModelGetColorRColorGalreRioProductEmptyBackgroundColor =
                    viewModel?.getColor(R.color.GalreRioProductEmptyBackgroundColor) ?: 0
                rootLayoutBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(
                    rootLayout, 22.0f,
                    viewModelGetColorRColorGalreRioProductEmptyBackgroundColor
                )
            }
            if ((dirtyFlags and 0x242L) != 0L && viewModel != null) {
                viewModelSignoutButtonBackground = viewModel.signoutButtonBackground
            }
            if ((dirtyFlags and 0x302L) != 0L && viewModel != null) {
                viewModelRouteDetailLoadingColor = viewModel.routeDetailLoadingColor
            }
            if ((dirtyFlags and 0x20aL) != 0L && viewModel != null) {
                viewModelOnboardingBackgroundGradient = viewModel.onboardingBackgroundGradient
            }
        }
        // Runs only on a full refresh, so listeners and the two underlined legal strings are set
        // once instead of on every property change. titleText shows the privacy string and opens
        // the policy page, while subtitleText shows the terms string and opens the CGU page.
        if ((dirtyFlags and 0x200L) != 0L) {
            TextViewUtils.setClickListenerWithBeep(iconView, mCallbackPrivacy)
            TextViewUtils.setUnderlinedText(
                titleText, titleText.resources.getString(R.string.account_general_conditions_privacy))
            TextViewUtils.setClickListenerWithBeep(titleText, mCallbackAction)
            TextViewUtils.setUnderlinedText(
                subtitleText,
                subtitleText.resources.getString(R.string.account_general_conditions_terms)
            )
            TextViewUtils.setClickListenerWithBeep(subtitleText, mCallbackDismiss)
            TextViewUtils.setClickListenerWithBeep(confirmButton, mCallbackTerms)
            mDetailSeparator.setOnClickListener(mCallbackDetail)
        }
        // With no theme object the drawable stays null, so the image is cleared rather than kept.
        if ((dirtyFlags and 0x212L) != 0L) {
            iconView.setImageDrawable(viewModelGetDrawableRDrawableFavoriteBack)
        }
        // A null detail view model makes every product value null here, so these calls receive
        // nulls.
        if ((dirtyFlags and 0x204L) != 0L) {
            TextViewUtils.loadImage(
                photoView,
                detailViewModelImageLoader,
                detailViewModelProductArticleDetailsImage
            )
            TextViewBinding.setTextIfChanged(priceText, detailViewModelProductArticleDetailsTitle)
            val originalPriceTextIconsLabel =
                detailViewModelProductArticleDetailsIncludedItems
            val originalPriceTextIconsExcludedLabel =
                detailViewModelProductArticleDetailsExcludedItems
            val originalPriceTextIconsSize = 12.3f
            val originalPriceText = this.originalPriceText
            // If the included list is null, nothing is set and originalPriceText keeps its
            // previous text, even when excluded items exist. Trace: included [A, B] with excluded
            // [X] gives A, br, B, br, then X in the excludedItem colour. Included [A] with no
            // excluded items gives just A.
            if (originalPriceTextIconsLabel != null) {
                val originalPriceTextIconsText = StyledTextBuilder()

                for ((index, item) in originalPriceTextIconsLabel.withIndex()) {
                    originalPriceTextIconsText
                        .bold(item, originalPriceTextIconsSize)
                    // The check compares by position, so only the last entry gets no "<br>" after
                    // it.
                    if (index != originalPriceTextIconsLabel.lastIndex) {
                        originalPriceTextIconsText
                            .regular("<br>", originalPriceTextIconsSize)
                        continue
                    }
                    // the excluded items follow the last included one
                    if (!originalPriceTextIconsExcludedLabel.isNullOrEmpty()) {
                        originalPriceTextIconsText.regular("<br>", originalPriceTextIconsSize)
                    }
                }
                // An empty included list skips the loop above, so the excluded items start without
                // a leading br.
                if (originalPriceTextIconsExcludedLabel != null) {
                    for ((excludedIndex, excludedItem) in originalPriceTextIconsExcludedLabel.withIndex()) {
                        // The colour is resolved with the text view's own theme and written into a
                        // font tag, which is parsed below together with the br tags.
                        originalPriceTextIconsText
                            .bold(
                                "<font color=\"${
                                    ResourcesCompat.getColor(
                                        originalPriceText.resources,
                                        R.color.excludedItem,
                                        originalPriceText.context.theme
                                    )
                                }\">$excludedItem</font>",
                                originalPriceTextIconsSize
                            )
                        if (excludedIndex != originalPriceTextIconsExcludedLabel.lastIndex) {
                            originalPriceTextIconsText
                                .regular("<br>", originalPriceTextIconsSize)
                        }
                    }
                }
                // The built text is parsed as HTML in legacy mode, so any markup inside the item
                // strings is interpreted as well.
                originalPriceText.setText(
                    HtmlCompat.fromHtml(
                        originalPriceTextIconsText.build().toString(), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                )
            }
            // Subtitle parts 1 and 2 go to messageText through bindTwoToneText, and part 3 goes to
            // actionText on its own.
            bindTwoToneText(
                messageText, detailViewModelProductArticleSubtitlePart1,
                detailViewModelProductArticleSubtitlePart2
            )
            TextViewBinding.setTextIfChanged(
                actionText, detailViewModelProductArticleSubtitlePart3
            )
            TextViewBinding.setTextIfChanged(
                confirmButton, detailViewModelProductArticleButtonTitle
            )
            TextViewBinding.setTextIfChanged(
                footerText, detailViewModelProductArticleTitle
            )
        }
        if ((dirtyFlags and 0x242L) != 0L) {
            confirmButton.background = viewModelSignoutButtonBackground
        }
        if ((dirtyFlags and 0x282L) != 0L) {
            confirmButton.setTextColor(viewModelSignoutButtonTextColor)
        }
        if ((dirtyFlags and 0x20aL) != 0L) {
            this.mRootView.background = viewModelOnboardingBackgroundGradient
        }
        // The separator and the loading view share one visibility: VISIBLE only while the
        // purchase-in-progress value is true, GONE otherwise.
        if ((dirtyFlags and 0x205L) != 0L) {
            mDetailSeparator.visibility = progressVisibility
            mLoadingView.visibility = progressVisibility
        }
        // With no theme object, the colour passed here is 0.
        if ((dirtyFlags and 0x302L) != 0L) {
            mLoadingView.setLoadingColor(viewModelRouteDetailLoadingColor)
        }
        if ((dirtyFlags and 0x222L) != 0L) {
            rootLayout.background = rootLayoutBackground
        }
    }

    /**
     * Maps the two guideline R.id values to slots 14 and 15 of the array built by mapBindings.
     */
    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.detail_guideline_left, 14)
            put(R.id.detail_guideline_right, 15)
        }
    }
}
