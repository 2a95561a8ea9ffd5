/*
 * Concrete binding that applies a theme view model to the button and the root layout. Each theme
 * change sets a bit in mDirtyFlags. executeBindings copies and clears those bits under the lock,
 * calls only the theme getters whose bits are set, and pushes the results onto the views. Bit 0x10
 * means full rebind; the constructor sets it through invalidateAll, so the first pass applies
 * every property.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public class ActivityAndroidAutoBackgroundBindingImpl extends ActivityAndroidAutoBackgroundBinding  {

    /**
     * Maps the ids of the image and text views to their slots in the bindings array (2 and 3); the
     * root is slot 0 and the button slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.android_auto_image, 2);
        sViewsWithIds.put(R.id.textView24, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // Dirty Flag
    private  long mDirtyFlags = -1L;

    public ActivityAndroidAutoBackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled from the root view, and the private constructor unpacks the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityAndroidAutoBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the theme view model.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (Button) bindings[1]
            , (TextView) bindings[3]
            );
        this.button.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            // Overwrites the flags instead of ORing them. 0x10 is in every mask tested in
            // executeBindings, so all three view updates run.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _oldValue, int fieldId) {
        // Only local field 0, the theme view model, is observed; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((MobileThemeViewModel) _oldValue, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Field id 0 marks the whole model dirty (0x1). Numbered ids dirty one property. For
        // example, 637 sets 0x2, which only the 0x13 mask (root background) includes, so only that
        // view is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 637) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 308) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 311) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 938 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Moves the slot 0 observer to the new model before the field is assigned, so later
        // property notifications come from the current model.
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            // 0x1 is in all three property masks, so a new model refreshes the button background,
            // the text colour and the root background.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        ColorStateList themeViewModelGenericPrimaryButtonTextColorList = null;
        Drawable themeViewModelOnboardingBackgroundDrawable = null;
        Drawable themeViewModelPrimaryButtonDrawable = null;

        // The outer mask skips every getter when nothing relevant is dirty. With a null model the
        // locals stay null, and null is passed to the views.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x13L) != 0) {
                if (themeViewModel != null) {
                    // read themeViewModel.onboardingBackgroundDrawable
                    themeViewModelOnboardingBackgroundDrawable = themeViewModel.getOnboardingBackgroundDrawable();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (themeViewModel != null) {
                    // read themeViewModel.primaryButtonDrawable
                    themeViewModelPrimaryButtonDrawable = themeViewModel.getPrimaryButtonDrawable();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (themeViewModel != null) {
                    // read themeViewModel.genericPrimaryButtonTextColorList
                    themeViewModelGenericPrimaryButtonTextColorList = themeViewModel.getGenericPrimaryButtonTextColorList();
                }
            }
        }
        // Each view update uses the same mask as its getter. A dirty value of 0x4 matches 0x15 but
        // not 0x19 or 0x13, so only the button background is set.
        if ((dirtyFlags & 0x15L) != 0) {

            this.button.setBackground(themeViewModelPrimaryButtonDrawable);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.button.setTextColor(themeViewModelGenericPrimaryButtonTextColorList);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.mboundView0.setBackground(themeViewModelOnboardingBackgroundDrawable);
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeViewModel
        flag 1 (0x2L): themeViewModel.onboardingBackgroundDrawable
        flag 2 (0x4L): themeViewModel.primaryButtonDrawable
        flag 3 (0x8L): themeViewModel.genericPrimaryButtonTextColorList
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
