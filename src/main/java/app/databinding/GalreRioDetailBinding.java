/*
 * Abstract base binding for a detail layout. It holds final references to its eleven views and two
 * bindable variables, a theme object and a detail view model, which subclasses set through the two
 * abstract setters and read when they update the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;

import com.fenlerix.android.mobile.viewmodels.galrerio.old.OldGalreRioDetailViewModel;

public abstract class GalreRioDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final ImageView photoView;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView originalPriceText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Theme variable, read by subclasses during binding and assigned through setViewModel.
     */
    protected MapThemeResources viewModel;

    /**
     * Detail view model variable, assigned through setDetailViewModel.
     */
    protected OldGalreRioDetailViewModel detailViewModel;

    protected GalreRioDetailBinding(final Object bindingComponent, final View root, final ImageView iconView, final AppCompatTextView titleText, final AppCompatTextView subtitleText, final ImageView photoView, final AppCompatTextView priceText, final AppCompatTextView originalPriceText, final TextView messageText, final TextView actionText, final Button confirmButton, final TextView footerText, final ConstraintLayout rootLayout) {
        // The 2 is the number of local observable fields the framework reserves registration slots
        // for.
        super(bindingComponent, root, 2);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.photoView = photoView;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.messageText = messageText;
        this.actionText = actionText;
        this.confirmButton = confirmButton;
        this.footerText = footerText;
        this.rootLayout = rootLayout;
    }

    /**
     * Implementations store the value and schedule a rebind; null is accepted.
     */
    public abstract void setDetailViewModel(@Nullable OldGalreRioDetailViewModel p0);

    public abstract void setViewModel(@Nullable MapThemeResources p0);
}
