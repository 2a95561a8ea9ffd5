/*
 * Binds a theme view model to a frame with two icons and a label, keeping the coffee-break icons
 * and the text color current. setVariable registers the model in observable slot 0. The model's
 * relevant property changes reach onFieldChange, which sets one dirty bit per property. Each of
 * these paths requests a rebind. executeBindings then takes and clears the bits under the lock
 * and, by three masks, writes only the views whose values may have changed.
 */
package com.fenlerix.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public class StartupSecurityMessageCoffeeBreakBindingImpl extends StartupSecurityMessageCoffeeBreakBinding  {

    /**
     * No included layouts and no id-mapped views, so mapBindings uses only the tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout frame;
    @NonNull
    private final android.widget.ImageView firstIcon;
    @NonNull
    private final TextView label;
    @NonNull
    private final android.widget.ImageView secondIcon;
    // dirty bits: 0x1 view model, 0x2 first icon, 0x4 text color, 0x8 second icon, 0x10 full rebind
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so changes reported under other local ids are dropped.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeField(fieldId);
    }

    // maps a changed property id of the theme view model to its dirty bit
    private boolean onChangeField(int fieldId) {
        // Id 0 is the library's "every property changed" id; 0x1 lies in all three masks, so all
        // views refresh.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Ids 778 and 780 drive the two icons; 803 drives the label color, as in the other message
        // bindings.
        if (fieldId == 778) {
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
        if (fieldId == 780) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property leaves the bits unchanged and returns false, so no rebind follows.
        return false;
    }

    public StartupSecurityMessageCoffeeBreakBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root frame at 0 and tagged views at 1 to 3, in the order cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StartupSecurityMessageCoffeeBreakBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both base spacers are null, since no views are mapped by id in this layout.
        super(bindingComponent, root, null, null);
        this.frame = (android.widget.FrameLayout) bindings[0];
        // Removes the lookup tag mapBindings read, once the view is held in a field.
        this.frame.setTag(null);
        this.firstIcon = (android.widget.ImageView) bindings[1];
        this.firstIcon.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        this.secondIcon = (android.widget.ImageView) bindings[3];
        this.secondIcon.setTag(null);
        setRootTag(root);
        // Comes after every view field is set, so the scheduled bind can write to all of them even
        // with no model yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 suffices, because that bit alone satisfies every write mask.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1 has all bits set and counts as pending until the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // Any variable id other than 810 is rejected with false and changes nothing.
        if (810 == variableId) {
            MobileThemeViewModel themeViewModel = (MobileThemeViewModel) variable;
            // Shifts the slot 0 listener to the new model, so its changes arrive through
            // onFieldChange.
            updateRegistration(0, themeViewModel);
            this.mThemeViewModel = themeViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Notifies observers of this binding that the variable changed; the rebind requested
            // next updates the views.
            notifyPropertyChanged(810);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset share the lock, so bits set during the pass are kept for the next
        // pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeViewModelTextColor = 0;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        android.graphics.drawable.Drawable themeViewModelCoffeeFirstIcon = null;
        android.graphics.drawable.Drawable themeViewModelCoffeeSecondIcon;

        // 0x1f covers all five bits; without any of them the model is not read at all.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: flags 0x4 give 0x4 & 0x19 = 0, so this is null and the secondIcon write
            // below is skipped; 0x4 & 0x15 selects the label.
            themeViewModelCoffeeSecondIcon = (dirtyFlags & 0x19L) != 0 && themeViewModel != null ? themeViewModel.getCoffeeSecondIcon() : null;
            // A null model leaves color 0 and null drawables, which are still applied: the label
            // gets color 0 and the icons are cleared.
            if ((dirtyFlags & 0x15L) != 0 && themeViewModel != null) {
                themeViewModelTextColor = themeViewModel.getTextColor();
            }
            if ((dirtyFlags & 0x13L) != 0 && themeViewModel != null) {
                themeViewModelCoffeeFirstIcon = themeViewModel.getCoffeeFirstIcon();
            }
        } else {
            themeViewModelCoffeeSecondIcon = null;
        }

        // Every write checks the same mask as its read above, so only views whose values were
        // fetched are touched.
        if ((dirtyFlags & 0x13L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.firstIcon, themeViewModelCoffeeFirstIcon);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                this.label.setTextColor(themeViewModelTextColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.secondIcon, themeViewModelCoffeeSecondIcon);
        }
    }
}
