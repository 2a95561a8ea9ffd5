/*
 * Declares the bindable theme and checkbox-state fields and the exposed box ImageView for a
 * checkbox preference row. The concrete setters are left to a subclass, which observes those
 * values.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.preference.CheckBoxPreference;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public abstract class PreferenceCheckboxMobileBinding extends ViewDataBinding {
    @Bindable
    protected MobileThemeViewModel mTheme;
    @Bindable
    protected CheckBoxPreference.CheckBoxState mCheckBoxViewModel;
    @NonNull
    public final ImageView checkBoxImage;
    /**
     * The local field count tells the base class how many observable slots the subclass will
     * register.
     */
    protected PreferenceCheckboxMobileBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , ImageView checkBoxImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBoxImage = checkBoxImage;
    }
    public abstract void setTheme(@Nullable MobileThemeViewModel theme);
    public abstract void setCheckBoxViewModel(@Nullable CheckBoxPreference.CheckBoxState checkBoxViewModel);
}
