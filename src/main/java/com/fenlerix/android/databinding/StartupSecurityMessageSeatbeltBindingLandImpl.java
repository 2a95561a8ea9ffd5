/*
 * Binds the landscape seatbelt message layout to a theme view model, using landscape icon getters
 * and the primary text color. Unlike the portrait binding, it maps five slots: an extra spacer
 * view is found by id and handed to the base class. Model changes set dirty bits through
 * onChangeViewModel. executeBindings consumes the bits under the lock and updates each view only
 * when its own mask matches. In this file, bit 0x4 belongs to the second icon and 0x8 to the text
 * color.
 */
package com.fenlerix.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public class StartupSecurityMessageSeatbeltBindingLandImpl extends StartupSecurityMessageSeatbeltBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views listed here have an id but no binding expression. mapBindings places each one at
        // the slot given as the value.
        sViewsWithIds = new android.util.SparseIntArray();
        // The spacer goes to slot 4, which is why the constructor maps five slots and reads
        // bindings[4].
        sViewsWithIds.put(R.id.spacer, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView firstIcon;
    @NonNull
    private final android.widget.ImageView secondIcon;
    @NonNull
    private final android.widget.TextView distanceText;

    public StartupSecurityMessageSeatbeltBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StartupSecurityMessageSeatbeltBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The spacer is passed to the base constructor. It never gets its tag cleared because it
        // was found by id, not by a binding tag.
        super(bindingComponent, root, (android.widget.Space) bindings[4]
            );
        // initialize components
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstIcon = (android.widget.ImageView) bindings[1];
        this.firstIcon.setTag(null);
        // In this layout, slot 2 is the second icon and slot 3 is the text view.
        this.secondIcon = (android.widget.ImageView) bindings[2];
        this.secondIcon.setTag(null);
        this.distanceText = (android.widget.TextView) bindings[3];
        this.distanceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in all three masks used below, so this alone triggers a complete
                // refresh.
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
        // Only 810 is accepted. Storing a null model later makes every getter fall back to null or
        // 0.
        if (810 == variableId) {
            MobileThemeViewModel model = (MobileThemeViewModel) variable;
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
        // Field id 0 means all properties changed, so it sets the bit common to every view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 796) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 798) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 803) {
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
        // Draining under the lock keeps a concurrent change from being zeroed before it is
        // applied.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Initialize Variables
            MobileThemeViewModel themeViewModel = this.themeViewModel;
        android.graphics.drawable.Drawable viewModelSeatbeltMessageFirstIconLandscape = null;
        android.graphics.drawable.Drawable viewModelSeatbeltMessageSecondIconLandscape = null;
        int viewModelTextColorPrimary = 0;

        // Worked case: a 798 change gives 0x4. 0x4 & 0x15 is nonzero, so the second icon is read.
        // 0x4 & 0x19 and 0x4 & 0x13 are zero, so the color and first icon are untouched.
        if ((dirtyFlags & 0x1fL) != 0) {
                // The color is gated by 0x19 here, not 0x15, because this file gives the color bit
                // 0x8.
                viewModelTextColorPrimary = (((dirtyFlags & 0x19L) != 0) && (themeViewModel != null)) ? themeViewModel.getTextColorPrimary() : 0;
                viewModelSeatbeltMessageSecondIconLandscape = (((dirtyFlags & 0x15L) != 0) && (themeViewModel != null)) ? themeViewModel.getSeatbeltMessageSecondIconLandscape() : null;
                viewModelSeatbeltMessageFirstIconLandscape = (((dirtyFlags & 0x13L) != 0) && (themeViewModel != null)) ? themeViewModel.getSeatbeltMessageFirstIconLandscape() : null;
        }
        if ((dirtyFlags & 0x13L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.firstIcon, viewModelSeatbeltMessageFirstIconLandscape);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.secondIcon, viewModelSeatbeltMessageSecondIconLandscape);
        }
        // A null model yields color 0, which Android renders as transparent text.
        if ((dirtyFlags & 0x19L) != 0) {
                this.distanceText.setTextColor(viewModelTextColorPrimary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme view model
        flag 1 (0x2L): first icon (landscape)
        flag 2 (0x4L): second icon (landscape)
        flag 3 (0x8L): text color
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
