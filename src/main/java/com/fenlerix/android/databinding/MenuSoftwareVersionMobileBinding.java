/*
 * Declares the base binding for a software version row. It holds two bindable view-model fields
 * that subclasses fill through their setters, and the version TextView that the subclass
 * constructor supplies.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.menu.SoftwareVersionInfoViewModel;

public abstract class MenuSoftwareVersionMobileBinding extends ViewDataBinding {

    // Field variable declarations
    @Bindable
    protected MobileThemeViewModel mThemeViewModel;
    @Bindable
    protected SoftwareVersionInfoViewModel mSoftwareVersionInfoViewModel;

    // Field View variable declarations
    @NonNull
    public final TextView versionTextView;

    // Field constructor
    protected MenuSoftwareVersionMobileBinding(Object bindingComponent, View root, int localFieldsCount
          , TextView versionTextView
    ) {
        // localFieldsCount sizes the base class's table of observed objects. The shown subclass
        // passes 2, one for each view model.
        super(bindingComponent, root, localFieldsCount);
        this.versionTextView = versionTextView;
    }
}
