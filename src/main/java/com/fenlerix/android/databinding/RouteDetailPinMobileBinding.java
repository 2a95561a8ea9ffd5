/*
 * Declares the base binding for a route pin: four bindable inputs (an itinerary view model, a
 * theme, an action and an itinerary) set through abstract setters, with no view references of its
 * own.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.navigation.ItineraryViewModel;
import com.fenlerix.coyote.services.itinerary.Itinerary;
import com.fenlerix.utils.VoidAction;

public abstract class RouteDetailPinMobileBinding extends ViewDataBinding {
    @Bindable
    protected ItineraryViewModel mViewModel;
    @Bindable
    protected MobileThemeViewModel mTheme;
    /**
     * This VoidAction is the one from the utils package, not the callback class with the same
     * simple name.
     */
    @Bindable
    protected VoidAction mAction;
    @Bindable
    protected Itinerary mItinerary;

    /**
     * Takes no view arguments; it only passes the component, root and observed-slot count to the
     * base class.
     */
    protected RouteDetailPinMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable ItineraryViewModel ViewModel);
    public abstract void setAction(@Nullable VoidAction Action);
    public abstract void setItinerary(@Nullable Itinerary Itinerary);
    public abstract void setTheme(@Nullable MobileThemeViewModel Theme);
}
