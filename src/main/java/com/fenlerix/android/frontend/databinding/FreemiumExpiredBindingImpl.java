/*
 * Binds a layout of six views (a LinearLayout, an image, two texts and two buttons) to a theme
 * view model that supplies their colors and drawables, and to a second view model that receives
 * the two button clicks. Setters and property-change callbacks only OR bits into mDirtyFlags under
 * a lock and request a rebind. executeBindings later takes and clears those bits, calls only the
 * theme getters whose masks match, and pushes the results to the views. Bit 0x200 is set by
 * invalidateAll at the end of the constructor and is part of every mask, so the first pass applies
 * everything, including the click listeners. Clicks come back through _internalCallbackOnClick
 * with source id 1 or 2 and go to whichever view model is set at that moment.
 */
package com.fenlerix.android.frontend.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.view.freemium.FreemiumExpiredViewModel;
import com.fenlerix.androidCommons.activity.utils.ThemeViewModel;

/**
 * The Listener interface is how the two OnClickListener objects below call back into this binding
 * with their source id.
 */
public class FreemiumExpiredBindingImpl extends FreemiumExpiredBinding implements com.fenlerix.android.frontend.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no views mapped by id, mapBindings finds all six views by
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FreemiumExpiredBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observables tracked through updateRegistration: slot 0 for the
        // theme and slot 1 for the view model.
        super(bindingComponent, root, 2);
        // 6 is the view count; indices 0 to 5 fill the mboundView fields in order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag held the marker mapBindings used to find the view, and it is cleared once the
        // view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.fenlerix.android.frontend.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.fenlerix.android.frontend.generated.callback.OnClickListener(this, 2);
        // Must run after the listeners exist: the 0x200 bit it sets is the only condition under
        // which executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because 0x200 is in every mask and
                // already forces every view update.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or field change until the next executeBindings pass clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 66 and 126 are handled; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (66 == variableId) {
            setThemeViewModel((com.fenlerix.androidCommons.activity.utils.ThemeViewModel) variable);
        }
        else if (126 == variableId) {
            setFreemiumExpiredViewModel((com.fenlerix.android.view.freemium.FreemiumExpiredViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.androidCommons.activity.utils.ThemeViewModel ThemeViewModel) {
        // Moves the change listener from the previous theme to this one under slot 0, so
        // onFieldChange case 0 hears only the current theme.
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            // Bit 0x1 is in all seven theme masks, so a replaced theme reloads every theme value.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself that the variable changed; this is separate
        // from the scheduled rebind.
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setFreemiumExpiredViewModel(@Nullable com.fenlerix.android.view.freemium.FreemiumExpiredViewModel FreemiumExpiredViewModel) {
        updateRegistration(1, FreemiumExpiredViewModel);
        this.mFreemiumExpiredViewModel = FreemiumExpiredViewModel;
        synchronized(this) {
            // Bit 0x2 is in no mask in executeBindings, because the view model is read only at
            // click time, so this schedules a pass that changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the caller a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((com.fenlerix.androidCommons.activity.utils.ThemeViewModel) object, fieldId);
            case 1 :
                return onChangeFreemiumExpiredViewModel((com.fenlerix.android.view.freemium.FreemiumExpiredViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.androidCommons.activity.utils.ThemeViewModel ThemeViewModel, int fieldId) {
        // Field id 0, a change reported for the whole object, sets the same bit as replacing the
        // theme and so reloads every theme value.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 552) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 403) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Other field ids are ignored and report that no rebind is needed.
        return false;
    }
    private boolean onChangeFreemiumExpiredViewModel(com.fenlerix.android.view.freemium.FreemiumExpiredViewModel FreemiumExpiredViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a change arriving after this point
        // sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeViewModel themeViewModel = mThemeViewModel;
        int textColor = 0;
        Drawable secondaryButtonBackground = null;
        int secondaryButtonTextColor = 0;
        int backgroundColor = 0;
        Drawable expiredIcon = null;
        Drawable primaryButtonBackground = null;
        int primaryButtonTextColor = 0;

        // 0x3fd is every bit except 0x2, so a pass caused only by the view model skips all theme
        // reads.
        if ((dirtyFlags & 0x3fdL) != 0) {
            // Each mask is 0x200 (everything), 0x1 (theme replaced) and one property bit, e.g.
            // 0x211 = 0x200 | 0x10 | 0x1; with a null theme every value keeps its default of 0 or
            // null.
            if ((dirtyFlags & 0x211L) != 0 && themeViewModel != null) {
                textColor = themeViewModel.getFreemiumTextColor();
            }
            if ((dirtyFlags & 0x281L) != 0 && themeViewModel != null) {
                secondaryButtonBackground = themeViewModel.getFreemiumSecondaryButtonBackground();
            }
            if ((dirtyFlags & 0x301L) != 0 && themeViewModel != null) {
                secondaryButtonTextColor = themeViewModel.getFreemiumSecondaryButtonTextColor();
            }
            if ((dirtyFlags & 0x205L) != 0 && themeViewModel != null) {
                backgroundColor = themeViewModel.getFreemiumBackgroundColor();
            }
            if ((dirtyFlags & 0x209L) != 0 && themeViewModel != null) {
                expiredIcon = themeViewModel.getFreemiumExpiredIcon();
            }
            if ((dirtyFlags & 0x221L) != 0 && themeViewModel != null) {
                primaryButtonBackground = themeViewModel.getFreemiumPrimaryButtonBackground();
            }
            if ((dirtyFlags & 0x241L) != 0 && themeViewModel != null) {
                primaryButtonTextColor = themeViewModel.getFreemiumPrimaryButtonTextColor();
            }
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // With a null theme, backgroundColor stays 0, which as an ARGB value gives a fully
            // transparent background.
            this.mboundView0.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x209L) != 0) {
            this.mboundView1.setImageDrawable(expiredIcon);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // Both text views share this one color value, so a single property change updates
            // both.
            this.mboundView2.setTextColor(textColor);
            this.mboundView3.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            this.mboundView4.setBackground(primaryButtonBackground);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // These run only on a full invalidation, because the listener objects never change and
            // need attaching just once.
            DataBindingExtensions.setOnClickListener(this.mboundView4, mCallback2);
            DataBindingExtensions.setOnClickListener(this.mboundView5, mCallback3);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            this.mboundView4.setTextColor(primaryButtonTextColor);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.mboundView5.setBackground(secondaryButtonBackground);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.mboundView5.setTextColor(secondaryButtonTextColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read here, at click time, so one set later takes effect without
        // rebinding the listeners, and a null view model makes the click do nothing.
        switch (sourceId) {
            case 1: {
                FreemiumExpiredViewModel freemiumExpiredViewModel = mFreemiumExpiredViewModel;
                if (freemiumExpiredViewModel != null) {
                    freemiumExpiredViewModel.onPrimaryButtonClicked();
                }
                break;
            }
            case 2: {
                FreemiumExpiredViewModel freemiumExpiredViewModel = mFreemiumExpiredViewModel;
                if (freemiumExpiredViewModel != null) {
                    freemiumExpiredViewModel.onSecondaryButtonClicked();
                }
                break;
            }
        }
    }
}
