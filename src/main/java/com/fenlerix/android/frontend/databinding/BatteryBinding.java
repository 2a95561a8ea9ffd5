/*
 * Abstract base for a binding that holds a menu view model and a theme view model; it declares two
 * observable local fields, one for each model.
 */
package com.fenlerix.android.frontend.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class BatteryBinding extends ViewDataBinding {

    protected com.fenlerix.androidCommons.viewModel.menu.MenuViewModel mMenuViewModel;
    protected com.fenlerix.android.jump.activity.utils.ThemeViewModel mThemeViewModel;

    protected BatteryBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root) {
        super(bindingComponent, root, 2);
    }
}
