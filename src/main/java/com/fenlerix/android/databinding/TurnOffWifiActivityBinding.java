/*
 * Declares the binding contract for the wifi prompt screen: four public views, a theme and a view
 * model held as bindable fields, and abstract setters that TurnOffWifiActivityBindingImpl
 * implements.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.operators.TurnOffWifiViewModel;

public abstract class TurnOffWifiActivityBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected MobileThemeViewModel mTheme;
    @Bindable
    protected TurnOffWifiViewModel mViewModel;

    /**
     * Keeps the root layout, action button, title and icon views, and forwards the local field
     * count to ViewDataBinding for its observer slots.
     */
    protected TurnOffWifiActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, Button actionButton, TextView turnOffWifiText
        , TextView titleView, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.iconView = iconView;
    }
    /**
     * The setters are abstract so the subclass can register the object for change events and
     * schedule a rebind, not just assign the field.
     */
    public abstract void setTheme(@Nullable MobileThemeViewModel theme);
    public abstract void setViewModel(@Nullable TurnOffWifiViewModel viewModel);
}
