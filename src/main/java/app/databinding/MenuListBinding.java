/*
 * Concrete binding that themes a menu list and fills its RecyclerView from observable data.
 * Setters store models, register the observable ones in numbered slots and set bits in dirtyFlags,
 * and onFieldChange turns change notifications from those slots into more bits. executeBindings
 * then takes and clears the bits under the lock. It reapplies only the affected parts: the
 * background color, the item spacing divider, or the adapter with its item binder and menu item
 * list.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.android.R;

import alert.MapThemeResources;
import app.menu3.MenuModel;
import app.navigation.menu.MenuViewModel;
import app.binding.BindingTags;
import app.sos.theme.RecyclerDividerHelper;
import menu.MenuItemBinder;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

public final class MenuListBinding extends ListBinding {

    /**
     * mapBindings finds the two bound views under root, and the private constructor casts them by
     * index: 0 is the FrameLayout, 1 is the RecyclerView.
     */
    public MenuListBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 2, null, null));
    }

    private MenuListBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, (RecyclerView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Sets dirtyFlags to 0x80 and schedules a rebind, so the first executeBindings applies
        // every view.
        invalidateAll();
    }

    /**
     * Bits are 0x1 for theme model replaced or fully changed, 0x2 for list state, 0x4 for menu
     * item list contents, 0x8 for item view model replaced, 0x10 for list model replaced, 0x20 and
     * 0x40 for two single theme fields, and 0x80 for full invalidation. Read and written only
     * while holding this.
     */
    private long dirtyFlags = -1;
    private MenuModel itemViewModel;
    private final FrameLayout rootLayout;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask checked in executeBindings, so this one bit forces all
            // three view updates.
            dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the theme model, 1 the list
        // state, 2 the menu item list and 3 the item view model.
        switch (localFieldId) {
        case 0: {
            return onChangeItemViewModel((MapThemeResources) object, fieldId);
        }
        case 1: {
            return onChangeListState((MenuViewModel) object, fieldId);
        }
        case 2: {
            return onChangeListModelList((ObservableList) object, fieldId);
        }
        case 3: {
            return onChangeItemState((MenuModel) object, fieldId);
        }
        }
        return false;
    }
    private boolean onChangeItemViewModel(MapThemeResources ViewModel, int fieldId) {
        // fieldId 0 means the whole object changed, while other ids name single properties, so 557
        // only redoes the background and 706 only the spacing.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 557) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 706) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListState(MenuViewModel ListState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListModelList(ObservableList ListModelList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemState(MenuModel ItemState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 553) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MapThemeResources ViewModel) {
        // Registering slot 0 routes property changes of the theme model to onFieldChange, and a
        // new object replaces the earlier registration.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }
    @Override
    public void setItemState(MenuViewModel ListState) {
    }
    @Override
    public void setListModel(MenuItemBinder ListModel) {
        this.itemModel = ListModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        // The list model is stored but not registered, so changes inside it are picked up only
        // when a setter or invalidateAll sets its bits.
        notifyPropertyChanged(1027);
        requestRebind();
    }
    @Override
    public void setListState(MenuModel ItemState) {
        updateRegistration(3, ItemState);
        this.itemViewModel = ItemState;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(574);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 956 :
                setViewModel((MapThemeResources) variable);
                return true;
            case 1039 :
                setItemState((MenuViewModel) variable);
                return true;
            case 1027 :
                setListModel((MenuItemBinder) variable);
                return true;
            case 574 :
                setListState((MenuModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means changes that arrive while views are updated
        // set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelPrimaryColor = 0;
        android.graphics.drawable.Drawable viewModelItemSpacing = null;
        OnItemBind listModelItemBinder = null;
        androidx.databinding.ObservableList listStateMenuItems = null;
        MapThemeResources viewModel = this.viewModel;
        MenuItemBinder itemModel = this.itemModel;
        MenuModel itemViewModel = this.itemViewModel;

        // With a null theme model, the color stays 0 and the spacing stays null, and these
        // defaults are still applied below.
        if ((dirtyFlags & 0xe1L) != 0) {



                if (viewModel != null) {
                    // For example, a change to field 557 sets 0x20, which is in 0xa1 but not in
                    // 0xc1, so only the menu background color is read.
                    if ((dirtyFlags & 0xa1L) != 0) {
                        // read viewModel.primaryColor
                        viewModelPrimaryColor = viewModel.getMenuBackgroundColor();
                    }
                    if ((dirtyFlags & 0xc1L) != 0) {
                        // read viewModel.itemSpacing
                        viewModelItemSpacing = viewModel.getDrawable(R.drawable.menu_item_spacing);
                    }
                }
        }
        // 0x9c joins list contents 0x4, item view model 0x8, list model 0x10 and full
        // invalidation, all of which feed the adapter.
        if ((dirtyFlags & 0x9cL) != 0) {


                if (itemModel != null) {
                    // read listModel.itemBinder
                    listModelItemBinder = itemModel.itemBinder;
                }


                if (itemViewModel != null) {
                    // read itemState.menuItems
                    listStateMenuItems = itemViewModel.getMenuItems();
                }
                // Re-registering moves the list observer to the current menu item list, or drops
                // it when that list is null, so mutations of the new list set 0x4.
                updateRegistration(2, listStateMenuItems);
        }
        // batch finished
        if ((dirtyFlags & 0xa1L) != 0) {

            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(viewModelPrimaryColor));
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            RecyclerDividerHelper.addDividerIfNeeded(this.recyclerView, viewModelItemSpacing);
        }
        if ((dirtyFlags & 0x9cL) != 0) {

            // Either the item binder or the list may be null here when its model is null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(listModelItemBinder), listStateMenuItems, null, null, null, null);
        }
    }
}
