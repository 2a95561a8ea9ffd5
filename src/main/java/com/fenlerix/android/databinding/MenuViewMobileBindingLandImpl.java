/*
 * Binds a theme view model and a list-menu view model to a FrameLayout and its RecyclerView.
 * Setters and onFieldChange only record what changed as bits in dirtyFlags and request a rebind.
 * executeBindings then takes those bits and updates only the views whose inputs changed. The theme
 * supplies the container background and the list divider, while the menu items and the provider's
 * item binding feed the adapter.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.bindingextensions.MenuBindingExtensions;
import com.fenlerix.android.mobile.view.menu.MenuItemViewProvider;
import com.fenlerix.androidCommons.viewModel.menu.ListMenuViewModel;
import com.fenlerix.audio.volume.VolumeViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class MenuViewMobileBindingLandImpl extends MenuViewMobileBinding {
    /**
     * Pending-change bits: 0x1 theme, 0x2 volume, 0x4 item list or list-menu property 555, 0x8
     * list menu, 0x10 item provider, 0x20 and 0x40 theme properties 559 and 699, and 0x80 full
     * refresh.
     */
    private long dirtyFlags;
    @NonNull
    private final FrameLayout container;

    public MenuViewMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull final View view) {
        // mapBindings returns two views, index 0 the root FrameLayout and index 1 the
        // RecyclerView, which the private constructor casts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private MenuViewMobileBindingLandImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The count 4 reserves observable slots 0 to 3, which are the n values onFieldChange
        // handles.
        super(bindingComponent, view, 4, (RecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        this.container = (FrameLayout) bindings[0];
        (this.container).setTag(null);
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x80 is in every mask executeBindings tests, so the next pass refreshes the
            // background, the divider and the adapter together.
            this.dirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the registration slot and n2 the changed property id, with 0 meaning the whole
        // object; ids that are not matched return false.
        if (n == 0) {
            final MobileThemeViewModel setVariable4 = (MobileThemeViewModel) o;
            if (n2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x1;
                }
                return true;
            }
            // 559 sets 0x20, which only the background mask 0xA1 contains, so it refreshes the
            // color but not the divider.
            if (n2 == 559) {
                synchronized (this) {
                    this.dirtyFlags |= 0x20;
                }
                return true;
            }
            if (n2 == 699) {
                synchronized (this) {
                    this.dirtyFlags |= 0x40;
                }
                return true;
            }
            return false;
        }
        if (n == 1) {
            final VolumeViewModel setVariable3 = (VolumeViewModel) o;
            if (n2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x2;
                }
                return true;
            }
            return false;
        }
        if (n == 2) {
            final ObservableList setVariable2 = (ObservableList) o;
            if (n2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x4;
                }
                return true;
            }
            return false;
        }
        if (n == 3) {
            final ListMenuViewModel setVariable = (ListMenuViewModel) o;
            if (n2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x8;
                }
                return true;
            }
            // 555 shares bit 0x4 with the item list, so a change to either one re-runs the adapter
            // block and re-reads getItems.
            if (n2 == 555) {
                synchronized (this) {
                    this.dirtyFlags |= 0x4;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        if (938 == n) {
            this.setThemeViewModel((MobileThemeViewModel) o);
            return true;
        }
        variableSet:
        {
            if (1016 != n) {
                if (1005 != n) {
                    if (576 != n) {
                        return false;
                    }
                    this.setListMenuViewModel((ListMenuViewModel) o);
                }
                else {
                    this.setItemViewProvider((MenuItemViewProvider) o);
                }
                break variableSet;
            }
            final VolumeViewModel volumeViewModel = (VolumeViewModel) o;
        }
        return true;
    }


    @Override
    public void setVolumeViewModel(@Nullable final VolumeViewModel volumeViewModel) {
    }

    @Override
    public void setListMenuViewModel(@Nullable final ListMenuViewModel mListMenuViewModel) {
        // Registering slot 3 first lets later property changes of this model reach onFieldChange
        // as n == 3.
        this.updateRegistration(3, mListMenuViewModel);
        this.listMenuViewModel = mListMenuViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8;
        }
        this.notifyPropertyChanged(576);
        this.requestRebind();
    }

    @Override
    public void setThemeViewModel(@Nullable final MobileThemeViewModel mThemeViewModel) {
        this.updateRegistration(0, mThemeViewModel);
        this.themeViewModel = mThemeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(938);
        this.requestRebind();
    }

    @Override
    public void setItemViewProvider(@Nullable final MenuItemViewProvider mItemViewProvider) {
        // No registration is made here, so a new provider causes a rebind only through this setter
        // and bit 0x10.
        this.itemViewProvider = mItemViewProvider;
        synchronized (this) {
            this.dirtyFlags |= 0x10;
        }
        this.notifyPropertyChanged(1005);
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits under the lock keeps any change flagged during this pass
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final MobileThemeViewModel themeViewModel = this.themeViewModel;
        int backgroundColor = 0;
        final MenuItemViewProvider itemViewProvider = this.itemViewProvider;
        final ListMenuViewModel listMenuViewModel = this.listMenuViewModel;
        ObservableList items = null;
        OnItemBind itemBinding = null;
        Drawable drawable;
        // Example: after setThemeViewModel only 0x1 is set, which matches both 0xC1 and 0xA1, so
        // both the divider drawable and the background color are read.
        if ((dirtyFlags & 0xE1L) != 0L) {
            drawable = (dirtyFlags & 0xC1L) != 0L && themeViewModel != null
                    ? themeViewModel.getDrawable(com.fenlerix.android.R.drawable.menu_item_spacing) : null;
            if ((dirtyFlags & 0xA1L) != 0L && themeViewModel != null) {
                // With no theme the color stays 0.
                backgroundColor = themeViewModel.getMenuBackgroundColor();
            }
        } else {
            drawable = null;
        }
        if ((dirtyFlags & 0x9CL) != 0L) {
            itemBinding = itemViewProvider != null ? itemViewProvider.itemBinding : null;
            if (listMenuViewModel != null) {
                items = listMenuViewModel.getItems();
            }
            // Moves the slot 2 listener onto the list just read, so changes to that list set bit
            // 0x4 and rebuild the adapter.
            this.updateRegistration(2, items);
        }
        if ((dirtyFlags & 0xA1L) != 0x0L) {
            this.container.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0xC1L) != 0x0L) {
            MenuBindingExtensions.setDividerDrawable(this.recyclerView, drawable);
        }
        if ((dirtyFlags & 0x9CL) != 0x0L) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(itemBinding), items, null, null, null, null);
        }
    }
}
