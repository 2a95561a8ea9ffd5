/*
 * Declares the binding for a route list item: three bindable variables set through abstract
 * setters, and six views exposed as public final fields. A subclass supplies the views through the
 * constructor. Eight views arrive there, but chip1ContainerView and itineraryDescLayoutView are
 * not kept, so callers can reach only the six stored ones.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RouteDetailListItemMobileBinding extends ViewDataBinding {
    // bound variables.
    @Bindable
    protected com.fenlerix.androidCommons.navigation.ItineraryViewModel mItinerary;
    @Bindable
    protected com.fenlerix.android.utils.SpannableTextUtils mSpannableText;
    /**
     * Theme model variable, set through setTheme.
     */
    @Bindable
    protected com.fenlerix.android.mobile.app.theme.MobileThemeViewModel mTheme;

    // views
    @NonNull
    public final android.widget.TextView primaryText;
    @NonNull
    public final android.widget.TextView secondaryText;
    @NonNull
    public final androidx.percentlayout.widget.PercentRelativeLayout container;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.ImageView arrowImage;
    @NonNull
    public final android.widget.TextView badgeText;

    // setters for bound variables
    public abstract void setItinerary(@Nullable com.fenlerix.androidCommons.navigation.ItineraryViewModel vm);
    /**
     * Each setter takes a nullable value; its effect on the views depends on the subclass.
     */
    public abstract void setSpannableText(@Nullable com.fenlerix.android.utils.SpannableTextUtils vm);
    public abstract void setTheme(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel vm);


    /**
     * _localFieldCount tells ViewDataBinding how many observer slots to reserve. The views are
     * stored as given, without null checks.
     */
    protected RouteDetailListItemMobileBinding(Object _bindingComponent, View _root,
       int _localFieldCount, android.widget.TextView primaryText, android.widget.TextView secondaryText, androidx.percentlayout.widget.PercentRelativeLayout container, android.widget.FrameLayout chip1ContainerView, android.widget.ImageView iconImage, android.widget.LinearLayout itineraryDescLayoutView, android.widget.ImageView arrowImage, android.widget.TextView badgeText
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.container = container;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.badgeText = badgeText;
    }

}
