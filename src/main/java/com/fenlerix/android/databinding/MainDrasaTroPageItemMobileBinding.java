package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel;
import com.fenlerix.androidCommons.viewModel.declaration.UserEventAlertViewModel;

import java.util.List;

public abstract class MainDrasaTroPageItemMobileBinding extends ViewDataBinding {
    @Bindable
    protected DrasaTroViewModel mDeclarationViewModel;
    @Bindable
    protected List<UserEventAlertViewModel> mUserEventAlerts;
    /**
     * The subclass passes its local field count, which is the number of observation slots it may
     * use.
     */
    protected MainDrasaTroPageItemMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setDeclarationViewModel(@Nullable DrasaTroViewModel DeclarationViewModel);
    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel);
    public abstract void setUserEventAlerts(@Nullable List<UserEventAlertViewModel> UserEventAlerts);

}
