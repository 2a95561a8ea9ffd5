/*
 * Binds a product detail screen to a GalreRioDetailViewModel and a MobileThemeViewModel using
 * ViewDataBinding's dirty-flag scheme. Setters and change callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those flags under the lock, reads only
 * the model values the set bits need, and writes only the views whose masks overlap them. The
 * theme view model is observed through registration slot 1 and the purchase-in-progress LiveData
 * through slot 0. The detail model itself is not observed, so its product values refresh only when
 * it is set again or everything is invalidated. Clicks from five listeners come back through
 * _onClick carrying their source id.
 */
package com.fenlerix.android.databinding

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
import androidx.constraintlayout.widget.Guideline
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import com.fenlerix.android.R
import com.fenlerix.android.bindingextensions.DataBindingExtensions
import com.fenlerix.android.generated.callback.OnClickListener
import com.fenlerix.android.icoyote.view.loading.LoadingView
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel
import com.fenlerix.android.mobile.models.onboarding.products.Article
import com.fenlerix.android.mobile.models.onboarding.products.Details
import com.fenlerix.android.mobile.models.onboarding.products.Product
import com.fenlerix.android.mobile.models.onboarding.products.Subtitle
import com.fenlerix.android.mobile.ui.galrerio.setStyledText
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioDetailViewModel
import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingFactory
import com.fenlerix.androidCommons.utils.TextBuilder

class ActivityGalreRioDetailBindingImpl : ActivityGalreRioDetailBinding, OnClickListener.Listener {

    /**
     * Pending-change bitmask: 0x1 purchase LiveData, 0x2 theme object, 0x4 detail model, 0x8 to
     * 0x100 single theme properties, 0x200 full rebind. Every write happens inside
     * synchronized(this). The -1 start is replaced by 0x200 when the constructor calls
     * invalidateAll.
     */
    private var mDirtyFlags: Long = -1

    private val rootLayout2: ConstraintLayout
    private val scrimView: View
    private val loadingView: LoadingView
    /**
     * Each listener carries a source id from 1 to 5 that _onClick switches on to pick the view
     * model action.
     */
    private val termsTextClickListener: OnClickListener = OnClickListener(this, 3)
    private val privacyTextClickListener: OnClickListener = OnClickListener(this, 4)
    private val scrimClickListener: OnClickListener = OnClickListener(this, 5)
    private val imageClickListener: OnClickListener = OnClickListener(this, 1)
    private val buttonClickListener: OnClickListener = OnClickListener(this, 2)

    companion object {
        // Views found by id rather than by tag; mapBindings puts them at slots 14 and 15 of the
        // object array, which the constructor casts to Guideline.
        private val sViewsWithIds = SparseIntArray().apply {
            this.put(R.id.detail_guideline_left, 14)
            this.put(R.id.detail_guideline_right, 15)
        }
    }

    /**
     * Maps 16 view slots from the root, then the private constructor casts each slot to its view
     * type; the order of those casts must match the base class's parameter order.
     */
    constructor(bindingComponent: DataBindingComponent?, rootView: View) : this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 16, null, sViewsWithIds))

    /**
     * The 2 is the number of observable registration slots: 0 for the purchase LiveData and 1 for
     * the theme view model.
     */
    private constructor(bindingComponent: DataBindingComponent?, rootView: View, objects: Array<Any?>) : super(bindingComponent, rootView, 2,
        objects[3] as ImageView,
        objects[11] as AppCompatTextView,
        objects[10] as AppCompatTextView,
        objects[14] as Guideline,
        objects[15] as Guideline,
        objects[1] as ImageView,
        objects[5] as AppCompatTextView,
        objects[6] as AppCompatTextView,
        objects[7] as TextView,
        objects[8] as TextView,
        objects[9] as Button,
        objects[2] as TextView,
        objects[4] as ConstraintLayout
        ) {

        // mapBindings located each view by its tag; the tags are cleared once the views are
        // captured.
        this.iconImage.setTag(null)
        this.subtitleText.setTag(null)
        this.buttonText.setTag(null)
        this.secondIconImage.setTag(null)
        this.titleText.setTag(null)
        this.bodyText.setTag(null)
        this.firstTextView.setTag(null)
        this.secondTextView.setTag(null)
        this.actionButton.setTag(null)
        this.thirdTextView.setTag(null)
        this.rootLayout2 = objects[0] as ConstraintLayout
        this.rootLayout2.setTag(null)
        this.scrimView = objects[12] as View
        this.scrimView.setTag(null)
        this.loadingView = objects[13] as LoadingView
        this.loadingView.setTag(null)
        this.rootLayout.setTag(null)

        // Stores this binding on the root view under the data binding id so it can be looked up
        // from the view later.
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this)

        // The first pass writes every view, including the click listeners and underlined texts
        // that only the 0x200 block installs.
        invalidateAll()
    }

    override fun invalidateAll() {
        // 0x200 forces a full rebind
        synchronized(this) {
            // Assigns rather than ORs: 0x200 is part of every mask tested in executeBindings, so
            // this bit alone makes each block run.
            mDirtyFlags = 0x200L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True whenever any bit is still set, including right after construction.
            return mDirtyFlags != 0L
        }
    }

    /**
     * Called by the base class when an observed object reports a change; localFieldId is the slot
     * given to updateRegistration or updateLiveDataRegistration. Unknown slots return false.
     */
    protected override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangePurchaseInProgressLive(obj as LiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeThemeViewModel(obj as MobileThemeViewModel?, fieldId)
            }
        }
        return false
    }

    /**
     * Only fieldId 0, the LiveData value itself changing, marks bit 0x1; any other id returns
     * false and schedules nothing.
     */
    private fun onChangePurchaseInProgressLive(PurchaseInProgressLive: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * fieldId 0 means the whole object changed and marks 0x2, which every theme mask contains.
     * Each other listed id marks a single bit, so only the matching view update runs; for example
     * 0x10 reaches only the 0x212 back-icon block. Unlisted ids return false.
     */
    private fun onChangeThemeViewModel(ThemeViewModel: MobileThemeViewModel?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            637 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            83 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            966 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
            897 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
            898 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
            755 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
        }
        return false
    }

    /**
     * Generic entry by variable id; it returns false for ids this layout does not declare, so the
     * caller can tell the value was ignored.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (964 == variableId) {
            setDetailViewModel(variable as GalreRioDetailViewModel?)
        }
        else if (938 == variableId) {
            setThemeViewModel(variable as MobileThemeViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setThemeViewModel(ThemeViewModel: MobileThemeViewModel?) {
        // Moves slot 1's observer from the old theme view model to the new one before storing it,
        // so later property changes reach onChangeThemeViewModel.
        updateRegistration(1, ThemeViewModel)
        this.themeViewModel = ThemeViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(938)
        super.requestRebind()
    }

    override fun setDetailViewModel(DetailViewModel: GalreRioDetailViewModel?) {
        // No updateRegistration here; only the purchase LiveData returned by the model is
        // observed, and it is registered in executeBindings. Bit 0x4 drives both the product block
        // (0x204) and the loading block (0x205).
        this.detailViewModel = DetailViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(964)
        super.requestRebind()
    }

    /**
     * Reads the field at click time, so a model set after binding is used; with no model every
     * call is skipped, and unlisted source ids do nothing.
     */
    override fun _onClick(sourceId: Int, callbackArg0: View) {
        val viewModel = this.detailViewModel

        when(sourceId) {
            2 -> viewModel?.onActionButtonClicked()
            1 -> viewModel?.hideLoading()
            3 -> viewModel?.openCgu()
            4 -> viewModel?.openPolicy()
        }
    }

    /**
     * Snapshots the flags and zeroes them inside the lock, so a change arriving during the pass
     * sets fresh bits and schedules another rebind instead of being lost.
     */
    protected override fun executeBindings() {
        var dirtyFlags = 0L

        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val model = this.detailViewModel
        val themeViewModel = this.themeViewModel
        // 0 is View.VISIBLE; it stays so only while a purchase is in progress.
        var loadingVisibility = 0
        // The outer 0x205 test runs this section on a purchase change (0x1), a new detail model
        // (0x4) or a full rebind.
        val imageLoadingFactory: ImageLoadingFactory?
        val title: String?
        val buttonTitle: String?
        val image: String?
        val excludedItems: List<String>?
        val includedItems: List<String>?
        val part2: String?
        val itemsTitle: String?
        val part3: String?
        val part1: String?

        if (dirtyFlags and 0x205L != 0L) {

            // Product fields are read only on 0x4 or 0x200. A null at any step along model,
            // product, article, details and subtitle leaves every value below it null.
            if (dirtyFlags and 0x204L != 0L) {
                val selectedProduct: Product?
                if (model != null) {
                    imageLoadingFactory = model.getImageLoadingFactory()
                    selectedProduct = model.getSelectedProduct()
                } else {
                    imageLoadingFactory = null
                    selectedProduct = null
                }

                val article: Article?
                if (selectedProduct != null) {
                    article = selectedProduct.article
                } else {
                    article = null
                }

                val details: Details?
                val subtitle: Subtitle?
                if (article != null) {
                    details = article.details
                    title = article.title
                    subtitle = article.subtitle
                    buttonTitle = article.buttonTitle
                } else {
                    buttonTitle = null
                    details = null
                    title = null
                    subtitle = null
                }

                if (details != null) {
                    image = details.image
                    excludedItems = details.excludedItems
                    itemsTitle = details.itemsTitle
                    includedItems = details.includedItems
                } else {
                    includedItems = null
                    image = null
                    excludedItems = null
                    itemsTitle = null
                }

                if (subtitle != null) {
                    part3 = subtitle.part3
                    part1 = subtitle.part1
                    part2 = subtitle.part2
                } else {
                    part2 = null
                    part3 = null
                    part1 = null
                }
            } else {
                // With only 0x1 set, the product values stay null; the 0x204 block that would
                // write them does not run then.
                imageLoadingFactory = null
                buttonTitle = null
                includedItems = null
                title = null
                image = null
                excludedItems = null
                itemsTitle = null
                part2 = null
                part3 = null
                part1 = null
            }

            // Reached on 0x1 or 0x4, so a new detail model swaps the LiveData registered in slot
            // 0; a null model clears that registration.
            val purchaseInProgressLive: LiveData<Boolean>?
            if (model != null) {
                purchaseInProgressLive = model.getPurchaseInProgressLive()
            } else {
                purchaseInProgressLive = null
            }
            updateLiveDataRegistration(0, purchaseInProgressLive)
            // safeUnbox turns a null value into false, so a missing LiveData or an unset value
            // hides the loading views.
            val isPurchaseInProgress = ViewDataBinding.safeUnbox(purchaseInProgressLive?.value)
            if (dirtyFlags and 0x205L != 0L) {
                dirtyFlags = dirtyFlags or if (isPurchaseInProgress) 0x800L else 0x400L
            }
            // Example: value true keeps 0 (VISIBLE) for scrim and loading view; false or null
            // gives GONE.
            if (!isPurchaseInProgress) {
                loadingVisibility = View.GONE
            }

        } else {
            image = null
            itemsTitle = null
            title = null
            part2 = null
            imageLoadingFactory = null
            buttonTitle = null
            includedItems = null
            excludedItems = null
            part3 = null
            part1 = null
        }

        val onboardingBackgroundDrawable: Drawable?
        val loadingColor: Int
        val backDrawable: Drawable?
        val signoutButtonTextColorList: ColorStateList?
        val productBackground: ShapeDrawable?
        val signoutButtonDrawable: Drawable?

        if (dirtyFlags and 0x3FAL != 0L) {

            // The 0x3FA test covers 0x200 and every theme bit, so 0x1 or 0x4 alone skip all theme
            // lookups. Each value has its own mask of 0x200, 0x2 and one property bit; a null
            // theme leaves it null or 0.
            if (dirtyFlags and 0x212L != 0L && themeViewModel != null) {
                backDrawable = themeViewModel.getDrawable(R.drawable.favorite_back)
            } else {
                backDrawable = null
            }

            if (dirtyFlags and 0x282L != 0L && themeViewModel != null) {
                signoutButtonTextColorList = themeViewModel.getSignoutButtonTextColorList()
            } else {
                signoutButtonTextColorList = null
            }

            // The product background is built even with a null theme, using color 0, as a rounded
            // rectangle of radius 22 for rootLayout.
            if (dirtyFlags and 0x222L != 0L) {
                var productBackgroundColor = 0
                if (themeViewModel != null) {
                    productBackgroundColor = themeViewModel.getColor(R.color.GalreRioProductEmptyBackgroundColor)
                }

                productBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.rootLayout, 22f, productBackgroundColor)
            } else {
                productBackground = null
            }

            if (dirtyFlags and 0x242L != 0L && themeViewModel != null) {
                signoutButtonDrawable = themeViewModel.getSignoutButtonDrawable()
            } else {
                signoutButtonDrawable = null
            }

            if (dirtyFlags and 0x302L != 0L && themeViewModel != null) {
                loadingColor = themeViewModel.getRouteDetailLoadingColor()
            } else {
                loadingColor = 0
            }

            if (dirtyFlags and 0x20AL != 0L && themeViewModel != null) {
                onboardingBackgroundDrawable = themeViewModel.getOnboardingBackgroundDrawable()
            } else {
                onboardingBackgroundDrawable = null
            }

        } else {
            onboardingBackgroundDrawable = null
            loadingColor = 0
            signoutButtonTextColorList = null
            backDrawable = null
            productBackground = null
            signoutButtonDrawable = null
        }

        // Listeners and the underlined legal texts depend on neither view model, so they are set
        // only on a full rebind.
        if (dirtyFlags and 0x200L != 0L) {
            DataBindingExtensions.setOnClickListener(this.iconImage, this.imageClickListener)
            DataBindingExtensions.setUnderlinedText(this.subtitleText, this.subtitleText.getResources().getString(R.string.account_general_conditions_privacy))
            DataBindingExtensions.setOnClickListener(this.subtitleText, this.privacyTextClickListener)
            DataBindingExtensions.setUnderlinedText(this.buttonText, this.buttonText.getResources().getString(R.string.account_general_conditions_terms))
            DataBindingExtensions.setOnClickListener(this.buttonText, this.termsTextClickListener)
            DataBindingExtensions.setOnClickListener(this.actionButton, this.buttonClickListener)
            this.scrimView.setOnClickListener(this.scrimClickListener)
        }

        if (dirtyFlags and 0x242L != 0L) {
            this.actionButton.setBackground(signoutButtonDrawable)
        }

        if (dirtyFlags and 0x282L != 0L) {
            this.actionButton.setTextColor(signoutButtonTextColorList)
        }

        if (dirtyFlags and 0x20AL != 0L) {
            this.rootLayout2.setBackground(onboardingBackgroundDrawable)
        }

        if (dirtyFlags and 0x212L != 0L) {
            this.iconImage.setImageDrawable(backDrawable)
        }

        // Scrim and loading view share one visibility, so they show and hide together.
        if (dirtyFlags and 0x205L != 0L) {
            this.scrimView.setVisibility(loadingVisibility)
            this.loadingView.setVisibility(loadingVisibility)
        }

        if (dirtyFlags and 0x302L != 0L) {
            this.loadingView.setLoadingColor(loadingColor)
        }

        if (dirtyFlags and 0x204L != 0L) {
            // Only this block needs 0x204, so a purchase-state change never reloads the image or
            // rewrites the texts.
            DataBindingExtensions.loadImage(this.secondIconImage, imageLoadingFactory, image)
            TextViewBindingAdapter.setText(this.titleText, itemsTitle)

            // included items, then excluded items in their own color, one per line
            val textView: TextView = this.bodyText
            // bodyText keeps its previous text when includedItems is null, even if excludedItems
            // has entries.
            if (includedItems != null) {
                val builder = TextBuilder()
                // Example: included [A, B] and excluded [C] give A<br>B<br>C with C in a font tag;
                // the break after the last included item is added only when excluded items exist.
                for ((index, item) in includedItems.withIndex()) {
                    builder.appendStyled(item, 12.3f, 1)
                    if (index != includedItems.lastIndex) {
                        builder.append("<br>", 12.3f)
                        continue
                    }
                    if (excludedItems != null && !excludedItems.isEmpty()) {
                        builder.append("<br>", 12.3f)
                    }
                }
                if (excludedItems != null) {
                    for ((index, item) in excludedItems.withIndex()) {
                        builder.appendStyled("<font color=\"" + textView.resources.getColor(R.color.excludedItem, textView.context.theme) + "\">" + item + "</font>", 12.3f, 1)
                        if (index != excludedItems.lastIndex) {
                            builder.append("<br>", 12.3f)
                        }
                    }
                }
                // fromHtml with flags 0 turns the <br> and font markup into styled text.
                textView.setText(HtmlCompat.fromHtml(builder.build().toString(), 0))
            }

            // part1 and part2 go to setStyledText together, while part3 gets its own view.
            setStyledText(this.firstTextView, part1, part2)
            TextViewBindingAdapter.setText(this.secondTextView, part3)
            TextViewBindingAdapter.setText(this.actionButton, buttonTitle)
            TextViewBindingAdapter.setText(this.thirdTextView, title)
        }

        // rootLayout's background changes only on 0x222: a new theme, a full rebind or the 0x20
        // property bit.
        if (dirtyFlags and 0x222L != 0L) {
            this.rootLayout.setBackground(productBackground)
        }

    }
}
