/*
 * Binds a settings row, made of a LinearLayout with an icon and a title, to a theme model and a
 * menu item model. Setting either model registers it for property changes and sets a dirty bit.
 * executeBindings then clears the bits and recomputes only the affected values, choosing the
 * selected or unselected background from the item's checked state. Tapping the row calls the item
 * model's onClick.
 */
package com.fenlerix.android.databinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.android.jump.view.component.SettingsItemHelper;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel;
import com.fenlerix.coyote.model.settings.SettingItemType;

/**
 * Slot 0 of the three mapped views is the root LinearLayout kept here. Slots 1 (icon) and 2
 * (title) go to the parent.
 */
public class SettingItemMobileBindingLandImpl extends SettingItemMobileBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Uses source id 1 and is attached to the root only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener callback1;

    /**
     * Bits: 0x1 is the theme model, 0x2 the menu item model, 0x4, 0x8 and 0x10 theme fields 444,
     * 443 and 445, and 0x20 a full rebind. Bits 0x40 and 0x80 are set only inside executeBindings.
     * The value -1 marks everything pending until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public SettingItemMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingItemMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        callback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every view mask of executeBindings, so this bit alone redraws the
                // whole row.
                mDirtyFlags = 0x20L;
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

    /**
     * Id 810 puts the theme model in slot 0 and id 706 puts the menu item model in slot 1. Each
     * model is registered before it is stored, so later property changes reach onFieldChange.
     * Unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (810 == variableId) {
            ThemeViewModel model = (ThemeViewModel) variable;
            updateRegistration(0, model);
            this.themeViewModel = model;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(810);
            super.requestRebind();
        }
        else if (706 == variableId) {
            // The type argument is not checked at runtime by this cast.
            MenuItemViewModel<SettingItemType> model = (MenuItemViewModel<SettingItemType>) variable;
            updateRegistration(1, model);
            this.menuItemViewModel = model;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(706);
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
                return onChangeThemeViewModel(fieldId);
            case 1 :
                return onChangeMenuItemViewModel(fieldId);
        }
        return false;
    }
    /**
     * Ids 444 and 443 (bits 0x4 and 0x8) reach the background, and id 445 (0x10) reaches the title
     * color. Id 0 stands for the whole model.
     */
    private boolean onChangeThemeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 444) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 443) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 445) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change (id 0) of the menu item is observed. Any other id returns false
     * and causes no rebind.
     */
    private boolean onChangeMenuItemViewModel(int fieldId) {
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
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change made during the pass schedules
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeViewModel themeViewModel = this.themeViewModel;
        MenuItemViewModel<SettingItemType> menuItemViewModel = this.menuItemViewModel;
        int backgroundColor = 0;
        // The title color is read for the theme model, its field 445 or a full rebind. With no
        // theme model it is 0.
        int textColor = (dirtyFlags & 0x33L) != 0L && (dirtyFlags & 0x31L) != 0L && themeViewModel != null ? themeViewModel.getSettingsTextColor() : 0;
        long checkedFlags = dirtyFlags & 0x2fL;
        String menuItemViewModelTitle;
        Drawable settingsIcon;
        boolean menuItemViewModelIsChecked;
        if (checkedFlags != 0L) {
            if (menuItemViewModel != null) {
                // read menuItemViewModel.isChecked
                menuItemViewModelIsChecked = menuItemViewModel.isChecked();
            } else {
                menuItemViewModelIsChecked = false;
            }
            if (checkedFlags != 0L) {
                // Branch bit: 0x80 when checked, 0x40 when not, so only the matching background
                // color is read below.
                dirtyFlags = menuItemViewModelIsChecked ? dirtyFlags | 0x80L : dirtyFlags | 0x40L;
            }
            // Both models go to SettingsItemHelper, and either one may be null here.
            settingsIcon = (dirtyFlags & 0x23L) != 0L ? SettingsItemHelper.getSettingsIcon(themeViewModel, menuItemViewModel) : null;
            menuItemViewModelTitle = (dirtyFlags & 0x22L) != 0L && menuItemViewModel != null ? menuItemViewModel.getTitle() : null;
        } else {
            menuItemViewModelTitle = null;
            settingsIcon = null;
            menuItemViewModelIsChecked = false;
        }
        int themeViewModelSettingsBackgroundColorOnUnselected;
        int themeViewModelSettingsBackgroundColorOnSelected;
        if ((dirtyFlags & 0xc0L) != 0L) {
            themeViewModelSettingsBackgroundColorOnSelected = (dirtyFlags & 0x80L) != 0L && themeViewModel != null ? themeViewModel.getSettingsBackgroundColorOnSelected() : 0;
            themeViewModelSettingsBackgroundColorOnUnselected = (dirtyFlags & 0x40L) != 0L && themeViewModel != null ? themeViewModel.getSettingsBackgroundColorOnUnselected() : 0;
        } else {
            themeViewModelSettingsBackgroundColorOnUnselected = 0;
            themeViewModelSettingsBackgroundColorOnSelected = 0;
        }
        long backgroundFlags = dirtyFlags & 0x2fL;
        if (backgroundFlags != 0L) {
            // Example: isChecked true sets 0x80, so the selected color is read and used, while the
            // unselected one stays 0. With no menu item model, isChecked is false and the
            // unselected color is used.
            backgroundColor = menuItemViewModelIsChecked ? themeViewModelSettingsBackgroundColorOnSelected : themeViewModelSettingsBackgroundColorOnUnselected;
        }
        if (backgroundFlags != 0L) {
            // The int color is turned into a drawable because the background setter takes a
            // Drawable.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // Set only on a full rebind. callback1 never changes, so later passes leave it in
            // place.
            DataBindingExtensions.setOnClickListener(this.rootLayout, callback1);
        }
        if ((dirtyFlags & 0x23L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, settingsIcon);
        }
        if ((dirtyFlags & 0x22L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, menuItemViewModelTitle);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            this.titleView.setTextColor(textColor);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // menuItemViewModel != null
        boolean menuItemViewModelJavaLangObjectNull = false;
        // menuItemViewModel
        MenuItemViewModel<SettingItemType> menuItemViewModel = this.menuItemViewModel;



        menuItemViewModelJavaLangObjectNull = (menuItemViewModel) != (null);
        // A tap while no menu item model is set does nothing.
        if (menuItemViewModelJavaLangObjectNull) {


            menuItemViewModel.onClick();
        }
    }
}
