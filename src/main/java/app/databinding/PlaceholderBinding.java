/*
 * Abstract binding for a layout that exposes a single FrameLayout placeholder and holds a
 * theme-resources model and a titled-action details model, which subclass setters fill.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.settings.TitledActionViewModel;

public abstract class PlaceholderBinding extends ViewDataBinding {
  public final FrameLayout placeholder;

  protected MapThemeResources viewModel;

  protected TitledActionViewModel detailsModel;

  protected PlaceholderBinding(Object _bindingComponent, View _root, FrameLayout placeholder) {
    // Two observable slots are reserved, one for each model field.
    super(_bindingComponent, _root, 2);
    this.placeholder = placeholder;
  }

  public abstract void setViewModel(MapThemeResources viewModel);

  public abstract void setDetails(TitledActionViewModel detailsModel);
}
