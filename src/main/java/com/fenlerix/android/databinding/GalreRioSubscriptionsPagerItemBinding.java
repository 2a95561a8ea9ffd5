/*
 * Declares the views and bindable variables of a subscription pager item layout: six view
 * references plus a theme, a product and a GalreRioViewModel, which subclasses assign and bind.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.models.onboarding.products.Product;
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel;

public abstract class GalreRioSubscriptionsPagerItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView bestSubtitleTv;
    @NonNull
    public final ImageView bestTittleTv;
    @NonNull
    public final ConstraintLayout bestTv;
    @NonNull
    public final AppCompatTextView mainCardView;
    @NonNull
    public final TextView priceTv;
    @NonNull
    public final TextView priceTypeTv;
    /**
     * The bindable fields are protected so subclasses can assign them in their setters and read
     * them when binding.
     */
    @Bindable
    protected MobileThemeViewModel mTheme;
    @Bindable
    protected Product mProduct;
    @Bindable
    protected GalreRioViewModel mGalreRioViewModel;

    /**
     * Passes the local field count to ViewDataBinding, which sizes its observer slots from it, and
     * keeps the inflated views in public fields so callers can reach them directly.
     */
    protected GalreRioSubscriptionsPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bestSubtitleTv, ImageView bestTittleTv, ConstraintLayout bestTv
        , AppCompatTextView mainCardView, TextView priceTv, TextView priceTypeTv
        , AppCompatImageView galreRioItemContentCv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bestSubtitleTv = bestSubtitleTv;
        this.bestTittleTv = bestTittleTv;
        this.bestTv = bestTv;
        this.mainCardView = mainCardView;
        this.priceTv = priceTv;
        this.priceTypeTv = priceTypeTv;
    }
}
