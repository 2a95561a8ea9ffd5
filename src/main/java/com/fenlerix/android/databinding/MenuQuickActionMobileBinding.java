/*
 * Declares the binding for a quick-action menu row: it holds the quick-action item and theme view
 * models that a subclass binds, and passes the local observable slot count to the base class.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MenuQuickActionMobileBinding extends ViewDataBinding {

    @Bindable
    protected com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel quickActionItem;
    @Bindable
    protected com.fenlerix.android.mobile.app.theme.MobileThemeViewModel theme;

    protected MenuQuickActionMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
