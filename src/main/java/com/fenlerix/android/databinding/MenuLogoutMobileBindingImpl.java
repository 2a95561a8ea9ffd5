/*
 * Binds a logout menu row whose single Button takes its background and text colour from a theme
 * view model and, when tapped, runs a menu item view model. Setters and observed property changes
 * only set bits in dirtyFlags and request a rebind. executeBindings then takes those bits and
 * reapplies only the view properties they cover. Clicks need no rebind, because onCallbackClick
 * reads the current menu item view model at tap time.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MenuLogoutMobileBindingImpl extends MenuLogoutMobileBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    // Member variables.
    private long dirtyFlags = -1;
    @Nullable
    private final android.view.View.OnClickListener mCallback179;
    @NonNull
    private final android.widget.Button signoutButton;

    public MenuLogoutMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's two views, root at index 0 and button at index 1, into
        // the array the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private MenuLogoutMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.signoutButton = (android.widget.Button) bindings[1];
        this.signoutButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback179 = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because every mask tested in executeBindings includes
                // 0x10, so this alone reapplies every view property.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves the binding untouched and returns false.
        if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (554 == variableId) {
            setMenuItemViewModel((com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Local field id 0 makes property changes of this model arrive in onFieldChange as
        // localFieldId 0; the menu item model uses id 1.
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    public void setMenuItemViewModel(@Nullable com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel<com.fenlerix.coyote.model.menu.MenuItemType> MenuItemViewModel) {
        updateRegistration(1, MenuItemViewModel);
        this.mMenuItemViewModel = MenuItemViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(554);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeMenuItemViewModel((com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel<com.fenlerix.coyote.model.menu.MenuItemType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Field id 0 means any property may have changed, so the whole model is marked dirty; 897
        // and 898 mark only the background or only the text colour, and true requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 897) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 898) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuItemViewModel(com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel<com.fenlerix.coyote.model.menu.MenuItemType> MenuItemViewModel, int fieldId) {
        // Bit 0x2 is never tested in executeBindings, since this model is used only at click time.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets changes made during the pass set fresh bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = mThemeViewModel;
        android.graphics.drawable.Drawable colorDrawableFromIntAlpha = null;
        android.content.res.ColorStateList colorList = null;

        // Example: a change to property 897 leaves flags at 0x4; 0x4 & 0x15 is nonzero so the
        // drawable is read and applied, while 0x4 & 0x19 is zero so the text colour stays as it
        // is.
        if ((dirtyFlags & 0x1dL) != 0) {

                // read ThemeViewModel.signoutButtonDrawable
                colorDrawableFromIntAlpha = (((dirtyFlags & 0x15L) != 0)) ? (themeViewModel != null ? themeViewModel.getSignoutButtonDrawable() : null) : null;
                // read ThemeViewModel.signoutButtonTextColorList
                colorList = (((dirtyFlags & 0x19L) != 0)) ? (themeViewModel != null ? themeViewModel.getSignoutButtonTextColorList() : null) : null;
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // With no theme view model this passes null.
            this.signoutButton.setBackground(colorDrawableFromIntAlpha);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on a full rebind, because the listener object never changes after
            // construction.
            com.fenlerix.android.bindingextensions.DataBindingExtensions.setOnClickListener(this.signoutButton, mCallback179);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.signoutButton.setTextColor(colorList);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // menuItemViewModel != null
        boolean menuItemViewModelJavaLangObjectNull = false;
        // menuItemViewModel
        com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel<com.fenlerix.coyote.model.menu.MenuItemType> menuItemViewModel = mMenuItemViewModel;



        // The local copy keeps the null check and execute on one reference even if the field is
        // replaced meanwhile; with no view model a tap does nothing.
        menuItemViewModelJavaLangObjectNull = (menuItemViewModel) != (null);
        if (menuItemViewModelJavaLangObjectNull) {


            menuItemViewModel.execute();
        }
    }
}
