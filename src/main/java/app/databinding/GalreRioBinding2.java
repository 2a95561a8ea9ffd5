/*
 * Abstract base binding for a layout that holds a button, a title text and an icon. It exposes
 * these views as final fields and keeps a theme-resources model and a trial-offer presenter for
 * subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import com.fenlerix.android.mobile.viewmodels.galrerio.TrialOfferPresenter;

public abstract class GalreRioBinding2 extends ViewDataBinding {
  public final Button button;

  public final TextView title;

  public final ImageView icon;

  protected MapThemeResources viewModel;

  protected TrialOfferPresenter galreRioModel;

  protected GalreRioBinding2(Object _bindingComponent, View _root, Button button, TextView title,
      ImageView icon) {
    // The count 2 tells ViewDataBinding how many observable slots to track for change
    // notifications.
    super(_bindingComponent, _root, 2);
    this.button = button;
    this.title = title;
    this.icon = icon;
  }

  public abstract void setViewModel(MapThemeResources viewModel);

  public abstract void setGalreRioModel(TrialOfferPresenter galreRioModel);
}
