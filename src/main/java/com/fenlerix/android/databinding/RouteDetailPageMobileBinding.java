/*
 * Declares the base binding for the route detail page. It holds public final references to the
 * page's views and included bindings, which a subclass constructor hands in. It also holds the two
 * bindable view models that subclasses store through the abstract setters.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.navigation.models.route.RouteDetailViewModel;

public abstract class RouteDetailPageMobileBinding extends ViewDataBinding {
    @Nullable
    public final TextView title;
    @NonNull
    public final ImageView mapBackground;
    @NonNull
    public final CoyoteMapView map;
    @NonNull
    public final View overlay;
    @NonNull
    public final View scrim;
    @NonNull
    public final SkinnedAutoAcceptButtonBarMobileBinding autoAcceptButtonBar;
    @NonNull
    public final ImageView closeButton;
    @Nullable
    public final RouteDetailInfoMobileBinding info;
    @NonNull
    public final View infoContainer;
    /**
     * Typed as the abstract options binding, of which RouteDetailOptionsMobileBindingLandImpl is
     * one implementation.
     */
    @NonNull
    public final RouteDetailOptionsMobileBinding options;
    @NonNull
    public final ConstraintLayout bottomPanel;
    @NonNull
    public final View spacer;
    /**
     * The start, end and waypoint pins share one pin binding type and differ only in the values
     * set on them.
     */
    @NonNull
    public final RouteDetailPinMobileBinding startPin;
    @NonNull
    public final RouteDetailPinMobileBinding endPin;
    @NonNull
    public final RouteDetailPinMobileBinding waypointPin;
    @NonNull
    public final ImageView startIcon;
    @NonNull
    public final ImageView endIcon;
    @NonNull
    public final ImageView waypointIcon;
    @NonNull
    public final View footerSeparator;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Protected so the concrete binding's setter can store the model that its bindings read.
     */
    @Bindable
    protected RouteDetailViewModel mRouteDetailViewModel;
    @Bindable
    protected MobileThemeViewModel mThemeViewModel;

    /**
     * Only stores the given references. _localFieldCount is passed to the base class to size the
     * number of observed slots.
     */
    protected RouteDetailPageMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title, ImageView mapBackground, CoyoteMapView map, View overlay, View scrim, SkinnedAutoAcceptButtonBarMobileBinding autoAcceptButtonBar, ImageView closeButton, RouteDetailInfoMobileBinding info, View infoContainer, RouteDetailOptionsMobileBinding options, ConstraintLayout bottomPanel, View spacer, RouteDetailPinMobileBinding startPin, RouteDetailPinMobileBinding endPin, RouteDetailPinMobileBinding waypointPin, ImageView startIcon, ImageView endIcon, ImageView waypointIcon, View footerSeparator, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.mapBackground = mapBackground;
        this.map = map;
        this.overlay = overlay;
        this.scrim = scrim;
        this.autoAcceptButtonBar = autoAcceptButtonBar;
        this.closeButton = closeButton;
        this.info = info;
        this.infoContainer = infoContainer;
        this.options = options;
        this.bottomPanel = bottomPanel;
        this.spacer = spacer;
        this.startPin = startPin;
        this.endPin = endPin;
        this.waypointPin = waypointPin;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.waypointIcon = waypointIcon;
        this.footerSeparator = footerSeparator;
        this.rootLayout = rootLayout;
    }
    /**
     * Abstract, so each concrete binding decides how a new view model is observed and rebound.
     */
    public abstract void setRouteDetailViewModel(@Nullable RouteDetailViewModel RouteDetailViewModel);
    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel);
}
