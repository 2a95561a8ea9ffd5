/*
 * Binds one text view to a country name and turns a click on it into a call to
 * registerViewModel.selectCountry with that name. A new name (bit 0x4) and the full pass (0x8)
 * drive the only view writes. The register model is observed in slot 1 but only read at click
 * time.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.register.RegisterViewModel;

public class RegisterSelectableCountryItemMobileBindingImpl extends RegisterSelectableCountryItemMobileBinding implements OnClickListener.Listener {

    @NonNull
    private final TextView mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings collects a single view, the root TextView at index 0.
     */
    public RegisterSelectableCountryItemMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private RegisterSelectableCountryItemMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots are reserved; the register model uses slot 1.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new OnClickListener(this, 1);
        // Narrows the all-ones initial flags to 0x8, which both view masks contain, so the first
        // pass sets both the text and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Ids: 938 is the theme, 701 the register model and 844 the country name. The name is stored
     * inline and not observed, so only setting the variable again refreshes the text.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (938 == variableId) {
            // the theme is accepted but not bound by this layout
            MobileThemeViewModel themeViewModel = (MobileThemeViewModel) variable;
        }
        else if (701 == variableId) {
            setRegisterViewModel((RegisterViewModel) variable);
        }
        else if (844 == variableId) {
            this.countryName = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(844);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The 0x2 bit set here is in no mask of executeBindings, so a new model refreshes no view but
     * is picked up on the next click.
     */
    public void setRegisterViewModel(@Nullable RegisterViewModel RegisterViewModel) {
        updateRegistration(1, RegisterViewModel);
        this.registerViewModel = RegisterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(701);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 means that every property of the observed object changed
        switch (localFieldId) {
            case 0 :
                MobileThemeViewModel themeViewModel = (MobileThemeViewModel) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                RegisterViewModel registerViewModel = (RegisterViewModel) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String countryName = this.countryName;

        // 0xc is 0x8 | 0x4, meaning the full pass or a new country name.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, countryName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    /**
     * sourceId is not checked because only callback 1 is created. The name and model are read at
     * click time, and a click with no model set does nothing.
     */
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        RegisterViewModel registerViewModel = this.registerViewModel;
        String countryName = this.countryName;
        // registerViewModel != null
        boolean registerViewModelJavaLangObjectNull = false;

        registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
        if (registerViewModelJavaLangObjectNull) {
            registerViewModel.selectCountry(countryName);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeViewModel
        flag 1 (0x2L): registerViewModel
        flag 2 (0x4L): countryName
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
