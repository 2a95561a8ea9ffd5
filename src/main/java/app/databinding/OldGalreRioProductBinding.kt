/*
 * Binds one product card, made of a title, a two-tone subtitle, a price, an optional image and a
 * detail button, coloured from a theme object and wired to a view model for clicks and image
 * loading. The three setters and the theme's field changes set bits in dirtyFlags and request a
 * rebind: 0x1 for the theme, 0x2 for the product, 0x4 for the view model, 0x8 and 0x10 for theme
 * fields 985 and 988, and 0x20 for invalidate all. executeBindings takes and clears those bits,
 * derives values only for the groups whose mask matches, then writes the views, adding bits 0x40
 * to 0x200 internally to record which image branch was taken. Clicks come back through the two
 * PositionClickListener fields into onItemClick.
 */
package app.databinding

import alert.MapThemeResources
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.bindingadapters.TextViewBinding
import com.fenlerix.android.R
import com.fenlerix.android.mobile.models.onboarding.products.Subtitle
import com.fenlerix.android.mobile.models.onboarding.products.SubtitleStyle
import com.fenlerix.android.mobile.models.onboarding.products.old.OldArticle
import com.fenlerix.android.mobile.models.onboarding.products.old.OldProduct
import com.fenlerix.android.mobile.viewmodels.galrerio.old.OldGalreRioViewModel
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader
import app.listeners.PositionClickListener
import app.listeners.PositionClickListener.ClickCallback
import app.galrerio.onboarding.bindTwoToneText
import app.ui.listeners.TextViewUtils

class OldGalreRioProductBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : OldProductGalreRioBinding(
    bindingComponent,
    view,
    bindings[5] as TextView,
    bindings[4] as ImageView,
    bindings[0] as ConstraintLayout,
    bindings[3] as AppCompatTextView,
    bindings[2] as TextView,
    bindings[1] as TextView
), ClickCallback {
    /**
     * Pending-change bits guarded by synchronized(this); they start at -1, every bit set, until
     * invalidateAll replaces them with 0x20.
     */
    private var dirtyFlags = -1L

    init {
        detailView.setTag(null)
        iconView.setTag(null)
        rootLayout.setTag(null)
        priceView.setTag(null)
        subtitleView.setTag(null)
        titleView.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
    }

    // Source id 2 is the button, source id 1 the product layout
    private val callback1: PositionClickListener = PositionClickListener(this, 2)
    private val callback0: PositionClickListener = PositionClickListener(this, 1)

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block sits after
     * the callback fields to have them set before the first rebind is requested.
     */
    init {
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x20 makes every section of executeBindings run, including the one that attaches the
            // click listeners, which no other bit triggers.
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (415 == variableId) {
            setProduct(variable as OldProduct?)
        } else if (956 == variableId) {
            setDetailState(variable as MapThemeResources?)
        } else if (991 == variableId) {
            setGalreRioViewModel(variable as OldGalreRioViewModel?)
        } else {
            return false
        }
        return true
    }

    fun setProduct(Product: OldProduct?) {
        this.product = Product
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(415)
        requestRebind()
    }

    fun setDetailState(DetailState: MapThemeResources?) {
        // Registers the theme as observable slot 0, so its field changes reach onChangeViewModel
        // through onFieldChange.
        updateRegistration(0, DetailState)
        this.viewModel = DetailState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(956)
        requestRebind()
    }

    fun setGalreRioViewModel(GalreRioViewModel: OldGalreRioViewModel?) {
        this.galreRioViewModel = GalreRioViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(991)
        requestRebind()
    }

    private fun onChangeViewModel(ViewModel: MapThemeResources?, fieldId: Int): Boolean {
        // Field 0 means the whole theme changed. Field 985 only dirties the empty-background
        // colour (mask 0x29) and 988 only the dark text colour (mask 0x31), so each colour is
        // recomputed without touching the other.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 985) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 988) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(`object` as MapThemeResources?, fieldId)
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val product: OldProduct? = this.product
        val theme: MapThemeResources? = viewModel
        val galreRioViewModel: OldGalreRioViewModel? = this.galreRioViewModel
        var galreRioViewModelImageLoadingFactory: ImageLoader? = null
        var product_oldArticleSubtitleStyle: SubtitleStyle? = null
        var productImage: String? = null
        var productImageMissing = false
        var product_oldArticleSubtitlePart2: String? = null
        var buttonTitleText: String? = null
        var productTitle: String? = null
        var product_oldArticleSubtitlePart3: String? = null
        var product_oldArticleSubtitlePart1: String? = null
        // Mask 0x26 covers product, view model and invalidate all; the product-only text values
        // sit under the narrower 0x22 checks inside.
        if (dirtyFlags and 0x26L != 0L) {
            var product_oldArticle: OldArticle? = null
            if (product != null) {
                product_oldArticle = product.oldArticle
            }
            if (galreRioViewModel != null) {
                galreRioViewModelImageLoadingFactory = galreRioViewModel.imageLoadingFactory
            }
            if (dirtyFlags and 0x22L != 0L) {
                var productMSubtitle: Subtitle? = null
                if (product_oldArticle != null) {
                    productMSubtitle = product_oldArticle.subtitle
                    product_oldArticleSubtitleStyle = product_oldArticle.subtitleStyle
                    buttonTitleText = product_oldArticle.buttonTitle
                    productTitle = product_oldArticle.title
                }
                if (productMSubtitle != null) {
                    product_oldArticleSubtitlePart3 = productMSubtitle.part3
                    product_oldArticleSubtitlePart1 = productMSubtitle.part1
                    product_oldArticleSubtitlePart2 = productMSubtitle.part2
                }
            }
            if (product_oldArticle != null) {
                productImage = product_oldArticle.image
            }
            if (dirtyFlags and 0x22L != 0L) {
                // Records which image branch applies: 0x200 when there is no image string and
                // 0x100 when there is one, so the emptiness check below runs only on a non-null
                // string.
                productImageMissing = productImage == null
                if (productImageMissing) {
                    dirtyFlags = dirtyFlags or 0x200L
                } else {
                    dirtyFlags = dirtyFlags or 0x100L
                }
            }
        }
        var textDarkColor = 0
        var buttonTitleBackground: ShapeDrawable? = null
        var productEmptyBackgroundColor = 0
        var productDetailsBackground: ShapeDrawable? = null
        if (dirtyFlags and 0x39L != 0L) {
            if (dirtyFlags and 0x31L != 0L) {
                // With no theme the colour stays 0, so the button background is still built, in a
                // fully transparent colour.
                if (theme != null) {
                    textDarkColor = theme.getColor(R.color.GalreRioTextDarkColor)
                }
                buttonTitleBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(detailView, 20.0f, textDarkColor)
            }
            if (dirtyFlags and 0x29L != 0L) {
                if (theme != null) {
                    productEmptyBackgroundColor = theme.getColor(R.color.GalreRioProductEmptyBackgroundColor)
                }
                productDetailsBackground =
                    RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(rootLayout, 20.0f, productEmptyBackgroundColor)
            }
        }
        var productImageEmpty = false
        // Example: image "" takes the 0x100 path, and isEmpty gives true. Image null takes the
        // 0x200 path, and productImageMissing forces true below. Only a non-empty path leaves it
        // false and shows the icon.
        if (dirtyFlags and 0x100L != 0L && productImage != null) {
            productImageEmpty = productImage.isEmpty()
        }
        var productImageVisibility = 0
        if (dirtyFlags and 0x22L != 0L) {
            if (productImageMissing) {
                productImageEmpty = true
            }
            if (productImageEmpty) {
                dirtyFlags = dirtyFlags or 0x80L
            } else {
                dirtyFlags = dirtyFlags or 0x40L
            }
            productImageVisibility = if (productImageEmpty) View.GONE else View.VISIBLE
        }
        // Runs before the 0x22 block, so a part-3 text colour from the subtitle style overrides
        // the theme colour on priceView when both run in one pass.
        if (dirtyFlags and 0x31L != 0L) {
            detailView.setBackground(buttonTitleBackground)
            priceView.setTextColor(textDarkColor)
            subtitleView.setTextColor(textDarkColor)
            titleView.setTextColor(textDarkColor)
        }
        if (dirtyFlags and 0x20L != 0L) {
            detailView.setOnClickListener(callback1)
            rootLayout.setOnClickListener(callback0)
        }
        if (dirtyFlags and 0x22L != 0L) {
            // Plain strings go through setTextIfChanged, while the first two subtitle parts are
            // passed together to bindTwoToneText for subtitleView.
            TextViewBinding.setTextIfChanged(detailView, buttonTitleText)
            // The this. prefix reads as the image view beside the local productImage string
            // view property.
            this.iconView.setVisibility(productImageVisibility)
            TextViewBinding.setTextIfChanged(priceView, product_oldArticleSubtitlePart3)
            val part3View: AppCompatTextView = priceView
            if (product_oldArticleSubtitleStyle != null) {
                // Optional colours for the third subtitle part, applied only when given
                val part3Style = product_oldArticleSubtitleStyle.part3Style
                if (part3Style.textColor.length > 0) {
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse, such as a hex value without its leading # or an unknown colour name.
                    part3View.setTextColor(Color.parseColor(part3Style.textColor))
                }
                if (part3Style.backgroundColor.length > 0) {
                    val parseColor = Color.parseColor(part3Style.backgroundColor)
                    // Uses a radius of 3 here, against 20 for the card and button backgrounds.
                    part3View.setBackground(RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(part3View.resources, 3.0f, parseColor))
                }
            }
            bindTwoToneText(subtitleView, product_oldArticleSubtitlePart1, product_oldArticleSubtitlePart2)
            TextViewBinding.setTextIfChanged(titleView, productTitle)
        }
        if (dirtyFlags and 0x29L != 0L) {
            // The button text takes the empty-background colour while its background takes the
            // dark text colour, inverting the card's scheme.
            detailView.setTextColor(productEmptyBackgroundColor)
            rootLayout.setBackground(productDetailsBackground)
        }
        if (dirtyFlags and 0x26L != 0L) {
            // Runs under 0x26, so a new view model alone reloads the image with its
            // imageLoadingFactory even when the product is unchanged; a null loader or image is
            // passed through as is.
            TextViewUtils.loadImage(this.iconView, galreRioViewModelImageLoadingFactory, productImage)
        }
    }

    /**
     * Source 1 opens product details and source 2 purchases. Both pass the current product, which
     * must be set, and do nothing without a view model.
     */
    override fun onItemClick(view: Int) {
        val product: OldProduct? = this.product
        val galreRioViewModel: OldGalreRioViewModel? = this.galreRioViewModel
        when (view) {
            1 -> if (galreRioViewModel != null) {
                galreRioViewModel.onProductDetailClick(product!!)
            }
            2 -> if (galreRioViewModel != null) {
                galreRioViewModel.purchase(product!!)
            }
            else -> {
            }
        }
    }

    companion object {
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Slot 6 is the more-information tab; slots 0 to 5 are the views handed to the
            // superclass, giving mapBindings its count of 7.
            sViewsWithIds.put(R.id.tab_more_information, 6)
        }
    }

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds)
    )
}
