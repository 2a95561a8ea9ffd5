/*
 * Fills a GridLayout by passing a view model and a list of item view models to
 * DeclarationViews.fillGrid. Setting either value, a catch-all change notification from the
 * registered view model, or invalidateAll sets a bit in dirtyFlags and requests a rebind.
 * executeBindings then clears the bits under the lock and refills the grid once, whichever of
 * those bits were set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import alert.MapThemeResources;
import alert.icon.DrasaTroItemViewModel;
import alert.icon.DrasaTroViewModel;
import app.declaration.DeclarationViews;
import app.binding.BindingTags;

import java.util.List;

public final class GridItemsBinding extends ItemListBinding {
    /**
     * Pending-change bits: 0x1 set by onChangeDetailModel, 0x2 view model, 0x4 item list, 0x8 full
     * rebind.
     */
    private long dirtyFlags;
    private final GridLayout gridLayout;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock lets changes that arrive during fillGrid
            // schedule another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DrasaTroViewModel model = this.viewModel;
        List<DrasaTroItemViewModel> itemList = this.items;
        // 0x2 is the view model, 0x4 the item list, 0x8 a full rebind
        if ((flags & 0xeL) != 0L) {
            // Any one of the three bits refills the whole grid, using the values as read above,
            // either of which may be null.
            DeclarationViews.fillGrid(this.gridLayout, model, itemList);
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 goes to onChangeDetailModel and slot 1 to onChangeViewModel; setViewModel
        // registers in slot 1.
        if (localFieldId == 0) {
            return this.onChangeDetailModel((MapThemeResources) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return this.onChangeViewModel((DrasaTroViewModel) object, fieldId);
    }

    public GridItemsBinding(DataBindingComponent dataBindingComponent, View view) {
        // The layout has two bound views: index 0 is the root FrameLayout and index 1 the
        // GridLayout.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private GridItemsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view);
        // invalidateAll replaces this with the full-rebind bit 0x8 before the first pass.
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        this.gridLayout = (GridLayout) bindings[1];
        this.gridLayout.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    private boolean onChangeDetailModel(MapThemeResources accountStatusModel, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    private boolean onChangeViewModel(DrasaTroViewModel drasaTroViewModel, int fieldId) {
        boolean changed = false;
        // Only the catch-all field id 0 is handled; a change to a single named property returns
        // false and does not refill the grid.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setDetailModel(MapThemeResources accountStatusModel) {
    }

    @Override
    public final void setViewModel(DrasaTroViewModel drasaTroViewModel) {
        this.updateRegistration(1, drasaTroViewModel);
        this.viewModel = drasaTroViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(35);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Ids map to setters: 956 detail model, 35 view model, 1019 item list; any other id
        // returns false.
        if (956 == variableId) {
            this.setDetailModel((MapThemeResources) object);
        } else if (35 == variableId) {
            this.setViewModel((DrasaTroViewModel) object);
        } else {
            if (1019 != variableId) {
                return false;
            }
            this.setItems((List<DrasaTroItemViewModel>) object);
        }
        return true;
    }

    @Override
    public final void setItems(List<DrasaTroItemViewModel> list) {
        // The list is stored without observation, so adding to or removing from the same list does
        // not refill the grid; calling setItems again, even with the same list, sets bit 0x4.
        this.items = list;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(1019);
        this.requestRebind();
    }
}
