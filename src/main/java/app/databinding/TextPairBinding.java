/*
 * Abstract binding that exposes two TextView labels and a theme-resources model field, reserves
 * two observable slots, and leaves invalidateAll for subclasses to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;

public abstract class TextPairBinding extends ViewDataBinding {
  public final TextView firstLabel;

  public final TextView secondLabel;

  protected MapThemeResources viewModel;

  protected TextPairBinding(Object _bindingComponent, View _root, TextView firstLabel,
      TextView secondLabel) {
    super(_bindingComponent, _root, 2);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  public abstract void invalidateAll();
}
