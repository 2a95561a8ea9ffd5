/*
 * Declares an abstract data binding for a screen that offers two products side by side under a
 * shared title and subtitle. Each product gets a constraint layout panel with price, previous
 * price, description, footer and button text views. The views are public final fields set once by
 * the constructor. The view model and the two products are held in protected fields that a
 * subclass's abstract setters fill.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.models.onboarding.products.Product;
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel;

public abstract class GalreRioBinding6 extends ViewDataBinding {

    public final AppCompatTextView title;

    public final AppCompatTextView subtitle;

    /**
     * Only the two panel layouts carry a non-null annotation; the text views carry none.
     */
    @NonNull
    public final ConstraintLayout primaryLayout;

    public final AppCompatTextView primaryPriceText;

    public final AppCompatTextView primaryPriceOldText;

    public final AppCompatTextView primaryDescriptionText;

    public final AppCompatTextView primaryFooterText;

    @NonNull
    public final ConstraintLayout secondaryLayout;

    public final AppCompatTextView secondaryPriceText;

    public final AppCompatTextView secondaryPriceOldText;

    public final AppCompatTextView secondaryDescriptionText;

    public final AppCompatTextView secondaryFooterText;

    public final AppCompatTextView primaryButtonText;

    public final AppCompatTextView secondaryButtonText;

    /**
     * Bound variables are stored here by a concrete subclass; this class only declares their
     * setters.
     */
    protected GalreRioViewModel viewModel;

    protected Product primaryProduct;

    protected Product secondaryProduct;

    /**
     * The parameter order differs from the field order, since the four primary text views come
     * before the two panel layouts, so callers must pass views by position.
     */
    protected GalreRioBinding6(Object _bindingComponent, View _root, AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView primaryPriceText, AppCompatTextView primaryPriceOldText, AppCompatTextView primaryDescriptionText, AppCompatTextView primaryFooterText, ConstraintLayout primaryLayout, ConstraintLayout secondaryLayout, AppCompatTextView secondaryPriceText, AppCompatTextView secondaryPriceOldText, AppCompatTextView secondaryDescriptionText, AppCompatTextView secondaryFooterText, AppCompatTextView primaryButtonText, AppCompatTextView secondaryButtonText) {
        // The 2 is the number of local observer slots the base binding reserves for observables a
        // subclass registers.
        super(_bindingComponent, _root, 2);
        this.title = title;
        this.subtitle = subtitle;
        this.primaryPriceText = primaryPriceText;
        this.primaryPriceOldText = primaryPriceOldText;
        this.primaryDescriptionText = primaryDescriptionText;
        this.primaryFooterText = primaryFooterText;
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
        this.secondaryPriceText = secondaryPriceText;
        this.secondaryPriceOldText = secondaryPriceOldText;
        this.secondaryDescriptionText = secondaryDescriptionText;
        this.secondaryFooterText = secondaryFooterText;
        this.primaryButtonText = primaryButtonText;
        this.secondaryButtonText = secondaryButtonText;
    }
    public abstract void setViewModel(@Nullable GalreRioViewModel viewModel);
    public abstract void setPrimaryProduct(@Nullable Product primaryProduct);
    public abstract void setSecondaryProduct(@Nullable Product secondaryProduct);

}
