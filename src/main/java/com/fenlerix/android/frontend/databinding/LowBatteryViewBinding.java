/*
 * Declares an abstract binding that holds a LowBatteryViewModel and a ThemeViewModel for
 * subclasses. It passes 2 to ViewDataBinding as its observable-slot count and leaves both setters
 * abstract, so each subclass decides how the values are stored and observed.
 */
package com.fenlerix.android.frontend.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.androidCommons.viewModel.battery.LowBatteryViewModel;

public abstract class LowBatteryViewBinding extends ViewDataBinding {

    protected LowBatteryViewModel lowBatteryViewModel;
    protected ThemeViewModel themeViewModel;

   protected LowBatteryViewBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View view) {
        super(bindingComponent, view, 2);
    }

    public abstract void setThemeViewModel(@Nullable ThemeViewModel theme);

    public abstract void setLowBatteryViewModel(@Nullable LowBatteryViewModel lowBatteryViewModel);
}
