/*
 * Declares an abstract binding that exposes an AutoAcceptButtonBar view and holds bindable theme
 * and declaration view models, which subclasses assign through the abstract setters.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.view.AutoAcceptButtonBar;
import com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel;

public abstract class MainDrasaTroConfirmationMobileBinding extends ViewDataBinding {
    @NonNull
    public final AutoAcceptButtonBar autoAcceptButtonBar;
    /**
     * Both fields start null until a subclass setter assigns them.
     */
    @Bindable
    protected MobileThemeViewModel mThemeViewModel;
    @Bindable
    protected DrasaTroViewModel mDeclarationViewModel;

    protected MainDrasaTroConfirmationMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AutoAcceptButtonBar autoAcceptButtonBar) {
        // _localFieldCount sets how many observer slots the base class reserves.
        super(_bindingComponent, _root, _localFieldCount);
        this.autoAcceptButtonBar = autoAcceptButtonBar;
    }
    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel);

    public abstract void setDeclarationViewModel(@Nullable DrasaTroViewModel DeclarationViewModel);
}
