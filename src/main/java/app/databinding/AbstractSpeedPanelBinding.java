/*
 * Declares the shared base for a speed panel binding. It stores the four child views a subclass
 * passes in and holds three model references without assigning them. Subclasses must supply the
 * setters for the panel view model and the theme resources.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;
import com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel;

public abstract class AbstractSpeedPanelBinding extends ViewDataBinding {
      protected SpeedPanelViewModel view_model;
      protected SpeedLimitDeclarationViewModel2 speedLimixViewModel;
      protected MapThemeResources item_view_model;
      public final View autoAccept;
      public final View outlinedLimitSpeed;
      public final View speedPanelAlertLayout;
      public final View speedPanelProgress;
    
    protected AbstractSpeedPanelBinding(Object bindingComponent, View root, View autoAccept, View outlinedLimitSpeed, View speedPanelAlertLayout, View speedPanelProgress) {
        // The 2 is the count of observable slots the base ViewDataBinding tracks, so subclass
        // registrations must use local ids below 2.
        super(bindingComponent, root, 2
        );
    this.autoAccept = autoAccept;
    this.outlinedLimitSpeed = outlinedLimitSpeed;
    this.speedPanelAlertLayout = speedPanelAlertLayout;
    this.speedPanelProgress = speedPanelProgress;

  }
  public abstract void setViewModel(SpeedPanelViewModel ViewModel);
  public abstract void setDeclarationStyleViewModel(MapThemeResources itemViewModel);
}
