/*
 * Base type for the technical-check bindings below, holding a nullable spacer view and the
 * bindable view model that the subclasses fill and read.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public abstract class StartupSecurityMessageTechnicalCheckMobileBinding extends ViewDataBinding {
    /**
     * The Impl subclass passes null here, and the LandImpl subclass passes the Space from its slot
     * 4.
     */
    @Nullable
    public final Space spaceTop;

    @Bindable
    protected MobileThemeViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding; both subclasses pass 1, for the view model.
     */
    protected StartupSecurityMessageTechnicalCheckMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Space spaceTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spaceTop = spaceTop;
    }
}
