/*
 * Declares the single bindable variable, a theme view model, that implementations of this layout's
 * binding accept through setThemeViewModel.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public abstract class ActivityGalreRioCanvasUnknownBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected MobileThemeViewModel mThemeViewModel;

    /**
     * _localFieldCount tells the base class how many observer slots to reserve.
     */
    protected ActivityGalreRioCanvasUnknownBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel);

}
