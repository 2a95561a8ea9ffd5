/*
 * Holds references to four image views and a ShimmerFrameLayout from one layout, together with a
 * bindable theme view model, and leaves all binding logic to a concrete subclass.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmeringOfferLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * No setter is declared here, so any way to set this field comes from a subclass.
     */
    @Bindable
    protected MobileThemeViewModel mThemeViewModel;

    /**
     * The subclass passes in views it has already cast; each one is stored once in a final field.
     */
    protected ShimmeringOfferLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline1, ImageView firstImage, ImageView secondImage, ImageView thirdImage
        , ImageView fourthImage, ShimmerFrameLayout shimmerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.shimmerLayout = shimmerLayout;
    }
}
