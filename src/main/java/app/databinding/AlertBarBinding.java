/*
 * Abstract data-binding base for a layout holding an AutoAcceptButtonBar, with two variables that
 * a concrete subclass binds through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.view.AutoAcceptButtonBar;

import alert.MapThemeResources;
import alert.icon.DrasaTroViewModel;

public abstract class AlertBarBinding extends ViewDataBinding {
  public final AutoAcceptButtonBar autoAcceptBar;

  protected MapThemeResources itemViewModel;

  protected DrasaTroViewModel viewModel;

  protected AlertBarBinding(Object _bindingComponent, View _root,
      AutoAcceptButtonBar autoAcceptBar) {
    // The 2 is the local field count: the number of observable registration slots ViewDataBinding
    // sets aside for this binding.
    super(_bindingComponent, _root, 2);
    this.autoAcceptBar = autoAcceptBar;
  }

  public abstract void setItemViewModel(MapThemeResources itemViewModel);

  public abstract void setViewModel(
      DrasaTroViewModel viewModel);
}
