/*
 * Binds a settings row (a ConstraintLayout root with a leading icon, a trailing icon and a title)
 * to a MenuItemViewModel and a MobileThemeViewModel. Setters and property callbacks OR bits into
 * mDirtyFlags: 0x1 for the menu item, 0x2 for the theme, and 0x4 to 0x20 for single theme
 * properties. 0x40 means a full refresh, and executeBindings adds 0x80 or 0x100 to record whether
 * the item is checked. A click on the row calls the item's execute through mCallback1.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.settings.MobileSettingsItemHelper;
import com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel;
import com.fenlerix.coyote.model.settings.SettingItemType;

public class SettingItemMobileBindingImpl extends SettingItemMobileBinding implements OnClickListener.Listener {

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The root ConstraintLayout is kept here, because the base class exposes only the icons and
     * the title.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SettingItemMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views: index 0 is the root, 1 the icon, 2 the secondary icon and 3 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private SettingItemMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.secondaryIconView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so this one bit refreshes all the
                // views.
                mDirtyFlags = 0x40L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuItemViewModel<SettingItemType> menuItem = mMenuItem;
        MobileThemeViewModel theme = mTheme;
        // 0x4f covers item or theme replacement, theme properties 874 (0x4) and 559 (0x8), and a
        // full refresh, which are everything the background depends on.
        long backgroundFlags = dirtyFlags & 0x4fL;
        boolean menuItemIsChecked;
        String menuItemName;

        if (backgroundFlags != 0) {
            if (menuItem != null) {
                menuItemIsChecked = menuItem.isChecked();
            } else {
                menuItemIsChecked = false;
            }
            if (backgroundFlags != 0) {
                // Records the branch: 0x100 (checked) selects the paired-item background and 0x80
                // the menu background, so that only one of them is fetched below.
                if (menuItemIsChecked) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // A theme-only change leaves the name null, but the title text is written only under
            // the same 0x41 mask, so that null never reaches the view.
            menuItemName = (dirtyFlags & 0x41L) != 0 && menuItem != null ? menuItem.getName() : null;
        } else {
            menuItemName = null;
            menuItemIsChecked = false;
        }

        int themeMenuLineTextColor;
        Drawable themeSettingsNextPageDrawable;
        Drawable menuItemIconDrawable;
        if ((dirtyFlags & 0x73L) != 0) {
            // The title color comes from theme.getColor with the MenuLineTextColor resource under
            // 0x62: theme replacement, property 558 (0x20), or a full refresh.
            themeMenuLineTextColor = (dirtyFlags & 0x62L) != 0 && theme != null ? theme.getColor(com.fenlerix.android.R.color.MenuLineTextColor) : 0;
            themeSettingsNextPageDrawable = (dirtyFlags & 0x52L) != 0 && theme != null ? theme.getSettingsNextPageDrawable() : null;
            // MobileSettingsItemHelper receives both the theme and the item even when either is
            // null, since 0x43 fires on the replacement of either.
            menuItemIconDrawable = (dirtyFlags & 0x43L) != 0 ? MobileSettingsItemHelper.getIconDrawable(theme, menuItem) : null;
        } else {
            menuItemIconDrawable = null;
            themeSettingsNextPageDrawable = null;
            themeMenuLineTextColor = 0;
        }

        int themeSettingsPairedItemBackgroundColor;
        int themeMenuBackgroundColor;
        if ((dirtyFlags & 0x180L) != 0) {
            themeSettingsPairedItemBackgroundColor = (dirtyFlags & 0x100L) != 0 && theme != null
                    ? theme.getColor(com.fenlerix.android.R.color.SettingsPairedItemBackgroundColor) : 0;
            themeMenuBackgroundColor = (dirtyFlags & 0x80L) != 0 && theme != null ? theme.getMenuBackgroundColor() : 0;
        } else {
            themeMenuBackgroundColor = 0;
            themeSettingsPairedItemBackgroundColor = 0;
        }

        long checkedFlags = dirtyFlags & 0x4fL;
        // read menuItem.isChecked() ? theme.SettingsPairedItemBackgroundColor : theme.MenuBackgroundColor
        int backgroundColor = checkedFlags != 0 ? (menuItemIsChecked ? themeSettingsPairedItemBackgroundColor : themeMenuBackgroundColor) : 0;

        if (checkedFlags != 0) {
            this.mboundView0.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The click listener is attached through DataBindingExtensions only on a full refresh.
            DataBindingExtensions.setOnClickListener(this.mboundView0, this.mCallback1);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.iconView.setImageDrawable(menuItemIconDrawable);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.secondaryIconView.setImageDrawable(themeSettingsNextPageDrawable);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, menuItemName);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.titleView.setTextColor(themeMenuLineTextColor);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuItem((com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel<com.fenlerix.coyote.model.settings.SettingItemType>) object, fieldId);
            case 1 :
                return onChangeTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is observed on the menu item; any other property id it reports is ignored and
     * does not trigger a rebind.
     */
    private boolean onChangeMenuItem(com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel<com.fenlerix.coyote.model.settings.SettingItemType> MenuItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 874 and 559 feed the background, 871 the next-page drawable (mask 0x52) and 558 the title
     * color (mask 0x62).
     */
    private boolean onChangeTheme(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 874) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 559) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 871) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 558) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (854 == variableId) {
            setMenuItem((com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel<com.fenlerix.coyote.model.settings.SettingItemType>) variable);
        }
        else if (938 == variableId) {
            setTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenuItem(@Nullable com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel<com.fenlerix.coyote.model.settings.SettingItemType> MenuItem) {
        // Moves observation slot 0 to the new menu item before the field is stored.
        updateRegistration(0, MenuItem);
        this.mMenuItem = MenuItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(854);
        requestRebind();
    }
    public void setTheme(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme) {
        updateRegistration(1, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // menuItem != null
        boolean menuItemJavaLangObjectNull = false;
        // menuItem
        com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel<com.fenlerix.coyote.model.settings.SettingItemType> menuItem = mMenuItem;

        // A click does nothing while no menu item is bound.
        menuItemJavaLangObjectNull = (menuItem) != (null);
        if (menuItemJavaLangObjectNull) {
            menuItem.execute();
        }
    }
}
