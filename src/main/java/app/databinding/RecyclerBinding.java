/*
 * Binds a menu list screen: a root frame and a recycler view. The theme object supplies the
 * frame's background color and the drawable given to the divider helper. A list-state model
 * supplies the items, and a binder object supplies how each item is bound. Each setter or observed
 * change sets a bit, and executeBindings uses three masks to rebuild only the background, the
 * divider or the adapter input. The current item list is registered as its own observable, so
 * changes to its contents rebuild the adapter input.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sos.theme.RecyclerDividerHelper;
import app.navigation.menu.MenuViewModel;
import app.menu3.MenuModel;
import menu.MenuItemBinder;

import com.fenlerix.android.R;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import alert.MapThemeResources;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

public final class RecyclerBinding extends ListBinding {
    /**
     * Bits: 0x1 view model, 0x2 item state, 0x4 item list, 0x8 list state, 0x10 list model, 0x20
     * background color, 0x40 divider drawable, 0x80 full refresh. All bits are set until
     * invalidateAll runs.
     */
    private long dirtyFlags = -1;
    /**
     * The list-state model that executeBindings reads the items from.
     */
    private MenuModel mItemViewModel;
    private final FrameLayout container;

    public RecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped by tag: the root frame at slot 0 and the recycler view at slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x80 is the full-refresh bit, present in all three masks in executeBindings.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MapThemeResources) object, fieldId);
            case 1 :
                return onChangeItemState((MenuViewModel) object, fieldId);
            case 2 :
                // Local id 2 is the item list registered in executeBindings; a change to its
                // contents reports field 0 and sets 0x4.
                return onChangeList((ObservableList) object, fieldId);
            case 3 :
                return onChangeItemViewModel((MenuModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MapThemeResources ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // background color
        else if (fieldId == 557) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        // divider drawable
        else if (fieldId == 706) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemState(MenuViewModel ItemState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeList(ObservableList List, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModel(MenuModel ItemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        // the item list was replaced
        else if (fieldId == 553) {
            synchronized(this) {
                    // Replacing the item list sets the same bit as a content change, so the list
                    // is read again and re-registered.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids this layout does not declare return false, so the caller knows the value was not
        // taken.
        if (956 == variableId) {
            setViewModel((MapThemeResources) variable);
        }
        else if (1039 == variableId) {
            setItemState((MenuViewModel) variable);
        }
        else if (1027 == variableId) {
            setListModel((MenuItemBinder) variable);
        }
        else if (574 == variableId) {
            setListState((MenuModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListState(@Nullable MenuModel ItemViewModel) {
        // Local id 3 routes later changes of this model to onChangeItemViewModel.
        updateRegistration(3, ItemViewModel);
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(574);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MapThemeResources ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(956);
        super.requestRebind();
    }
    @Override
    public void setListModel(@Nullable MenuItemBinder ListViewModel) {
        // There is no registration here, so changes inside the binder are not observed; only
        // calling this setter again sets 0x10.
        this.itemModel = ListViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1027);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            MapThemeResources viewModel = this.viewModel;
            MenuItemBinder listViewModel = this.itemModel;
            MenuModel itemViewModel = mItemViewModel;
        int viewModelMenuBackgroundColor = 0;
        Drawable viewModelMenuBackgroundDrawableDefault = null;
        ObservableList itemViewModelItems = null;
        OnItemBind listViewModelItemBinder = null;

        // 0xc1 is full refresh, divider drawable (0x40) or view model (0x1); without a view model
        // the drawable stays null.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    viewModelMenuBackgroundDrawableDefault = viewModel.getDrawable(R.drawable.menu_item_spacing);
                }
        }
        // 0xa1 is full refresh, background color (0x20) or view model (0x1).
        if ((dirtyFlags & 0xa1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.menuBackgroundColor
                    viewModelMenuBackgroundColor = viewModel.getMenuBackgroundColor();
                }
        }
            // 0x9c is full refresh, list model (0x10), list state (0x8) or list contents (0x4);
            // any of them rebuilds the adapter input.
            if ((dirtyFlags & 0x9cL) != 0) {

                    if (listViewModel != null) {
                        // read listViewModel.itemBinder
                        listViewModelItemBinder = listViewModel.itemBinder;
                    }
                    if (itemViewModel != null) {
                        itemViewModelItems = itemViewModel.getMenuItems();
                    }
                // Re-registering local id 2 moves the listener to the current list, or drops it
                // when the list is null, so only the displayed list reports changes.
                updateRegistration(2, itemViewModelItems);
            }
        if ((dirtyFlags & 0xa1L) != 0) {
            // With no view model the color stays 0, giving a transparent background.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(viewModelMenuBackgroundColor));
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            RecyclerDividerHelper.addDividerIfNeeded(this.recyclerView, viewModelMenuBackgroundDrawableDefault);
        }
        if ((dirtyFlags & 0x9cL) != 0) {
            // The item binder is converted to an item binding, and null is passed for the
            // remaining adapter options.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(listViewModelItemBinder), itemViewModelItems, null, null, null, null);
        }
    }

    @Override
    public void setItemState(@Nullable MenuViewModel ItemState) {
        // This binding does not use the item state.
    }
}
