/*
 * Fills a RecyclerView with a drawer view model's menu items, passes that model and a
 * MapThemeResources object to an included header binding, and tints the root with a theme colour.
 * The setters and observed property changes set bits in dirtyFlags. executeBindings reads the bits
 * once, pushes values into the header and the list adapter, then runs the header's pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all reach into the header as
 * well.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.jalvenor.JalvenorInstructionBinding;
import app.jalvenor.JalvenorInstructionFactory;
import alert.MapThemeResources;
import viewmodel.DrawerViewModel;

import com.fenlerix.android.R;

import app.binding.BindingTags;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds the jalvenor layout: the included jalvenor_button_bar as header and a RecyclerView fed
 * from the drawer view model's menu items.
 */
public final class JalvenorBinding extends SubscriptionListBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   // One bit per variable or observed property that still has to be rebound; 64 marks a full rebind.
   private long dirtyFlags;
   private final RelativeLayout rootLayout;

   static {
      // Three slots: 0 is the root RelativeLayout, 1 the list and 2 the jalvenor_button_bar, which
      // is included inside slot 0.
      IncludedLayouts includes = new IncludedLayouts(3);
      sIncludes = includes;
      includes.setIncludes(0, new String[]{"jalvenor_button_bar"}, new int[]{2}, new int[]{R.layout.jalvenor_button_bar});
   }

   public JalvenorBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
   }

   private JalvenorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ProductItemBinding)bindings[2], (RecyclerView)bindings[1]);
      // -1 keeps every bit set during construction; invalidateAll at the end replaces it with 64
      // and also invalidates the header.
      this.dirtyFlags = -1L;
      RelativeLayout layout = (RelativeLayout)bindings[0];
      this.rootLayout = layout;
      layout.setTag(null);
      this.setContainedBinding(this.header);
      this.list.setTag(null);
      root.setTag(BindingTags.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // The header's unbound changes count as pending too, so waiting on this binding also waits
      // for the header.
      if (this.header.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 64L;
      }

      this.header.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Bits are: 1 for the header binding, 2 for the drawer model, 4 for the theme resources and
      // 8 for the menu items (list content or drawer field 401). Bit 16 is the instruction
      // factory, 32 theme field 555 and 64 a full rebind. Slots 0 to 3 are the header, drawer
      // model, theme resources and menu list, and field 0 means the whole object changed. Any
      // other slot or field returns false.
      boolean changed = false;
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  return false;
               } else {
                  androidx.databinding.ObservableList menuItems = (androidx.databinding.ObservableList)object;
                  if (fieldId == 0) {
                     synchronized(this) {
                        this.dirtyFlags |= 8L;
                        changed = true;
                     }
                  }

                  return changed;
               }
            } else {
               MapThemeResources themeResources = (MapThemeResources)object;
               if (fieldId == 0) {
                  synchronized(this) {
                     this.dirtyFlags |= 4L;
                  }

                  return true;
               } else {
                  if (fieldId != 555) {
                     return changed;
                  }

                  synchronized(this) {
                     this.dirtyFlags |= 32L;
                  }

                  return true;
               }
            }
         } else {
            DrawerViewModel drawerViewModel = (DrawerViewModel)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 2L;
               }

               return true;
            } else {
               if (fieldId != 401) {
                  return changed;
               }

               synchronized(this) {
                  this.dirtyFlags |= 8L;
               }

               return true;
            }
         }
      } else {
         // No mask in executeBindings reads bit 1; returning true only starts a pass, which ends
         // in executeBindingsOn(header).
         ProductItemBinding headerBinding = (ProductItemBinding)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      }
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.header.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      if (741 == variableId) {
         this.setHeaderModel((DrawerViewModel)variable);
      } else if (1027 == variableId) {
         this.setListModel((JalvenorInstructionFactory)variable);
      } else {
         if (956 != variableId) {
            return false;
         }

         this.setStateModel((MapThemeResources)variable);
      }

      return true;
   }

   @Override
   public void setListModel(JalvenorInstructionFactory instructionFactory) {
      // The factory is not registered for changes; bit 16 alone marks it, and it feeds the adapter
      // mask 90.
      this.status = instructionFactory;
      synchronized(this) {
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(1027);
      this.requestRebind();
   }

   @Override
   public void setStateModel(MapThemeResources themeResources) {
      this.updateRegistration(2, themeResources);
      this.viewModel = themeResources;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(956);
      this.requestRebind();
   }

   @Override
   public void setHeaderModel(DrawerViewModel drawerViewModel) {
      this.updateRegistration(1, drawerViewModel);
      this.item = drawerViewModel;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(741);
      this.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      DrawerViewModel drawerViewModel = this.item;
      JalvenorInstructionFactory instructionFactory = this.status;
      MapThemeResources themeResources = this.viewModel;
      int backgroundColor = 0;
      JalvenorInstructionBinding itemBinding;
      androidx.databinding.ObservableList menuItems;
      // Mask 90 covers bits 64, 16, 8 and 2. The menu list is fetched again and registered in slot
      // 3, so a newly returned list reports its changes as bit 8 and the old one stops reporting.
      // With a null drawer model both become null.
      if ((90L & dirty) != 0L) {
         if (drawerViewModel != null) {
            menuItems = drawerViewModel.getMenuItems();
         } else {
            menuItems = null;
         }

         this.updateRegistration(3, menuItems);
         itemBinding = instructionFactory != null ? instructionFactory.itemBinding : null;
      } else {
         itemBinding = null;
         menuItems = null;
      }

      // Mask 100 covers bits 64, 32 and 4. With no theme object the colour stays 0, giving a
      // transparent ColorDrawable.
      if ((100L & dirty) != 0L && themeResources != null) {
         backgroundColor = themeResources.getColor(R.color.MenuLineBackgroundOddColor);
      }

      if ((100L & dirty) != 0L) {
         this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
      }

      // 66 covers bits 64 and 2, and 68 covers bits 64 and 4. The header is only given a model
      // that was replaced, changed as a whole, or refreshed by a full rebind.
      if ((66L & dirty) != 0L) {
         this.header.setItem(drawerViewModel);
      }

      if ((68L & dirty) != 0L) {
         this.header.setViewModel(themeResources);
      }

      // This runs only on a full rebind, as at construction or after invalidateAll.
      if ((dirty & 64L) != 0L) {
         this.list.setItemAnimator(null);
      }

      // For example, drawer field 401 leaves dirty as 8. 8 & 90 is non-zero, so the adapter is set
      // again with the current items, while 8 & 66 is zero and the header keeps its item.
      if ((dirty & 90L) != 0L) {
         BindingRecyclerViewAdapters.setAdapter(this.list, BindingCollectionAdapters.toItemBinding(itemBinding), menuItems, null, null, null, null);
      }

      // Runs after the values above are pushed, so the header binds them in the same pass.
      executeBindingsOn(this.header);
   }
}
