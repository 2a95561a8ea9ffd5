/*
 * Binds a theme view model to a frame holding two image views and a text label, keeping both
 * icons' drawables and the label's text color in step with the model. setVariable registers the
 * model in observable slot 0. Later property changes then arrive through onFieldChange, which
 * turns each known property id into a bit in mDirtyFlags. Each path that sets bits asks for a
 * rebind, and executeBindings takes and clears the bits under the lock, then writes only the views
 * whose masks match. Both extra views the base constructor takes are passed as null here.
 */
package com.fenlerix.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public class StartupSecurityMessageAlcoholBindingImpl extends StartupSecurityMessageAlcoholBinding  {

    /**
     * Both statics are null, so there are no included layouts and no views found by id;
     * mapBindings fills every slot from tagged views only.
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
    private final android.widget.TextView label;
    @NonNull
    private final android.widget.ImageView secondIcon;
    // dirty bits: 0x1 view model, 0x2 first icon, 0x4 text color, 0x8 second icon, 0x10 full rebind
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, by setVariable, so a change from any other local id is
        // ignored and reports false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeField(fieldId);
    }

    // maps a changed property id of the theme view model to its dirty bit
    private boolean onChangeField(int fieldId) {
        // Id 0 is the library's id for "every property changed"; bit 0x1 is part of all three
        // masks in executeBindings, so all three views are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 770) {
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
        if (fieldId == 772) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property of the model has no effect on this layout, so no bit is set and false
        // avoids a needless rebind.
        return false;
    }

    public StartupSecurityMessageAlcoholBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: the root frame at index 0 and the three views tagged for binding
        // at 1 to 3, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StartupSecurityMessageAlcoholBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, null, null);
        this.frame = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view, once the reference is held in a
        // field.
        this.frame.setTag(null);
        this.firstIcon = (android.widget.ImageView) bindings[1];
        this.firstIcon.setTag(null);
        this.label = (android.widget.TextView) bindings[2];
        this.label.setTag(null);
        this.secondIcon = (android.widget.ImageView) bindings[3];
        this.secondIcon.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so that the first executeBindings pass
        // has all views to write even if no view model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x10 on its own already matches every mask in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before the constructor reaches invalidateAll the field holds -1, with all bits set,
            // so that state also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // Only variable id 810 is accepted; any other id leaves the binding unchanged and returns
        // false so the caller can tell it was not handled.
        if (810 == variableId) {
            MobileThemeViewModel themeViewModel = (MobileThemeViewModel) variable;
            // Moves the slot 0 listener to the new model so its property changes reach
            // onFieldChange.
            updateRegistration(0, themeViewModel);
            this.mThemeViewModel = themeViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Tells observers of this binding itself that its variable changed, separate from the
            // view rebind requested next.
            notifyPropertyChanged(810);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock means a change landing mid-pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeViewModelTextColor = 0;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        android.graphics.drawable.Drawable themeViewModelAlcoholFirstIcon = null;
        android.graphics.drawable.Drawable themeViewModelAlcoholSecondIcon;

        // 0x1f is all five bits; flags that have none of them set read nothing from the model.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x19 is 0x10 full rebind, 0x8 second icon and 0x1 model. With only 0x4 set, 0x4
            // & 0x19 is 0, so the value is null and the matching write below is skipped as well.
            themeViewModelAlcoholSecondIcon = (dirtyFlags & 0x19L) != 0 && themeViewModel != null ? themeViewModel.getAlcoholSecondIcon() : null;
            // With a null model the color stays 0 and both drawables stay null, so the label gets
            // color int 0 and both icons are cleared.
            if ((dirtyFlags & 0x15L) != 0 && themeViewModel != null) {
                themeViewModelTextColor = themeViewModel.getTextColor();
            }
            if ((dirtyFlags & 0x13L) != 0 && themeViewModel != null) {
                themeViewModelAlcoholFirstIcon = themeViewModel.getAlcoholFirstIcon();
            }
        } else {
            themeViewModelAlcoholSecondIcon = null;
        }

        // Each view is written only when its own mask matches; for example, flags of 0x2 update
        // firstIcon alone.
        if ((dirtyFlags & 0x13L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.firstIcon, themeViewModelAlcoholFirstIcon);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                this.label.setTextColor(themeViewModelTextColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.secondIcon, themeViewModelAlcoholSecondIcon);
        }
    }
}
