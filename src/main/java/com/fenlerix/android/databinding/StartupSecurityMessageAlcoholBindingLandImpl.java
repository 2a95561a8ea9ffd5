/*
 * Keeps a frame's two icons and its label color in step with a theme view model, in a layout
 * variant that also has two spacer views. setVariable registers the model in observable slot 0,
 * and each change to one of its properties comes back through onFieldChange as a dirty bit. Each
 * of those paths requests a rebind. executeBindings then snapshots and clears the bits and writes
 * only the matching views, reading this layout's own icon getters. The spacers are located by id
 * and handed to the base constructor, which holds them.
 */
package com.fenlerix.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public class StartupSecurityMessageAlcoholBindingLandImpl extends StartupSecurityMessageAlcoholBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives two untagged views fixed slots 4 and 5, after the tagged views at 1 to 3, so
     * mapBindings can place them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.spacerUp, 4);
        sViewsWithIds.put(R.id.spacerLeft, 5);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout frame;
    @NonNull
    private final android.widget.ImageView firstIcon;
    @NonNull
    private final android.widget.TextView label;
    @NonNull
    private final android.widget.ImageView secondIcon;
    // dirty bits: 0x1 view model, 0x2 first icon, 0x4 text color, 0x8 second icon, 0x10 full rebind
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so changes from any other local id are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeField(fieldId);
    }

    // maps a changed property id of the theme view model to its dirty bit
    private boolean onChangeField(int fieldId) {
        // Id 0 is the library's "all properties changed" id; bit 0x1 appears in every mask, so all
        // views are rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // The icon ids here, 771 and 773, differ from those in the other alcohol binding, while
        // the text color id 803 is shared.
        if (fieldId == 771) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 803) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 773) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Properties not bound in this layout set no bit and return false, so no rebind follows.
        return false;
    }

    public StartupSecurityMessageAlcoholBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: frame at 0, tagged views at 1 to 3, and spacerUp at 4 and
        // spacerLeft at 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StartupSecurityMessageAlcoholBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 5 (spacerLeft) first and slot 4 (spacerUp) second; swapping the indices
        // would give the base class each spacer in the other's place.
        super(bindingComponent, root
            , (android.widget.Space) bindings[5]
            , (android.widget.Space) bindings[4]
            );
        this.frame = (android.widget.FrameLayout) bindings[0];
        // Only the tagged views get their lookup tag cleared; the spacers were found by id.
        this.frame.setTag(null);
        this.firstIcon = (android.widget.ImageView) bindings[1];
        this.firstIcon.setTag(null);
        this.label = (android.widget.TextView) bindings[2];
        this.label.setTag(null);
        this.secondIcon = (android.widget.ImageView) bindings[3];
        this.secondIcon.setTag(null);
        setRootTag(root);
        // Comes after all view fields are set, so the first bind pass can write to each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any bits with 0x10 alone, which already matches the three masks.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1 also counts as pending, until the constructor replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // Variable id 810 is the only one handled; for any other id nothing changes and false is
        // returned.
        if (810 == variableId) {
            MobileThemeViewModel themeViewModel = (MobileThemeViewModel) variable;
            // Re-targets the slot 0 listener to the new model, so its later property changes raise
            // onFieldChange here.
            updateRegistration(0, themeViewModel);
            this.mThemeViewModel = themeViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Notifies observers of this binding that the variable changed; the view update is the
            // rebind requested next.
            notifyPropertyChanged(810);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot-and-clear runs under the lock, so bits set by another thread during the
        // pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeViewModelTextColor = 0;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        android.graphics.drawable.Drawable themeViewModelAlcoholLandSecondIcon = null;
        android.graphics.drawable.Drawable themeViewModelAlcoholLandFirstIcon;

        // When none of the five bits is set, no getter is called and every view write below is
        // skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x15 is 0x10, 0x4 and 0x1. With a null model the color stays 0, and the label
            // is still given that value.
            if ((dirtyFlags & 0x15L) != 0 && themeViewModel != null) {
                themeViewModelTextColor = themeViewModel.getTextColor();
            }
            // Example: flags 0x8 give 0x8 & 0x13 = 0, so this stays null, and the 0x13 write to
            // firstIcon below is skipped too.
            themeViewModelAlcoholLandFirstIcon = (dirtyFlags & 0x13L) != 0 && themeViewModel != null ? themeViewModel.getAlcoholLandFirstIcon() : null;
            if ((dirtyFlags & 0x19L) != 0 && themeViewModel != null) {
                themeViewModelAlcoholLandSecondIcon = themeViewModel.getAlcoholLandSecondIcon();
            }
        } else {
            themeViewModelAlcoholLandFirstIcon = null;
        }

        // The masks in these writes match those used above, so a view is only written in a pass
        // where its value was read.
        if ((dirtyFlags & 0x13L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.firstIcon, themeViewModelAlcoholLandFirstIcon);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                this.label.setTextColor(themeViewModelTextColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.secondIcon, themeViewModelAlcoholLandSecondIcon);
        }
    }
}
