/*
 * Abstract data-binding base for a layout whose only exposed view is a RecyclerView. It holds the
 * subscription category, the adapter and two view-model variables, which concrete subclasses bind
 * to the list.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import alert.MapThemeResources;
import app.galrerio.onboarding.GalreRioPagerBindings;
import com.fenlerix.android.mobile.viewmodels.galrerio.SubscriptionCategory;
import com.fenlerix.android.mobile.viewmodels.galrerio.old.OldGalreRioViewModel;

public abstract class GalreRioListBinding extends ViewDataBinding {
   public final RecyclerView recyclerView;
   protected SubscriptionCategory category;
   protected GalreRioPagerBindings adapter;
   protected MapThemeResources viewModel;
   protected OldGalreRioViewModel viewModel2;

   protected GalreRioListBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
      // Reserves three slots for observable-field registrations.
      super(bindingComponent, root, 3);
      this.recyclerView = recyclerView;
   }
}
