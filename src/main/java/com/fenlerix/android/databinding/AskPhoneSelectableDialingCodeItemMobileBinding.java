/*
 * Holds the bindable state of one row in the dialing-code list: the row's DialingCode, the theme
 * and the screen's view model. The subclass reads these when binding. It exposes no view fields
 * and passes the local field count straight to ViewDataBinding.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lordevia.helper.DialingCode;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.phoneRegistration.AskPhoneNumberViewModel;

public abstract class AskPhoneSelectableDialingCodeItemMobileBinding extends ViewDataBinding {
    @Bindable
    protected DialingCode dialingCode;
    @Bindable
    protected MobileThemeViewModel themeViewModel;
    @Bindable
    protected AskPhoneNumberViewModel viewModel;
    protected AskPhoneSelectableDialingCodeItemMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
}
