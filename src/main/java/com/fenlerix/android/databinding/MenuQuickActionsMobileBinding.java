/*
 * Abstract base for the expandable quick-actions binding. It holds the observed view model and
 * theme that MenuQuickActionsMobileBindingImpl sets and binds; its constructor only forwards the
 * count of observed fields.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel;

public abstract class MenuQuickActionsMobileBinding extends ViewDataBinding {

    @Bindable
    protected QuickActionMenuItemViewModel viewModel;
    @Bindable
    protected MobileThemeViewModel theme;

    protected MenuQuickActionsMobileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
