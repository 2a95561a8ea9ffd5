/*
 * Declares the abstract binding for an offer card with an action button, an icon and title,
 * subtitle and price texts. It holds two bindable variables, a theme object and a GalreRio view
 * model, and declares three abstract setters for a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class OfferBinding extends ViewDataBinding {

    /**
     * The view fields are final and assigned once in the constructor.
     */
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final android.widget.ImageView iconImage;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    @Bindable
    protected alert.MapThemeResources mViewModel;
    @Bindable
    protected com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel mGalreRioViewModel;


    protected OfferBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatButton actionButton, android.widget.ImageView iconImage, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView subtitleText, androidx.appcompat.widget.AppCompatTextView priceText) {
        // Reserves two observable slots for updateRegistration.
        super(_bindingComponent, _root, 2);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }
    public abstract void setViewModel(@Nullable alert.MapThemeResources viewModel);
    public abstract void setGalreRioViewModel(@Nullable com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel galreRioViewModel);
    /**
     * Takes a SubscriptionsPagerBinder and accepts null, as the annotation states.
     */
    public abstract void setOfferProduct(@Nullable app.subscriptions.SubscriptionsPagerBinder offerProduct);

}
