/*
 * Shows a software version line. The theme view model supplies the text colour, and the version
 * view model supplies the version string, which follows a string resource in the text. Setters and
 * property callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits and updates only the colour or only the text of the single TextView, as the bits
 * require.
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

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.menu.SoftwareVersionInfoViewModel;

public class MenuSoftwareVersionMobileBindingImpl extends MenuSoftwareVersionMobileBinding {

    /**
     * Maps the root into two slots with no include or id tables: slot 0 is the ConstraintLayout
     * root and slot 1 the version text.
     */
    public MenuSoftwareVersionMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private MenuSoftwareVersionMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.versionTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Until this first invalidation, mDirtyFlags still holds its all-ones start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of both masks in executeBindings, so a full invalidation
                // refreshes both the colour and the text.
                mDirtyFlags = 0x10L;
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
            if (938 == variableId) {
                setThemeViewModel((MobileThemeViewModel) variable);
            }
            else if (554 == variableId) {
                setSoftwareVersionInfoViewModel((SoftwareVersionInfoViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Observes the view model as local field 1 and sets bit 0x2, which is part of the text mask
     * 0x1a.
     */
    public void setSoftwareVersionInfoViewModel(@Nullable SoftwareVersionInfoViewModel SoftwareVersionInfoViewModel) {
        updateRegistration(1, SoftwareVersionInfoViewModel);
        this.mSoftwareVersionInfoViewModel = SoftwareVersionInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(554);
        super.requestRebind();
    }
    /**
     * Observes the theme as local field 0 and sets bit 0x1, which is part of the colour mask 0x15.
     */
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeSoftwareVersionInfoViewModel((SoftwareVersionInfoViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1 and id 575 sets 0x4. Both feed only the colour mask, so a theme change
     * never rebuilds the text.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 575) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 sets 0x2 and id 901 sets 0x8. Both feed only the text mask, so the colour is left
     * as it is.
     */
    private boolean onChangeSoftwareVersionInfoViewModel(SoftwareVersionInfoViewModel SoftwareVersionInfoViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 901) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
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
        int themeViewModelMenuTextColor = 0;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        SoftwareVersionInfoViewModel softwareVersionInfoViewModel = mSoftwareVersionInfoViewModel;
        String versionTextViewText = null;
        String softwareVersionInfoViewModelSoftwareVersion = null;

        // Mask 0x15 is 0x10, 0x4 and 0x1 combined. With no theme the colour stays 0, which is
        // fully transparent.
        if ((dirtyFlags & 0x15L) != 0) {


                if (themeViewModel != null) {
                    themeViewModelMenuTextColor = themeViewModel.getMenuTextColor();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {


                if (softwareVersionInfoViewModel != null) {
                    softwareVersionInfoViewModelSoftwareVersion = softwareVersionInfoViewModel.getSoftwareVersion();
                }


                // Joins the string resource, a space and the version, so a version of "5.2" makes
                // the text end in " 5.2". With no view model or a null version, Java string
                // concatenation appends the word "null" instead.
                versionTextViewText = ((versionTextView.getResources().getString(com.fenlerix.android.R.string.menu_software_version_info_mobile)) + (" ") + (softwareVersionInfoViewModelSoftwareVersion));
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.versionTextView.setTextColor(themeViewModelMenuTextColor);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.versionTextView, versionTextViewText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
