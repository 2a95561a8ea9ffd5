/*
 * Inflates the mobile screen layouts through data binding and wires each binding to the shared
 * theme resources plus the view models passed in. Some builders attach the inflated view to its
 * parent at once and return nothing or a presenter around it. The other builders inflate detached
 * and return the root or a holder around it, leaving placement to the caller. The task scheduler,
 * beep player and unlock partner service are not passed in; they are fetched from the Koin
 * container at call time.
 */
package app.ui.panel;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.jump.view.component.menu.ListMenuView;
import com.fenlerix.android.service.unlock.UnlockPartnerService;
import com.fenlerix.android.view.AutoAcceptButtonBar;
import com.fenlerix.android.view.ObservableInt;
import com.fenlerix.android.view.component.DefaultPageDisplayer;
import com.fenlerix.android.view.component.FlashOverspeed;
import com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel;
import com.fenlerix.navigation.views.maincontainer.MainContainerHolder;
import com.fenlerix.navigation.views.panel.TopPanel;

import org.koin.java.KoinJavaComponent;

import alert.MapThemeResources;
import alert.icon.DrasaTroItemViewModel;
import alert.icon.DrasaTroViewModel;
import alertviewmodel.AlertViewModel2;
import app.audio2.BeepPlayer;
import app.concurrent.scheduling.TaskScheduler;
import app.config.AppConfig;
import app.databinding.AbstractSpeedPanelBinding;
import app.databinding.AlertConfirmationBinding;
import app.databinding.AlertImagesBinding;
import app.databinding.ItemListBinding;
import app.databinding.ListBinding;
import app.databinding.MainScreenBinding;
import app.databinding.SpeedLimitSignBinding;
import app.databinding.SpeedLimitTextBindingBase;
import app.databinding.StatusPanelBinding;
import app.maincontainer.AlertScreen;
import app.measure.Distance2;
import app.menu3.Expandable;
import app.menu3.MenuModel;
import app.navigation.menu.MenuViewModel;
import app.navigation2.NavigationPresenter;
import app.pages.PageNavigator;
import app.status.EnabledProvider;
import app.thresholds.VolumeThresholds;
import expert.layout.ExpertPanel;
import expert.layout.ExpertView;
import panel.PanelViewItem;
import menu.MenuItemBinder;
import scout.ScoutInfoViewModel;
import settings.binding.AdvancedSettingsViewModel;
import speedlimit.view.RootViewHolder;
import viewmodel.DrawerViewModel;
import views.ViewHolder;

import java.util.List;

public final class ViewFactory {

  /**
   * Theme resources shared by every binding this factory creates, set once in the constructor.
   */
  private final MapThemeResources themeResources;

  public ViewFactory(MapThemeResources themeResources) {
    this.themeResources = themeResources;
  }

  /**
   * The panel is attached to parent immediately, and the returned presenter supplies an alert
   * later through showAlertConfirmation.
   */
  public ExpertPanel createMainAlertPanel(LayoutInflater inflater, LifecycleOwner owner, ViewGroup parent) {
    // bind basic resources
    AlertConfirmationBinding view = DataBindingUtil.inflate(inflater, R.layout.main_alert_confirmation_panel_mobile, parent, true);
    view.setAlertInfo(themeResources);
    // Without a lifecycle owner, the binding would not observe LiveData used in the layout's
    // expressions.
    view.setLifecycleOwner(owner);
    // look up the dependencies
    TaskScheduler taskScheduler = KoinJavaComponent.get(TaskScheduler.class);
    BeepPlayer beepPlayer = KoinJavaComponent.get(BeepPlayer.class);

    return new AlertConfirmationPresenter(view,taskScheduler, beepPlayer);
  }

  public ViewGroup createDrasaTroConfirmationItem(LayoutInflater inflater, ViewGroup parent, DrasaTroViewModel viewModel, LifecycleOwner owner, boolean default_theme) {
    // Inflated with attachToParent false: parent only supplies layout params, and the caller must
    // add the returned root itself.
    AlertImagesBinding view = DataBindingUtil.inflate(inflater, R.layout.main_alert_declaration_confirmation_item_mobile, parent, false);
    view.setSpeedData(themeResources);
    view.setSignData(viewModel);
    view.setVisible(default_theme);
    view.setLifecycleOwner(owner);
    // The cast requires the layout's root element to be a ViewGroup; otherwise it throws
    // ClassCastException.
    return (ViewGroup) view.getRoot();
  }

  public ViewGroup createDrasaTroItem(LayoutInflater inflater, ViewGroup parent, DrasaTroViewModel viewModel, DrasaTroItemViewModel itemViewModel, LifecycleOwner owner) {
    SpeedLimitTextBindingBase view = DataBindingUtil.inflate(inflater, R.layout.main_alert_declaration_item_mobile, parent, false);
    view.setTextContent(viewModel);
    view.setPanelState(themeResources);
    view.setColorTheme(itemViewModel);
    view.setLifecycleOwner(owner);
    return (ViewGroup) view.getRoot();
  }

  public ExpertView createDrasaTroPageItem(LayoutInflater inflater, ViewGroup parent, DrasaTroViewModel viewModel, List<DrasaTroItemViewModel> items) {
    ItemListBinding view = DataBindingUtil.inflate(inflater, R.layout.main_alert_declaration_page_item_mobile, parent, false);
    view.setDetailModel(themeResources);
    view.setViewModel(viewModel);
    view.setItems(items);
    // The items set above can be replaced later through the returned presenter's setItems.
    return new PageItemPresenter(view);
  }

  /**
   * Builds a fresh config and two threshold objects on every call and binds them to the status and
   * button variables. Nothing is returned because the view is attached to parent directly.
   */
  public void createExpertScoutInfo(LayoutInflater inflater, ViewGroup parent, ScoutInfoViewModel viewModel) {
    AppConfig appConfig = new AppConfig(Distance2.fromKilometers(15));
    VolumeThresholds primaryVolThresholds = new VolumeThresholds(154, 219);
    VolumeThresholds secondaryVolThresholds = new VolumeThresholds(33, -43);

    StatusPanelBinding scoutView = DataBindingUtil.inflate(inflater, R.layout.main_expert_scout_info_mobile, parent, true);
    scoutView.setInfoViewModel(viewModel);
    scoutView.setResources(themeResources);
    scoutView.setStatusViewModel(appConfig);
    scoutView.setPrimaryButtonViewModel(primaryVolThresholds);
    scoutView.setSecondaryButtonViewModel(secondaryVolThresholds);
  }

  public void createExpertSpeedPanel(LayoutInflater inflater, ViewGroup parent, SpeedPanelViewModel viewModel, LifecycleOwner owner) {
    // Attached to parent directly, so nothing is returned and the speed panel updates only through
    // the bound view model.
    AbstractSpeedPanelBinding view = DataBindingUtil.inflate(inflater, R.layout.main_expert_speed_panel_mobile, parent, true);
    view.setViewModel(viewModel);
    view.setDeclarationStyleViewModel(themeResources);
    view.setLifecycleOwner(owner);
  }

  public MainContainerHolder createMainContainer(Activity activity, AlertScreen alertScreen, ObservableInt pageModel, NavigationPresenter navigationPresenter, DrawerViewModel drawerViewModel, PageNavigator pageNavigator, AdvancedSettingsViewModel advancedSettings, EnabledProvider enabledProvider, LifecycleOwner owner) {
    // Replaces the activity's content view with the main container layout, so the activity passed
    // in is the one whose screen is built.
    MainScreenBinding containerView = DataBindingUtil.setContentView(activity, R.layout.main_container_mobile);
    containerView.setStateViewModel(themeResources);
    // alertScreen must be an AlertViewModel2, or this cast and the one below throw
    // ClassCastException.
    containerView.setMenuModel((AlertViewModel2) alertScreen);
    containerView.setPageModel(pageModel);
    containerView.setJalveNorModel(advancedSettings);
    containerView.setOverlayModel(navigationPresenter);
    containerView.setRouteInfo(pageNavigator);
    containerView.setTopPanelModel(drawerViewModel);
    // The alert list model comes from the same object that is bound as the menu model.
    containerView.setAlertListModel(((AlertViewModel2) alertScreen).getAlertingViewModel());
    containerView.setLifecycleOwner(owner);
    containerView.setAlertTextModel(enabledProvider);

    ViewGroup background = (ViewGroup) containerView.getRoot();
    DefaultPageDisplayer pageDisplayer = containerView.pageDisplayer;
    ListMenuView menuView = containerView.menuView;
    FlashOverspeed flashOverspeed = containerView.flashOverspeed;
    // Found by id under the root rather than through a generated field, so this is null if the
    // layout has no view with that id.
    AutoAcceptButtonBar autoAcceptButtonBar = containerView.getRoot().findViewById(R.id.auto_accept_button_bar_declaration);
    TopPanel topPanel = containerView.topPanel;

    // The holder gets direct references to five child views of the container; the binding itself
    // is not kept.
    return new MainContainerHolder(pageDisplayer, menuView, flashOverspeed, autoAcceptButtonBar,topPanel);
  }

  public ViewHolder createMenuView(LayoutInflater inflater, ViewGroup parent, Expandable expandable, MenuViewModel menuViewModel) {
    ListBinding view = DataBindingUtil.inflate(inflater, R.layout.menu_view_mobile, parent, true);
    UnlockPartnerService unlockPartnerService = KoinJavaComponent.get(UnlockPartnerService.class);
    view.setViewModel(themeResources);
    // Partner status is read once here and fixed in the item binder, so later account changes do
    // not reach this menu.
    view.setListModel(new MenuItemBinder(themeResources,unlockPartnerService.isPartnerAccount()));
    // The cast requires the Expandable to be a MenuModel.
    view.setListState((MenuModel) expandable);
    view.setItemState(menuViewModel);
    return new ViewHolder(view.getRoot());
  }

  public PanelViewItem createSpeedLimitItem(LayoutInflater inflater, ViewGroup parent, LifecycleOwner owner) {
    SpeedLimitSignBinding view = DataBindingUtil.inflate(inflater, R.layout.speed_limit_declaration_item_mobile, parent, false);
    view.setThemeResources(themeResources);
    view.setLifecycleOwner(owner);
    // Inflated detached; RootViewHolder receives the whole binding, not only its root view.
    return new RootViewHolder(view);
  }


}
