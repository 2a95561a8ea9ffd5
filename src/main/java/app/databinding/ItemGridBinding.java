/*
 * Binds a grid of items. Whenever the view model or the item list is replaced, or on a full
 * invalidation, executeBindings passes the GridLayout, the view model and the list to
 * DeclarationViews.fillGrid to build the grid's contents. The view model is observed in slot 1, so
 * a whole-object change on it also causes a refill; the list itself is not observed. Setters
 * record bits in dirtyFlags and request a rebind, and the pass clears those bits under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import java.util.List;

import alert.MapThemeResources;
import alert.icon.DrasaTroItemViewModel;
import alert.icon.DrasaTroViewModel;
import app.declaration.DeclarationViews;
import app.binding.BindingTags;

public final class ItemGridBinding extends ItemListBinding {
   private long dirtyFlags = -1L;
   @NonNull
   private final GridLayout mboundView1;

   public ItemGridBinding(DataBindingComponent bindingComponent, View root) {
        // Two view slots: index 0 is the FrameLayout and index 1 the GridLayout, with no includes
        // and no views found only by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private ItemGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root);
      ((FrameLayout) bindings[0]).setTag((Object) null);
      GridLayout grid = (GridLayout) bindings[1];
      this.mboundView1 = grid;
      grid.setTag((Object) null);
      root.setTag(BindingTags.dataBinding, this);
      this.invalidateAll();
   }

   private boolean onChangeDetailModel(MapThemeResources detailModel, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Only whole-object changes (field id 0) count; any other field id of the view model is
    * ignored.
    */
   private boolean onChangeViewModel(DrasaTroViewModel viewModel, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // 8 is the full-rebind bit and is part of the 14 mask in executeBindings, so a full
         // invalidation refills the grid.
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean unchanged = false;
      boolean changed = unchanged;
      // Slot 1 is the view model registered by setViewModel; any other slot returns false.
      switch (localFieldId) {
         case 0:
            changed = unchanged;
            if (this.onChangeDetailModel((MapThemeResources) object, fieldId)) {
               changed = true;
            }
            break;
         case 1:
            changed = unchanged;
            if (this.onChangeViewModel((DrasaTroViewModel) object, fieldId)) {
               changed = true;
            }
      }

      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      if (956 == variableId) {
         this.setDetailModel((MapThemeResources) value);
         return true;
      } else if (35 == variableId) {
         this.setViewModel((DrasaTroViewModel) value);
         return true;
      } else if (1019 == variableId) {
         this.setItems((List) value);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void setDetailModel(@Nullable MapThemeResources detailModel) {
   }

   @Override
   public final void setItems(@Nullable List<DrasaTroItemViewModel> items) {
      // The list is not registered as an observable, so changes inside it need another setItems
      // call to refill the grid.
      super.items = items;
      synchronized (this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(1019);
      this.requestRebind();
   }

   @Override
   public final void setViewModel(@Nullable DrasaTroViewModel viewModel) {
      // Moves the change listener from any previous view model to this one.
      this.updateRegistration(1, viewModel);
      super.viewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(35);
      this.requestRebind();
   }

   @Override
   protected final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      DrasaTroViewModel viewModel = this.viewModel;
      List<DrasaTroItemViewModel> items = super.items;
      // 14 is bit 2 (view model), bit 4 (items) and bit 8 (full rebind); for example setItems sets
      // 4, and 4 & 14 is non-zero, so the grid is refilled with the current view model and list.
      if ((14L & flags) != 0L) {
         DeclarationViews.fillGrid(this.mboundView1, viewModel, items);
      }
   }
}
