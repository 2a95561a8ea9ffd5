/*
 * Keeps a menu item row in step with a MobileThemeViewModel and a MenuItemViewModel. The theme
 * supplies the row background and label colour, the menu item supplies the label text, and the
 * icon comes from MobileMenuItemHelperKt using both. Setters and change callbacks OR bits into
 * mDirtyFlags and request a rebind; executeBindings takes and clears the bits, reads only what
 * they select and writes only the matching views.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.menu.MobileMenuItemHelperKt;
import com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel;
import com.fenlerix.coyote.model.menu.MenuItemType;

public class MenuItemMobileBindingImpl extends MenuItemMobileBinding implements OnClickListener.Listener {

    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 theme replaced or field 0, 0x2 menu item replaced or field 0, 0x4 theme field 539,
     * 0x8 theme field 550, 0x10 full invalidation. invalidateAll in the constructor replaces the
     * all-ones start value.
     */
    private long mDirtyFlags = -1L;

    public MenuItemMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private MenuItemMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the theme is local field 0 and the menu item local field 1. Mapped index 0 is the
        // root container, 1 the icon, 2 the label.
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
        );
        this.icon.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only 0x10, which every mask in executeBindings includes, so the next pass recomputes
     * all values and reattaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 938 takes the theme and 554 the menu item; other ids return false. The generic
     * cast is unchecked: only MenuItemViewModel is verified at runtime, not its type argument.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        } else if (554 == variableId) {
            setMenuItemViewModel((MenuItemViewModel<MenuItemType>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registration comes before storing, so notifications from the new theme reach onFieldChange
     * as local field 0. Bit 0x1 refreshes the background, the label colour and the icon.
     */
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    public void setMenuItemViewModel(@Nullable MenuItemViewModel<MenuItemType> MenuItemViewModel) {
        updateRegistration(1, MenuItemViewModel);
        this.mMenuItemViewModel = MenuItemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(554);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 1:
                return onChangeMenuItemViewModel((MenuItemViewModel<MenuItemType>) object, fieldId);
        }
        return false;
    }

    /**
     * 539 marks only the background and 550 only the label colour; neither recomputes the icon,
     * which follows only bits 0x1, 0x2 and 0x10.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 550) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field 0 is listened to. It sets the same bit as a new menu item, refreshing the label
     * text and the icon.
     */
    private boolean onChangeMenuItemViewModel(MenuItemViewModel<MenuItemType> MenuItemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and zeroed under the lock, so changes made during the pass trigger
     * another one. Example: theme field 550 leaves 0x8. 0x8 & 0x15 is 0, 0x8 & 0x19 is 8 and 0x8 &
     * 0x13 is 0, so only getTextTertiaryColor is called and only the label colour is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        Drawable themeViewModelRippleBackgroundColor = null;
        String menuItemViewModelName = null;
        Drawable menuItemIcon = null;

        ColorStateList themeViewModelTextTertiaryColor = null;
        MenuItemViewModel<MenuItemType> menuItemViewModel = mMenuItemViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x15L) != 0) {
                    if (themeViewModel != null) {
                        // read themeViewModel.rippleBackgroundColor
                        themeViewModelRippleBackgroundColor = themeViewModel.getRippleBackgroundColor();
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (themeViewModel != null) {
                        // read themeViewModel.textTertiaryColor
                        themeViewModelTextTertiaryColor = themeViewModel.getTextTertiaryColor();
                    }
                }
        }
        // The helper is called even when either view model is null, with null passed for it. The
        // name is read only on 0x12, so a theme replacement rebuilds the icon without rereading or
        // resetting the label text.
        if ((dirtyFlags & 0x13L) != 0) {
                // icon depends on both the theme and the menu item
                menuItemIcon = MobileMenuItemHelperKt.getMenuItemIcon(themeViewModel, menuItemViewModel);

            if((dirtyFlags & 0x12L) != 0) {

                    if (menuItemViewModel != null) {
                        // read menuItemViewModel.name
                        menuItemViewModelName = menuItemViewModel.getName();
                    }
            }
        }

        if ((dirtyFlags & 0x13L) != 0) {
            this.icon.setImageDrawable(menuItemIcon);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.container.setBackground(themeViewModelRippleBackgroundColor);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.container.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.label, menuItemViewModelName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.label.setTextColor(themeViewModelTextTertiaryColor);
        }
    }

    /**
     * Uses the menu item set at click time; with none set, the click is ignored. sourceId is not
     * checked since this binding has one callback.
     */
    @Override
    public final void onCallbackClick(int sourceId, View view) {
        // menuItemViewModel != null
        boolean menuItemViewModelNotNull = false;
        MenuItemViewModel<MenuItemType> menuItemViewModel = mMenuItemViewModel;

        menuItemViewModelNotNull = (menuItemViewModel) != (null);
        if (menuItemViewModelNotNull) {
            menuItemViewModel.onItemClicked();
        }
    }

}
