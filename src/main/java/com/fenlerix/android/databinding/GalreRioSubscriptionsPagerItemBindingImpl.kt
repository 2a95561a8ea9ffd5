/*
 * Binds one product card in a pager to a Product, a GalreRioViewModel and a theme model, and turns
 * taps on the card into product selection. Setters store a variable, OR a bit into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, then
 * refreshes only the view groups whose mask overlaps them. The theme model is also observed
 * through registration slot 0, so its property changes come back through onFieldChange and
 * onChange as further dirty bits. Two click callbacks made in the constructor feed
 * onCallbackClick, which reads the current product and view model at tap time.
 */
package com.fenlerix.android.databinding

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.fenlerix.android.R
import com.fenlerix.android.bindingextensions.DataBindingExtensions
import com.fenlerix.android.generated.callback.OnClickListener
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils
import com.fenlerix.android.jump.activity.utils.BaseThemeViewModel
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel
import com.fenlerix.android.mobile.models.onboarding.products.DefaultArticle
import com.fenlerix.android.mobile.models.onboarding.products.Product
import com.fenlerix.android.mobile.models.onboarding.products.Subtitle
import com.fenlerix.android.mobile.models.onboarding.products.SubtitleStyle
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel
import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingFactory
import com.fenlerix.androidCommons.utils.TextBuilder

class GalreRioSubscriptionsPagerItemBindingImpl : GalreRioSubscriptionsPagerItemBinding, OnClickListener.Listener {

    /**
     * Starts with every bit set, so hasPendingBindings is true from the start; the constructor's
     * invalidateAll then narrows it to 0x20, the full-refresh bit.
     */
    private var mDirtyFlags: Long = -1
    /**
     * Click listeners with source ids 1 and 2; both route back to onCallbackClick through
     * OnClickListener.Listener and are attached only during a full refresh.
     */
    private val mcallback: View.OnClickListener?
    private val mcallback1: View.OnClickListener?

    companion object {
        // Puts the tab_more_information view at slot 6 of the array that mapBindings fills, next
        // to the slots for the other bound views.
        private val sViewIndexes: SparseIntArray?
        
        init { 
            sViewIndexes = SparseIntArray().apply { 
                put(R.id.tab_more_information, 6)
            }
        }
    }

    /**
     * Collects the 7 bound views into one array in a single walk of the view tree, then hands it
     * to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIndexes)) 
    /**
     * Casts each slot to the view type the base binding expects; the 1 passed to the base is the
     * number of observable slots, matching the single slot 0 used for the theme model.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 1
                    , bindings[5] as TextView // tab_Purchase_Content
                    , bindings[4] as ImageView // tab_Purchase_Imageview
                    , bindings[0] as ConstraintLayout // tab_purchase_contentcontainer
                    , bindings[3] as AppCompatTextView // tab_Purchase_Textview
                    , bindings[2] as TextView // tab_subscription_duration_Textview
                    , bindings[1] as TextView // tab_subscription_price_Textview
                    , bindings[6] as AppCompatImageView // tab_more_information
                    ) {
        // Clears the tags that mapBindings used to find these views.
        this.bestSubtitleTv.setTag(null)
        this.bestTittleTv.setTag(null)
        this.bestTv.setTag(null)
        this.mainCardView.setTag(null)
        this.priceTv.setTag(null)
        this.priceTypeTv.setTag(null)
        // Storing the binding under the data-binding tag lets it be found again from the root
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        mcallback = OnClickListener(this, 1)
        mcallback1 = OnClickListener(this, 2)
        // Runs last, so the first rebind sees the views and both callbacks already in place.
        invalidateAll()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public override fun invalidateAll(): Unit {
        synchronized(this) {
            // Replaces the flags rather than ORing into them: every mask tested in executeBindings
            // contains 0x20, so this one bit refreshes every group.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Only slot 0, the theme model, is registered; changes reported for any other slot are treated
     * as not handled.
     */
    protected override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChange(observable as MobileThemeViewModel?, fieldId)
            else -> false
        }
    }
    /**
     * Dirty bits: 0x1 theme object, 0x2 product, 0x4 galreRioModel, 0x8 and 0x10 single theme
     * properties, 0x20 full refresh. Field id 0 reports that every property changed.
     */
    private fun onChange(Change: MobileThemeViewModel?, fieldId: Int): Boolean {
        // By the masks in executeBindings, id 966 (0x8) rebinds the empty-background colour group
        // and id 968 (0x10) rebinds the text colour group; any other id returns false and sets
        // nothing.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            966 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            968 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * Returns false for unknown ids, so the caller can tell the variable is not part of this
     * layout. Example: setVariable(419, product) ORs in 0x2. That bit overlaps masks 0x22 and
     * 0x26, so texts and the image rebind, while the colour groups (0x31, 0x29) are skipped.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true;
        when (variableId) {
            419 -> {
                this.mProduct = variable as Product?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                notifyPropertyChanged(419)
                requestRebind()
            }
            938 -> {
                // Delegates so that the theme is also registered for change observation, not just
                // stored.
                setThemeModel(variable as MobileThemeViewModel?)
            }
            971 -> {
                this.mGalreRioViewModel = variable as GalreRioViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                notifyPropertyChanged(971)
                requestRebind()
            }
            else -> variableSet = false
        }
        return variableSet;
    }

    public fun setThemeModel(ThemeModel: MobileThemeViewModel?) {
        // Registers the new theme in slot 0 before storing it, so later property changes on it
        // reach onChange.
        updateRegistration(0, ThemeModel)
        this.mTheme = ThemeModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(938)
        requestRebind()
    }

    /**
     * Computes each value only when its mask overlaps the snapshot, then writes the views group by
     * group. 0x22 means product or full refresh, 0x26 adds the view model, and 0x31 and 0x29 mean
     * the theme object, its 0x10 or 0x8 property, or a full refresh.
     */
    override fun executeBindings(): Unit {
        val dirtyFlags: Long
        // Taking and clearing the flags in one locked step means a setter that runs during binding
        // sets fresh bits and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Read once, so every group below uses the same theme instance even if setThemeModel runs
        // meanwhile.
        val themeModel1: BaseThemeViewModel? = mTheme
        val productArticle: DefaultArticle? = if (((dirtyFlags and 0x26L) != 0L)) {
            mProduct?.article
        } else {
            null
        }
        val galreRioModelGetImageLoadingFactory: ImageLoadingFactory? = if (((dirtyFlags and 0x26L) != 0L)) {
            null // the view model keeps its image loader to itself
        } else {
            null
        }
        val productArticleGetTitle: String? = if (((dirtyFlags and 0x22L) != 0L)) {
            null // the product's article has no title
        } else {
            null
        }
        val productArticleButtonTitle: String? = if (((dirtyFlags and 0x22L) != 0L)) {
            productArticle?.buttonTitle
        } else {
            null
        }
        val productArticleSubtitleStyle: SubtitleStyle? = if (((dirtyFlags and 0x22L) != 0L)) {
            null // nor a subtitle style
        } else {
            null
        }
        val productArticleSubtitle: Subtitle? = if (((dirtyFlags and 0x22L) != 0L)) {
            productArticle?.subtitle
        } else {
            null
        }
        val productArticleSubtitlePart3: String? = if (((dirtyFlags and 0x22L) != 0L)) {
            productArticleSubtitle?.part3
        } else {
            null
        }
        val productArticleSubtitlePart2: String? = if (((dirtyFlags and 0x22L) != 0L)) {
            productArticleSubtitle?.part2
        } else {
            null
        }
        val productArticleSubtitlePart1: String? = if (((dirtyFlags and 0x22L) != 0L)) {
            productArticleSubtitle?.part1
        } else {
            null
        }
        val productArticleImage: String? = if (((dirtyFlags and 0x26L) != 0L)) {
            null // nor an image
        } else {
            null
        }
        // Falls back to 0 when no theme is set; the same colour fills the rounded background below
        // and becomes the text colour of three views.
        val purchaseTextColor: Int = if (((dirtyFlags and 0x31L) != 0L)) {
            themeModel1?.getColor(R.color.GalreRioTextDarkColor) ?: 0
        } else {
            0
        }
        val purchaseTextBackground: ShapeDrawable? = if (((dirtyFlags and 0x31L) != 0L)) {
            // A rounded shape built for bestSubtitleTv with corner value 20, filled with the
            // colour above.
            RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(bestSubtitleTv, 20F, purchaseTextColor)
        } else {
            null
        }
        val emptyBackgroundColor: Int = if (((dirtyFlags and 0x29L) != 0L)) {
            themeModel1?.getColor(R.color.GalreRioProductEmptyBackgroundColor) ?: 0
        } else {
            0
        }
        // Built the same way for bestTv, filled with the empty-background colour.
        val containerBackground: ShapeDrawable? = if (((dirtyFlags and 0x29L) != 0L)) {
            RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(bestTv, 20F, emptyBackgroundColor)
        } else {
            null
        }
        // The product image is hidden when the article has no image
        val tabPurchaseImageviewVisibility: Int = if (((dirtyFlags and 0x22L) != 0L)) {
            if (productArticleImage == null || productArticleImage.isEmpty()) View.GONE else View.VISIBLE
        } else {
            0
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            this.bestSubtitleTv.setBackground(purchaseTextBackground)
            this.mainCardView.setTextColor(purchaseTextColor)
            this.priceTv.setTextColor(purchaseTextColor)
            this.priceTypeTv.setTextColor(purchaseTextColor)
        }
        // The listeners never change, so they are set only on a full refresh: bestTv gets callback
        // 1 and bestSubtitleTv gets callback 2.
        if ((dirtyFlags and 0x20L) != 0L) {
            this.bestSubtitleTv.setOnClickListener(mcallback1)
            this.bestTv.setOnClickListener(mcallback)
        }
        if ((dirtyFlags and 0x22L) != 0L) {
            // The text is null when the product, its article or the button title is missing.
            TextViewBindingAdapter.setText(this.bestSubtitleTv, productArticleButtonTitle)
            this.bestTittleTv.setVisibility(tabPurchaseImageviewVisibility)
            TextViewBindingAdapter.setText(this.mainCardView, productArticleSubtitlePart3)
            val textView: AppCompatTextView = this.mainCardView
            // Applies the colors of the third subtitle part, when set
            if (productArticleSubtitleStyle != null) {
                // This block runs after the theme colour block, so on a full refresh the part 3
                // colour wins over the theme text colour on mainCardView; a later theme-only
                // change (0x1 or 0x10) sets the theme colour again.
                val part3Style: SubtitleStyle.Style = productArticleSubtitleStyle.part3Style
                // Color.parseColor throws on strings it cannot parse, so only non-empty values are
                // passed to it.
                if (part3Style.textColor.length > 0) {
                    textView.setTextColor(Color.parseColor(part3Style.textColor))
                }
                if (part3Style.backgroundColor.length > 0) {
                    val parseColor = Color.parseColor(part3Style.backgroundColor)
                    // Uses corner value 3 from the view's resources, smaller than the 20 used for
                    // the card backgrounds.
                    textView.setBackground(RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(textView.resources, 3.0F, parseColor))
                }
            }
            // The duration as large then small bold text; left unchanged while either part is null
            if (productArticleSubtitlePart1 != null && productArticleSubtitlePart2 != null) {
                this.priceTv.text = TextBuilder().appendStyledText(productArticleSubtitlePart1, 21f, Typeface.BOLD)
                    .appendStyledText(productArticleSubtitlePart2, 13.3f, Typeface.BOLD).build()
            }
            // Sets priceTypeTv whenever the product bits or the full-refresh bit are set.
            TextViewBindingAdapter.setText(this.priceTypeTv, productArticleGetTitle)
        }
        if ((dirtyFlags and 0x29L) != 0L) {
            // The theme's empty-background colour also becomes bestSubtitleTv's text colour, which
            // no other group sets.
            this.bestSubtitleTv.setTextColor(emptyBackgroundColor)
            this.bestTv.setBackground(containerBackground)
        }
        if ((dirtyFlags and 0x26L) != 0L) {
            // Runs on product, view model or full-refresh bits, passing the view, the factory and
            // the image path to the extension unchanged.
            DataBindingExtensions.loadImage(this.bestTittleTv, galreRioModelGetImageLoadingFactory, productArticleImage)
        }
    }

    /**
     * Both source ids behave the same way: the product and the view model are read at tap time,
     * and selectProduct is called only when both are non-null. Otherwise the tap does nothing.
     */
    override fun onCallbackClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            1 -> {
                // localize variables for thread safety
                val product: Product? = mProduct
                val galreRioModel: GalreRioViewModel? = mGalreRioViewModel
                // galreRioModel != null
                val galreRioModelJavaLangObjectNull: Boolean = galreRioModel != null

                if (galreRioModelJavaLangObjectNull) {
                    product?.let { galreRioModel?.selectProduct(it) }
                }
            }
            2 -> {
                // localize variables for thread safety
                val product1: Product? = mProduct
                val galreRioModel1: GalreRioViewModel? = mGalreRioViewModel
                // galreRioModel != null
                val galreRioModel1JavaLangObjectNull: Boolean = galreRioModel1 != null

                if (galreRioModel1JavaLangObjectNull) {
                    product1?.let { galreRioModel1?.selectProduct(it) }
                }
            }
        }
    }
}
