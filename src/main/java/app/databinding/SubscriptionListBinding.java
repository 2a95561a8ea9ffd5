/*
 * Abstract data-binding base for a layout made of a ProductItemBinding header and a RecyclerView
 * list. Concrete subclasses implement the three setters, which take a DrawerViewModel, a theme and
 * a JalvenorInstructionFactory.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.jalvenor.JalvenorInstructionFactory;
import alert.MapThemeResources;
import viewmodel.DrawerViewModel;

public abstract class SubscriptionListBinding extends ViewDataBinding {
   public final ProductItemBinding header;
   public final RecyclerView list;
   protected DrawerViewModel item;
   protected MapThemeResources viewModel;
   protected JalvenorInstructionFactory status;

   protected SubscriptionListBinding(Object bindingComponent, View root, ProductItemBinding header, RecyclerView list) {
      // Reserves four slots for observable-field registrations.
      super(bindingComponent, root, 4);
      this.header = header;
      this.list = list;
   }

   public abstract void setHeaderModel(DrawerViewModel headerModel);

   public abstract void setStateModel(MapThemeResources stateModel);

   public abstract void setListModel(JalvenorInstructionFactory listModel);
}
