package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import alerting2.AlertLayoutHelper;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;

/**
 * Abstract binding for an alert layout. Subclasses implement each setter and read the protected
 * fields while binding.
 */
public abstract class FavoriteEditBinding extends ViewDataBinding {

  protected AlertViewModel viewModel;
  protected AlertLayoutHelper layoutHelper;
  protected boolean alerting;
  protected AlertMuteViewModel muteViewModel;
  protected MapThemeResources alertInfo;

  protected FavoriteEditBinding(Object bindingComponent, View root) {
    // The third argument is the number of local field slots that subclasses may observe.
    super(bindingComponent, root, 3);
  }

  public abstract void setLayoutHelper(AlertLayoutHelper layoutHelper);

  public abstract void setMuteViewModel(AlertMuteViewModel muteViewModel);

  public abstract void setViewModel(AlertViewModel viewModel);

  public abstract void setAlerting(boolean alerting);

  public abstract void setAlertInfo(MapThemeResources alertInfo);
}
