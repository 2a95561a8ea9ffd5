/*
 * Binds the portrait seatbelt message layout to a theme view model. It pushes two icons and the
 * primary text color into the views. setVariable stores and observes the model. onChangeViewModel
 * maps each reported property to one dirty bit. executeBindings drains the bits under the lock and
 * refreshes only the views whose masks match. A full refresh comes from invalidateAll or from a
 * new model, since both set a bit shared by all masks.
 */
package com.fenlerix.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public class StartupSecurityMessageSeatbeltBindingImpl extends StartupSecurityMessageSeatbeltBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView firstIcon;
    @NonNull
    private final android.widget.TextView distanceText;
    @NonNull
    private final android.widget.ImageView secondIcon;

    public StartupSecurityMessageSeatbeltBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped. This layout has no id-only views, so no spacer slot exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StartupSecurityMessageSeatbeltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The null argument leaves the inherited spacer field null for this layout.
        super(bindingComponent, root,null);
        // initialize components
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstIcon = (android.widget.ImageView) bindings[1];
        this.firstIcon.setTag(null);
        this.distanceText = (android.widget.TextView) bindings[2];
        this.distanceText.setTag(null);
        this.secondIcon = (android.widget.ImageView) bindings[3];
        this.secondIcon.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial value of mDirtyFlags with just the
        // full-rebind bit and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because 0x10 alone satisfies every view mask.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit is set, meaning executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 810 return false untouched. A value of the wrong type throws on the cast.
        if (810 == variableId) {
            MobileThemeViewModel model = (MobileThemeViewModel) variable;
            // Observing under local id 0 is what later routes model callbacks to
            // onChangeViewModel.
            updateRegistration(0, model);
            this.themeViewModel = model;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(810);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        // Field id 0 signals that all properties changed, so the model bit gates every view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 795) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 803) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 797) {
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
        // The copy and the reset sit under one lock, so bits raised while the views update are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Initialize Variables
            MobileThemeViewModel themeViewModel = this.themeViewModel;
        android.graphics.drawable.Drawable viewModelSeatbeltMessageFirstIcon = null;
        int viewModelTextColorPrimary = 0;
        android.graphics.drawable.Drawable viewModelSeatbeltMessageSecondIcon = null;

        // Worked case: the constructor leaves 0x10. 0x10 & 0x15, 0x10 & 0x19 and 0x10 & 0x13 are
        // all nonzero, so all three getters run on the first pass.
        if ((dirtyFlags & 0x1fL) != 0) {
                // Without a model the color falls back to 0, which Android draws as fully
                // transparent.
                viewModelTextColorPrimary = (((dirtyFlags & 0x15L) != 0) && (themeViewModel != null)) ? themeViewModel.getTextColorPrimary() : 0;
                viewModelSeatbeltMessageSecondIcon = (((dirtyFlags & 0x19L) != 0) && (themeViewModel != null)) ? themeViewModel.getSeatbeltMessageSecondIcon() : null;
                viewModelSeatbeltMessageFirstIcon = (((dirtyFlags & 0x13L) != 0) && (themeViewModel != null)) ? themeViewModel.getSeatbeltMessageFirstIcon() : null;
        }
        if ((dirtyFlags & 0x13L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.firstIcon, viewModelSeatbeltMessageFirstIcon);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                // The color is written whenever the model or the color bit is set, even when the
                // value is unchanged.
                this.distanceText.setTextColor(viewModelTextColorPrimary);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.secondIcon, viewModelSeatbeltMessageSecondIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme view model
        flag 1 (0x2L): first icon
        flag 2 (0x4L): text color
        flag 3 (0x8L): second icon
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
