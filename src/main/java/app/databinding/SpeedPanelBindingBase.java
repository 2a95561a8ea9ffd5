/*
 * Abstract data-binding base for a layout with two image views; it holds a MenuItemViewModel and a
 * MapThemeResources variable, which subclasses store through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.menu3.MenuItemViewModel;
import alert.MapThemeResources;

  public abstract class SpeedPanelBindingBase extends ViewDataBinding {

    protected MapThemeResources speedPanelViewModel;
    protected MenuItemViewModel viewModel;

    public final ImageView navPanel;
    public final ImageView offerSpeedPanel;

    protected SpeedPanelBindingBase(Object bindingComponent, View root, ImageView navPanel, ImageView offerSpeedPanel) {
        // Passes 2 as the number of local observable ids that a subclass may register.
        super( bindingComponent, root,2);
        this.navPanel = navPanel;
        this.offerSpeedPanel = offerSpeedPanel;
    }

    public abstract void setViewModel(MenuItemViewModel viewModel);

    public abstract void setSpeedPanelViewModel(MapThemeResources speedPanelViewModel);
}
