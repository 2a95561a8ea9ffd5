/*
 * Concrete binding that observes two sources: the permission model's message LiveData in slot 0
 * and the theme view model in slot 1. Changes set bits in mDirtyFlags. executeBindings copies and
 * clears those bits under the lock, re-reads only the dirty values and updates the matching views.
 * The title shows the message, and the icon, backgrounds and colours come from the theme. Clicking
 * the action button calls requestPermission on the current permission model. Bit 0x80 is the
 * full-rebind flag that invalidateAll sets from the constructor.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.backgroundgps.BackgroundGpsPermissionViewModel;

public class ActivityBackgroundGpsPermissionBindingImpl extends ActivityBackgroundGpsPermissionBinding implements OnClickListener.Listener {

    /**
     * Click listener with internal id 1 that routes to onCallbackClick; it is created once and
     * attached only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    // Dirty Flag
    private  long mDirtyFlags = -1L;

    public ActivityBackgroundGpsPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are filled from the root view, with no separate id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private ActivityBackgroundGpsPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the message LiveData and slot 1 for the theme model.
        super(bindingComponent, root, 2
            , (Button) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x80. Every mask in executeBindings includes 0x80, so every
            // view and the click listener are set again.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _oldValue, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered only with the LiveData returned by getMessage, so the cast
                // matches what is observed.
                return onChangePermissionViewModelMessage((LiveData<String>) _oldValue, fieldId);
            case 1 :
                return onChangeThemeViewModel((MobileThemeViewModel) _oldValue, fieldId);
        }
        return false;
    }
    private boolean onChangePermissionViewModelMessage(LiveData<String> PermissionViewModelMessage, int fieldId) {
        // Any change of the message LiveData sets 0x1, which only the 0x85 title mask includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Field id 0 marks the whole theme dirty (0x2, present in every theme mask). Numbered ids
        // dirty one property: 86 sets 0x8 (icon), 644 sets 0x10 (message colour), 311 sets 0x20
        // (button text colour) and 309 sets 0x40 (button drawable), and each is matched by only
        // one view mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 644) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 311) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 309) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids 319 and 939 select the two setters; any other id returns false.
        if (319 == variableId) {
            setPermissionViewModel((BackgroundGpsPermissionViewModel) variable);
        }
        else if (939 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setPermissionViewModel(@Nullable BackgroundGpsPermissionViewModel PermissionViewModel) {
        // The permission model itself is not observed; only its message LiveData is, and
        // executeBindings registers it.
        this.mPermissionViewModel = PermissionViewModel;
        synchronized(this) {
            // 0x4 is only in the 0x85 mask, so a new permission model re-reads and re-registers
            // its message and updates the title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(319);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Moves the slot 1 observer to the new theme model before the field is assigned.
        updateRegistration(1, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(939);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackgroundGpsPermissionViewModel permissionViewModel = mPermissionViewModel;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        String permissionViewModelMessage = null;
        LiveData<String> permissionViewModelMessage1 = null;
        ColorStateList themeViewModelGenericPrimaryButtonTextColorList = null;
        Drawable themeViewModelPrimaryButtonSmallDrawable = null;
        int themeViewModelOnboardingPageTitleColor = 0;
        Drawable themeViewModelOnboardingBackgroundDrawable = null;
        Drawable themeViewModelDrawableNotificationsIllustration = null;

        // Runs for a new permission model (0x4), a message change (0x1) or a full rebind.
        // updateLiveDataRegistration is called even when the model is null, in which case it
        // receives null.
        if ((dirtyFlags & 0x85L) != 0) {
                if (permissionViewModel != null) {
                    // read permissionViewModel.getMessage()
                    permissionViewModelMessage1 = permissionViewModel.getMessage();
                }
                updateLiveDataRegistration(0, permissionViewModelMessage1);


                // A null model or LiveData leaves the message null, and setText then receives
                // null.
                if (permissionViewModelMessage1 != null) {
                    // read permissionViewModel.getMessage().getValue()
                    permissionViewModelMessage = permissionViewModelMessage1.getValue();
                }
        }
        // 0xfa is the union of every theme mask, so no theme getter runs when only message bits
        // are dirty. A null theme leaves colour 0 and null drawables and colour lists.
        if ((dirtyFlags & 0xfaL) != 0) {

            if ((dirtyFlags & 0x8aL) != 0) {
                if (themeViewModel != null) {
                    // read themeViewModel.getDrawable(R.drawable.notifications_illustration)
                    themeViewModelDrawableNotificationsIllustration = themeViewModel.getDrawable(com.fenlerix.android.R.drawable.notifications_illustration);
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                if (themeViewModel != null) {
                    // read themeViewModel.genericPrimaryButtonTextColorList
                    themeViewModelGenericPrimaryButtonTextColorList = themeViewModel.getGenericPrimaryButtonTextColorList();
                }
            }
            if ((dirtyFlags & 0x92L) != 0) {
                if (themeViewModel != null) {
                    // read themeViewModel.onboardingPageTitleColor
                    themeViewModelOnboardingPageTitleColor = themeViewModel.getOnboardingPageTitleColor();
                }
            }
            if ((dirtyFlags & 0x82L) != 0) {
                if (themeViewModel != null) {
                    // read themeViewModel.onboardingBackgroundDrawable
                    themeViewModelOnboardingBackgroundDrawable = themeViewModel.getOnboardingBackgroundDrawable();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (themeViewModel != null) {
                    // read themeViewModel.primaryButtonSmallDrawable
                    themeViewModelPrimaryButtonSmallDrawable = themeViewModel.getPrimaryButtonSmallDrawable();
                }
            }
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.actionButton.setTextColor(themeViewModelGenericPrimaryButtonTextColorList);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.actionButton.setBackground(themeViewModelPrimaryButtonSmallDrawable);
        }
        // The listener reads mPermissionViewModel at click time, so attaching it once on a full
        // rebind is enough when the model changes later.
        if ((dirtyFlags & 0x80L) != 0) {

            DataBindingExtensions.setOnClickListener(this.actionButton, mCallback1);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.rootLayout.setBackground(themeViewModelOnboardingBackgroundDrawable);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            this.iconImage.setImageDrawable(themeViewModelDrawableNotificationsIllustration);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, permissionViewModelMessage);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            this.messageText.setTextColor(themeViewModelOnboardingPageTitleColor);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onCallbackClick(int _internalCallbackId, View callbackArg_0) {
        // permissionViewModel
        BackgroundGpsPermissionViewModel permissionViewModel = mPermissionViewModel;
        // permissionViewModel != null
        boolean permissionViewModelJavaLangObjectNull = false;



        permissionViewModelJavaLangObjectNull = (permissionViewModel) != (null);
        if (permissionViewModelJavaLangObjectNull) {




            permissionViewModel.requestPermission();
        }
    }
    /* flag mapping
        flag 0 (0x1L): permissionViewModel.message
        flag 1 (0x2L): themeViewModel
        flag 2 (0x4L): permissionViewModel
        flag 3 (0x8L): themeViewModel.getDrawable(R.drawable.notifications_illustration)
        flag 4 (0x10L): themeViewModel.onboardingPageTitleColor
        flag 5 (0x20L): themeViewModel.genericPrimaryButtonTextColorList
        flag 6 (0x40L): themeViewModel.primaryButtonSmallDrawable
        flag 7 (0x80L): full rebind
    flag mapping end*/
}
