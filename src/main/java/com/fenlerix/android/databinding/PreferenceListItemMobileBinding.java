/*
 * Declares the bindable theme and checkable-item fields and the exposed RadioButton for one row of
 * a list preference. The concrete setters are left to a subclass that observes these values.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.preference.ListPreferenceFragment;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public abstract class PreferenceListItemMobileBinding extends ViewDataBinding {
    @Bindable
    protected MobileThemeViewModel mTheme;
    @Bindable
    protected ListPreferenceFragment.CheckableItem mListItemViewModel;
    @NonNull
    public final RadioButton radioButton;
    /**
     * The local field count sets how many observable slots the subclass may register.
     */
    protected PreferenceListItemMobileBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , RadioButton radioButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }
    public abstract void setTheme(@Nullable MobileThemeViewModel theme);
    public abstract void setListItemViewModel(@Nullable ListPreferenceFragment.CheckableItem listItemViewModel);
}
