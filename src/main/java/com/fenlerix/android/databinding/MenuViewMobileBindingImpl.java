/*
 * Binds a menu list layout. The root FrameLayout gets the theme's menu background colour, and the
 * RecyclerView gets the theme's divider drawable plus an adapter built from the item view
 * provider's item binding and the list model's observable items. The theme, the items list and the
 * list model are observed through registration slots 0, 2 and 3. Each change ORs a dirty bit and
 * requests a rebind, and executeBindings reads and applies only what those bits mark. Bit 0x80 is
 * the full-rebind bit and is present in every mask.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.databinding.library.R;

import com.fenlerix.android.mobile.bindingextensions.MenuBindingExtensions;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class MenuViewMobileBindingImpl extends MenuViewMobileBinding {

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * -1 sets every bit; the constructor's invalidateAll then replaces it with 0x80.
     */
    private  long mDirtyFlags = -1L;

    public MenuViewMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: 0 for the root and 1 for the RecyclerView. No view is located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private MenuViewMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots: 0 for the theme, 1 for the volume model, 2 for the list's items and
        // 3 for the list model, matching onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view under the dataBinding key, so the binding can be
        // looked up from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the full-rebind bit alone.
                mDirtyFlags = 0x80L;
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
        // Routes ids 938, 1016, 1005 and 576 to their setters. Any other id returns false, and a
        // value of the wrong type throws ClassCastException at its cast.
        boolean variableSet = true;
        if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (1016 == variableId) {
            setVolumeViewModel((com.fenlerix.audio.volume.VolumeViewModel) variable);
        }
        else if (1005 == variableId) {
            setItemViewProvider((com.fenlerix.android.mobile.view.menu.MenuItemViewProvider) variable);
        }
        else if (576 == variableId) {
            setListMenuViewModel((com.fenlerix.androidCommons.viewModel.menu.ListMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVolumeViewModel(@Nullable com.fenlerix.audio.volume.VolumeViewModel VolumeViewModel) {
    }
    @Override
    public void setItemViewProvider(@Nullable com.fenlerix.android.mobile.view.menu.MenuItemViewProvider ItemViewProvider) {
        // The provider is stored without registration, so only replacing it, not changes inside
        // it, marks 0x10 and rebuilds the adapter.
        this.itemViewProvider = ItemViewProvider;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1005);
        super.requestRebind();
    }
    @Override
    public void setListMenuViewModel(@Nullable com.fenlerix.androidCommons.viewModel.menu.ListMenuViewModel ListMenuViewModel) {
        // Listens to the new list model in slot 3. Bit 0x8 makes the next pass reread its items
        // and reset the adapter.
        updateRegistration(3, ListMenuViewModel);
        this.listMenuViewModel = ListMenuViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(576);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Listens to the new theme in slot 0. Bit 0x1 makes the next pass reread both the
        // background colour and the divider.
        updateRegistration(0, ThemeViewModel);
        this.themeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeVolumeViewModel((com.fenlerix.audio.volume.VolumeViewModel) object, fieldId);
            case 2 :
                return onChangeListMenuViewModelItems((ObservableList) object, fieldId);
            case 3 :
                return onChangeListMenuViewModel((com.fenlerix.androidCommons.viewModel.menu.ListMenuViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 (whole object) gives 0x1, 559 gives 0x20 for the background colour, and 699 gives 0x40
     * for the divider. Other ids return false.
     */
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 559) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 699) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVolumeViewModel(com.fenlerix.audio.volume.VolumeViewModel VolumeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 555 marks 0x4, the same bit as a list mutation, so the items are reread and the adapter
     * reset; id 0 marks 0x8.
     */
    private boolean onChangeListMenuViewModel(com.fenlerix.androidCommons.viewModel.menu.ListMenuViewModel ListMenuViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 555) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Notifications from the registered items list arrive here with fieldId 0 and mark 0x4.
     */
    private boolean onChangeListMenuViewModelItems(ObservableList ListMenuViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = this.themeViewModel;
        int themeViewModelMenuBackgroundColor = 0;
        com.fenlerix.android.mobile.view.menu.MenuItemViewProvider itemViewProvider = this.itemViewProvider;
        com.fenlerix.androidCommons.viewModel.menu.ListMenuViewModel listMenuViewModel = this.listMenuViewModel;
        ObservableList listMenuViewModelItems = null;
        OnItemBind itemViewProviderItemBinding = null;
        Drawable themeViewModelDividerDrawable;

        if ((dirtyFlags & 0xe1L) != 0) {
            // 0xc1 covers the divider bit, the theme bit and the full rebind. The divider drawable
            // is null when no theme is set.
            themeViewModelDividerDrawable = (dirtyFlags & 0xc1L) != 0 && themeViewModel != null
                    ? themeViewModel.getDrawable(com.fenlerix.android.R.drawable.menu_item_spacing) : null;
            // 0xa1 covers the colour bit, the theme bit and the full rebind. Without a theme the
            // colour stays 0, which a ColorDrawable shows as transparent.
            if ((dirtyFlags & 0xa1L) != 0 && themeViewModel != null) {
                // read themeViewModel.menuBackgroundColor
                themeViewModelMenuBackgroundColor = themeViewModel.getMenuBackgroundColor();
            }
        } else {
            themeViewModelDividerDrawable = null;
        }
        // 0x9c combines the full rebind, the provider, the list model and the items. For example,
        // adding an item sets 0x4, which passes this mask and resets the adapter with the current
        // provider binding.
        long itemsFlags = dirtyFlags & 0x9cL;
        if (itemsFlags != 0) {
            // read itemViewProvider.itemBinding
            itemViewProviderItemBinding = itemViewProvider != null ? itemViewProvider.itemBinding : null;
            if (listMenuViewModel != null) {
                // read ListMenuViewModel.items
                listMenuViewModelItems = listMenuViewModel.getItems();
            }
            // Moves slot 2's listener to whatever list the model now returns, dropping the old
            // list's listener; a null list simply clears it.
            updateRegistration(2, listMenuViewModelItems);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // A new ColorDrawable is built each time the colour may have changed.
            this.rootLayout.setBackground(new ColorDrawable(themeViewModelMenuBackgroundColor));
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                    MenuBindingExtensions.setDividerDrawable(this.recyclerView, themeViewModelDividerDrawable);
        }
        if (itemsFlags != 0) {
                    // toItemBinding wraps the provider's OnItemBind into the ItemBinding the
                    // adapter setter takes. Either the binding or the items may be null when its
                    // source is missing.
                    BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(itemViewProviderItemBinding), listMenuViewModelItems, null, null, null, null);
        }
    }
}
