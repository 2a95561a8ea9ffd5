/*
 * Binds a theme view model to a frame with two icons and a label, for a layout variant with no
 * spacer. setVariable listens to the model through slot 0. onFieldChange turns the four property
 * ids this layout uses into dirty bits, and each path that sets bits requests a rebind.
 * executeBindings reads the bits and clears them in one locked step. It then fetches from the
 * model only the values whose masks match and writes the views they feed.
 */
package com.fenlerix.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public class StartupSecurityMessageCheckTiresBindingImpl extends StartupSecurityMessageCheckTiresBinding  {

    /**
     * With no included layouts and no id-mapped views, mapBindings fills the array from tagged
     * views alone.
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
        // Only slot 0 has a registered observable, so other local ids report no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeField(fieldId);
    }

    // maps a changed property id of the theme view model to its dirty bit
    private boolean onChangeField(int fieldId) {
        // Id 0 is the library's "every property changed" id; 0x1 is in all three masks, so all
        // views refresh.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Icon ids 774 and 776 belong to this layout; 803 is the same text color id the other
        // message bindings use.
        if (fieldId == 774) {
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
        if (fieldId == 776) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // A property this layout doesn't bind sets no bit and returns false, avoiding an empty
        // rebind.
        return false;
    }

    public StartupSecurityMessageCheckTiresBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root frame at 0 and the tagged views at 1 to 3, in the order cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StartupSecurityMessageCheckTiresBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base's spacer is null because this variant maps no views by id.
        super(bindingComponent, root, null);
        this.frame = (android.widget.FrameLayout) bindings[0];
        // Drops the lookup tag that mapBindings read, now that the field holds the view.
        this.frame.setTag(null);
        this.firstIcon = (android.widget.ImageView) bindings[1];
        this.firstIcon.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        this.secondIcon = (android.widget.ImageView) bindings[3];
        this.secondIcon.setTag(null);
        setRootTag(root);
        // Must follow the field assignments, since the bind pass it schedules writes to every view
        // even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment of 0x10 is enough, because that bit matches every write mask.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The starting value -1 has all bits set, so it also reads as pending until
            // invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // Accepts only variable id 810 and returns false for any other, changing nothing.
        if (810 == variableId) {
            MobileThemeViewModel themeViewModel = (MobileThemeViewModel) variable;
            // Moves the slot 0 listener onto this model so its property changes reach
            // onFieldChange.
            updateRegistration(0, themeViewModel);
            this.mThemeViewModel = themeViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Observers of the binding itself hear of the new variable; the views update through
            // the rebind requested next.
            notifyPropertyChanged(810);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock makes the read and reset one step, so a change during the pass sets bits for
        // another pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTextColor = 0;
        MobileThemeViewModel viewModel = mThemeViewModel;
        android.graphics.drawable.Drawable viewModelCheckTiresFirstIcon = null;
        android.graphics.drawable.Drawable viewModelCheckTiresSecondIcon;

        // If none of bits 0x1 to 0x10 is set, no getter runs and no view is written.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: flags 0x2 give 0x2 & 0x19 = 0, so this is null and secondIcon is left
            // untouched below, while 0x2 & 0x13 selects firstIcon.
            viewModelCheckTiresSecondIcon = (dirtyFlags & 0x19L) != 0 && viewModel != null ? viewModel.getCheckTiresSecondIcon() : null;
            // A null model leaves color 0 and null drawables, which are still written: the label
            // gets color 0 and the icons are cleared.
            if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                viewModelTextColor = viewModel.getTextColor();
            }
            if ((dirtyFlags & 0x13L) != 0 && viewModel != null) {
                viewModelCheckTiresFirstIcon = viewModel.getCheckTiresFirstIcon();
            }
        } else {
            viewModelCheckTiresSecondIcon = null;
        }

        // Each write uses the same mask as its read above, so a view is only touched when its
        // value was just fetched.
        if ((dirtyFlags & 0x13L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.firstIcon, viewModelCheckTiresFirstIcon);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                this.label.setTextColor(viewModelTextColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.secondIcon, viewModelCheckTiresSecondIcon);
        }
    }
}
