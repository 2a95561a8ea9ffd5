/*
 * Abstract data-binding base for the speed panel. It exposes one bound view, speedIcon, and three
 * bindable models (theme, speed limit update display and speed panel) that a subclass must accept
 * through the abstract setters and apply to the layout.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel;
import com.fenlerix.android.viewmodels.speedpanel.SpeedlimitUpdateDisplayViewModel;

public abstract class MainNavSpeedPanelMobileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView speedIcon;
    @Bindable
    protected MobileThemeViewModel themeViewModel;
    @Bindable
    protected SpeedlimitUpdateDisplayViewModel speedlimitUpdateViewModel;
    @Bindable
    protected SpeedPanelViewModel speedPanelViewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed model
     * slots from it.
     */
    protected MainNavSpeedPanelMobileBinding(Object bindingComponent, View root, int localFieldCount, ImageView speedIcon) {
        super(bindingComponent, root, localFieldCount);
        this.speedIcon = speedIcon;
    }

    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel mobileThemeViewModel);

    public abstract void setSpeedlimitUpdateViewModel(@Nullable SpeedlimitUpdateDisplayViewModel speedlimitUpdateDisplayViewModel);

    public abstract void setSpeedPanelViewModel(@Nullable SpeedPanelViewModel speedPanelViewModel);
}
