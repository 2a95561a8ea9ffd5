/*
 * Declares the abstract binding for a layout with a title and a subtitle text view. It holds four
 * bindable variables: a GalreRio view model, a primary Product, a secondary Product and a parsed
 * onboarding offer group. The constructor only stores the two text views it is given. A concrete
 * subclass must implement the four setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class GalreRioBinding4 extends ViewDataBinding {

    @Bindable
    protected com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel mGalreRioViewModel;
    @Bindable
    protected com.fenlerix.android.mobile.models.onboarding.products.Product mSecondaryProduct;
    @Bindable
    protected com.fenlerix.android.mobile.models.onboarding.products.Product mProduct;
    @Bindable
    protected com.fenlerix.android.mobile.models.onboarding.leaflet.offersgroup.ParsedOnboardingOfferGroup mOfferGroup;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;


    protected GalreRioBinding4(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView subtitleText) {
        // The last argument is the number of observable slots the base class sets aside for
        // updateRegistration, here one.
        super(_bindingComponent, _root, 1);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setOfferGroup(@Nullable com.fenlerix.android.mobile.models.onboarding.leaflet.offersgroup.ParsedOnboardingOfferGroup offerGroup);
    public abstract void setSecondaryProduct(@Nullable com.fenlerix.android.mobile.models.onboarding.products.Product secondaryProduct);
    public abstract void setProduct(@Nullable com.fenlerix.android.mobile.models.onboarding.products.Product product);
    public abstract void setGalreRioViewModel(@Nullable com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel galreRioViewModel);

}
