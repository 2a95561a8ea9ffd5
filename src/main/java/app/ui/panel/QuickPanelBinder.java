package app.ui.panel;

import app.pages.PageNavigator;
import app.databinding.PanelDataBinding;
import app.navigation2.NavigationPresenter;
import app.status.EnabledProvider;

import com.fenlerix.navigation.views.panel.QuickPanel;

/**
 * Binds model to quick panel
 */
public final class QuickPanelBinder {

  /**
   * Each setter writes one binding variable whose name differs from the setter's name.
   */
  private final PanelDataBinding binding;

  public QuickPanelBinder(PanelDataBinding binding) {
    this.binding = binding;
  }

  /**
   * Provides direct access to the QuickPanel holder
   * @return The QuickPanel
   */
  public QuickPanel getQuickPanel() {
    return binding.quickPanel;
  }

  /**
   * Binds view to the display model
   * @param displayModel The model to bind to
   */
  public void setDisplayModel(NavigationPresenter displayModel) {
    // Bound to the binding's primaryInfo variable.
    binding.setPrimaryInfo(displayModel);
  }
  /**
   * Binds view to the display model
   * @param pageNavigator The model to bind to
   */
  public void setPanelState(PageNavigator pageNavigator) {
    // Bound to the alertInfo variable.
    binding.setAlertInfo(pageNavigator);
  }

  /**
   * Binds view to the display model
   * @param alertSourcesModel The model to bind to
   */
  public void setPanelListener(EnabledProvider alertSourcesModel) {
    // Binds a model to the signInfo variable; no listener is registered.
    binding.setSignInfo(alertSourcesModel);
  }
}
