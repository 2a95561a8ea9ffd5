/*
 * Abstract data-binding base for a product card that exposes a title, an icon, a root
 * ConstraintLayout, a price, a subtitle and a detail text view. It also holds three bindable
 * models: a theme, an OldProduct and an OldGalreRioViewModel. Concrete subclasses fill these in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import alert.MapThemeResources;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.models.onboarding.products.old.OldProduct;
import com.fenlerix.android.mobile.viewmodels.galrerio.old.OldGalreRioViewModel;

public abstract class OldProductGalreRioBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView priceView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView detailView;

    /**
     * Nothing in this class assigns the three models, so they stay null until a subclass sets
     * them, and they are not marked nullable even though they can be null.
     */
    @Bindable
    protected MapThemeResources viewModel;
    @Bindable
    protected OldProduct product;
    @Bindable
    protected OldGalreRioViewModel galreRioViewModel;

    protected OldProductGalreRioBinding(Object _bindingComponent, View _root, TextView titleView, ImageView iconView, ConstraintLayout rootLayout, AppCompatTextView priceView, TextView subtitleView, TextView detailView) {
        // The 1 reserves a single local observable slot for the subclass's updateRegistration
        // calls.
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.priceView = priceView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }
}
