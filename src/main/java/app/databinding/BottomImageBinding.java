/*
 * Abstract data-binding base for a layout with a FitBottomImageView and a TextView label. It keeps
 * both views and declares setters for a MapThemeResources item and an IconViewModel, which a
 * concrete subclass must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.icon3.IconViewModel;
import com.fenlerix.android.view.FitBottomImageView;

public abstract class BottomImageBinding extends ViewDataBinding {

  public final FitBottomImageView image;
  public final TextView label;
  protected MapThemeResources item;
  protected IconViewModel viewModel;

  protected BottomImageBinding(Object _bindingComponent, View _root, FitBottomImageView image,
      TextView label) {
    // The 2 is the count of observed local fields passed to ViewDataBinding.
    super(_bindingComponent, _root, 2);
    this.image = image;
    this.label = label;
  }

  public abstract void setItem(MapThemeResources item);

  public abstract void setViewModel(IconViewModel viewModel);
}
