/*
 * Binds a title-and-value row: both texts come from a ValuePreferenceViewModel, the title color
 * from a color resource, and the value color from a MobileThemeViewModel. Setters and observed
 * property changes set bits in mDirtyFlags and request a rebind. executeBindings writes only the
 * views whose mask meets the collected bits. Bits 0x1 and 0x2 mark a new theme or view model, 0x4
 * through 0x20 mark single properties, and 0x40 marks a full rebind that every mask contains.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.lordevia.android.preference.ValuePreference;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public class PreferenceValueMobileBindingImpl extends PreferenceValueMobileBinding  {

    // views
    @NonNull
    private final TextView titleView;

    public PreferenceValueMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The three mapped slots are 0 for the root ConstraintLayout, 1 for the title and 2 for
        // the value view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private PreferenceValueMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This single full-rebind bit replaces any pending bits, because every mask in
                // executeBindings contains 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 938 and 1002 select the theme and the view model; any other id returns false.
        if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (1002 == variableId) {
            setValuePreferenceViewModel((ValuePreference.ValuePreferenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Slot 0 here and slot 1 for the view model decide which branch of onFieldChange receives
        // later property changes.
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setValuePreferenceViewModel(@Nullable ValuePreference.ValuePreferenceViewModel ValuePreferenceViewModel) {
        updateRegistration(1, ValuePreferenceViewModel);
        this.mValuePreferenceViewModel = ValuePreferenceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1002);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeValuePreferenceViewModel((ValuePreference.ValuePreferenceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Id 0 means the whole theme changed. Id 128 sets 0x4 and redoes only the title color
        // (mask 0x45), and 867 sets 0x8 and redoes only the value color (mask 0x49).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 867) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValuePreferenceViewModel(ValuePreference.ValuePreferenceViewModel ValuePreferenceViewModel, int fieldId) {
        // View model id 944 sets 0x10 for the title text (mask 0x52), and 1001 sets 0x20 for the
        // value text (mask 0x62).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 944) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1001) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets changes that arrive during the
            // view writes queue a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        int themeViewModelSettingsItemTitleTextColor = 0;
        String valuePreferenceViewModelTitle = null;
        String valuePreferenceViewModelValue = null;
        ValuePreference.ValuePreferenceViewModel valuePreferenceViewModel = mValuePreferenceViewModel;
        int themeViewModelSettingsItemValueTextColor = 0;

        if ((dirtyFlags & 0x4dL) != 0) {


            if ((dirtyFlags & 0x45L) != 0) {

                    // Read from a resource through the title view, so the title keeps a color even
                    // when the theme is null.
                    themeViewModelSettingsItemTitleTextColor = getColorFromResource(titleView, com.fenlerix.android.R.color.SettingsItemTitleTextColor);
            }
            // With a null theme the value color stays 0, which is fully transparent.
            if ((dirtyFlags & 0x49L) != 0 && themeViewModel != null) {

                    themeViewModelSettingsItemValueTextColor = themeViewModel.getColor(com.fenlerix.android.R.color.SettingsItemValueTextColor);
            }
        }
        if ((dirtyFlags & 0x72L) != 0) {


            // A null view model leaves both texts null, so the row is blanked instead of showing
            // stale text.
            if ((dirtyFlags & 0x52L) != 0 && valuePreferenceViewModel != null) {

                    // read valuePreferenceViewModel.title
                    valuePreferenceViewModelTitle = valuePreferenceViewModel.getTitle();
            }
            if ((dirtyFlags & 0x62L) != 0 && valuePreferenceViewModel != null) {

                    // read valuePreferenceViewModel.value
                    valuePreferenceViewModelValue = valuePreferenceViewModel.getValue();
            }
        }
        if ((dirtyFlags & 0x52L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, valuePreferenceViewModelTitle);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.titleView.setTextColor(themeViewModelSettingsItemTitleTextColor);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.valueView, valuePreferenceViewModelValue);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.valueView.setTextColor(themeViewModelSettingsItemValueTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
