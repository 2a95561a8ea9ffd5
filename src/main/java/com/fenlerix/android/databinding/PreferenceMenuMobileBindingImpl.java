/*
 * Binds a menu preference row: the title text, value text and enabled state come from a MenuState,
 * while the value color and the trailing icon come from a MobileThemeViewModel. Setters and
 * observed property changes set bits in mDirtyFlags and request a rebind. executeBindings then
 * writes only the views whose mask meets those bits. Bits 0x1 and 0x2 mark a new menu state or
 * theme, 0x4 through 0x80 mark single observed properties, and 0x100 forces a full rebind.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenlerix.android.preference.MenuPreference;
import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public class PreferenceMenuMobileBindingImpl extends PreferenceMenuMobileBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The guideline has no binding expressions, so its id is listed here so that mapBindings
        // puts it in slot 4; slots 1 to 3 hold the icon, value and title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preference_value_guideline, 4);
    }
    // views
    @NonNull
    private final AppCompatTextView titleView;

    public PreferenceMenuMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PreferenceMenuMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (Guideline) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView = (AppCompatTextView) bindings[3];
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.valueView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x100, so this single bit rewrites every
                // view.
                mDirtyFlags = 0x100L;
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
        // Ids 562 and 938 select the menu state and the theme; any other id returns false.
        if (562 == variableId) {
            setMenuViewModel((MenuPreference.MenuState) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuViewModel(@Nullable MenuPreference.MenuState MenuViewModel) {
        updateRegistration(0, MenuViewModel);
        this.mMenuViewModel = MenuViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(562);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        updateRegistration(1, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuViewModel((MenuPreference.MenuState) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuViewModel(MenuPreference.MenuState MenuViewModel, int fieldId) {
        // Each menu state property id drives one view: 1001 sets 0x4 for the value text (mask
        // 0x105), 944 sets 0x8 for the title text (mask 0x109), and 237 sets 0x10 for the title
        // color (mask 0x193).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1001) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 944) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 237) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Theme property ids: 871 sets 0x20 for the icon (mask 0x122), 868 sets 0x40 for the value
        // color (mask 0x142), and 128 sets 0x80 for the title color (mask 0x193).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 871) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 868) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
        int preferenceMenuViewModelEnabledTitleTextColor = 0;
        MenuPreference.MenuState menuViewModel = mMenuViewModel;
        boolean preferenceMenuViewModelEnabled = false;
        String preferenceMenuViewModelValue = null;
        Drawable themeViewModelNextPageSettingsDrawable = null;
        String preferenceMenuViewModelTitle = null;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        int themeViewModelSettingsItemValueTextColor = 0;

        // The outer mask 0x19f also holds the theme bits 0x2 and 0x80, because the title color
        // computed in this block is also redone when the theme changes.
        if ((dirtyFlags & 0x19fL) != 0) {


            if ((dirtyFlags & 0x193L) != 0) {

                    // read menuViewModel.enabled
                    preferenceMenuViewModelEnabled = menuViewModel != null ? menuViewModel.isEnabled() : false;
            if((dirtyFlags & 0x193L) != 0) {
                if(preferenceMenuViewModelEnabled) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // Both colors are read through the title view's resources, not through the theme
                // object.
                preferenceMenuViewModelEnabledTitleTextColor = preferenceMenuViewModelEnabled ? getColorFromResource(titleView, R.color.SettingsItemTitleTextColor) : getColorFromResource(titleView, R.color.SettingsItemTitleTextColorDisabled);
            }
            if ((dirtyFlags & 0x109L) != 0 && menuViewModel != null) {

                    // read menuViewModel.title
                    preferenceMenuViewModelTitle = menuViewModel.getTitle();
            }
            if ((dirtyFlags & 0x105L) != 0 && menuViewModel != null) {

                    // read menuViewModel.value
                    preferenceMenuViewModelValue = menuViewModel.getValue();
            }
        }
        if ((dirtyFlags & 0x1f3L) != 0) {


            // With a null theme the icon gets a null drawable and the value color stays 0, which
            // is a fully transparent color.
            if ((dirtyFlags & 0x122L) != 0 && themeViewModel != null) {

                    // read themeViewModel.nextPageSettingsDrawable
                    themeViewModelNextPageSettingsDrawable = themeViewModel.getNextPageSettingsDrawable();
            }
            if ((dirtyFlags & 0x142L) != 0 && themeViewModel != null) {

                    themeViewModelSettingsItemValueTextColor = themeViewModel.getColor(R.color.SettingsMenuValueTextColor);
            }
        }
        // The writes use the same masks as the reads above, so a value computed under a mask is
        // always applied when that mask is hit, and defaults are written when the inputs are null.
        if ((dirtyFlags & 0x193L) != 0) {

            this.titleView.setTextColor(preferenceMenuViewModelEnabledTitleTextColor);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            this.iconView.setImageDrawable(themeViewModelNextPageSettingsDrawable);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, preferenceMenuViewModelTitle);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            TextViewBindingAdapter.setText(this.valueView, preferenceMenuViewModelValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            this.valueView.setTextColor(themeViewModelSettingsItemValueTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
