/*
 * Holds the binding for a layout with one Button and declares the theme setter that concrete
 * subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;

public abstract class ActionBinding extends ViewDataBinding {
   /**
    * The single bound view. setViewModel supplies the theme that subclasses apply.
    */
   public final Button actionButton;
   protected MapThemeResources viewModel;

   protected ActionBinding(Object bindingComponent, View root, Button actionButton) {
      // Reserves one slot for observable-field registrations.
      super(bindingComponent, root, 1);
      this.actionButton = actionButton;
   }

   public abstract void setViewModel(MapThemeResources viewModel);
}
