/*
 * Declares an abstract data-binding contract for a favorite-edit layout, with protected fields for
 * an alert view model, a layout helper, an editable flag, a mute state and a color theme, and
 * abstract setters that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import alerting2.AlertLayoutHelper;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;

public abstract class FavoriteEditBinding extends ViewDataBinding {

  protected AlertViewModel alertViewModel;
  protected AlertLayoutHelper favoriteViewModel;
  protected boolean editable;
  protected AlertMuteViewModel alertViewModelState;
  protected MapThemeResources colorTheme;

  protected FavoriteEditBinding(Object bindingComponent, View root) {
    // The 3 tells ViewDataBinding how many observable local fields it can register for change
    // tracking.
    super(bindingComponent, root, 3);
  }

  public abstract void setFavoriteViewModel(AlertLayoutHelper favoriteViewModel);

  public abstract void setAlertState(AlertMuteViewModel alertViewModelState);

  public abstract void setAlertViewModel(AlertViewModel alertViewModel);

  public abstract void setEditable(boolean editable);

  public abstract void setColorTheme(MapThemeResources colorTheme);
}
