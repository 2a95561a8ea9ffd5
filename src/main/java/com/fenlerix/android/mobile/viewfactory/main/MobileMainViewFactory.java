/*
 * Creates the mobile views for the main guidance screen by inflating a data-binding layout and
 * setting the shared theme plus the view models the caller supplies. The main container replaces
 * the activity content. The alert confirmation panel, scout info, menu and speed panel are
 * attached directly into their container. The page, alert item and confirmation item views come
 * back detached for the caller to place. Some results are wrapper views that keep the binding so
 * later calls can update it, while the scout info and speed panel bindings are only attached and
 * never returned.
 */
package com.fenlerix.android.mobile.viewfactory.main;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.databinding.MainAlertConfirmationPanelMobileBinding;
import com.fenlerix.android.databinding.MainDrasaTroConfirmationItemMobileBinding;
import com.fenlerix.android.databinding.MainDrasaTroItemMobileBinding;
import com.fenlerix.android.databinding.MainDrasaTroPageItemMobileBinding;
import com.fenlerix.android.databinding.MainContainerMobileBinding;
import com.fenlerix.android.databinding.MainExpertScoutInfoMobileBinding;
import com.fenlerix.android.databinding.MainExpertSpeedPanelMobileBinding;
import com.fenlerix.android.databinding.MenuViewMobileBinding;
import com.fenlerix.android.jump.view.component.scout.ScoutArcProgressSettings;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.menu.MenuItemViewProvider;
import com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel;
import com.fenlerix.android.n3.view.component.MainContainerViewModel;
import com.fenlerix.android.view.DrasaTroPagerViewModel;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.android.viewfactory.main.AlertConfirmationPanelView;
import com.fenlerix.android.viewfactory.main.DrasaTroPageView;
import com.fenlerix.android.viewfactory.main.MainViewFactory;
import com.fenlerix.android.viewfactory.main.menu.ViewFactoryMenuView;
import com.fenlerix.android.viewmodels.speed.AnimationProvider;
import com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel;
import com.fenlerix.android.viewmodels.speedpanel.SpeedlimitUpdateDisplayViewModel;
import com.fenlerix.androidCommons.view.component.scout.ScoutDisplayInfoSettings;
import com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel;
import com.fenlerix.androidCommons.viewModel.declaration.UserEventAlertViewModel;
import com.fenlerix.androidCommons.viewModel.menu.ListMenuViewModel;
import com.fenlerix.androidCommons.viewModel.menu.MenuViewModel;
import com.fenlerix.androidCommons.viewModel.scout.ScoutInformationViewModel;
import com.fenlerix.audio.services.FileSoundService;
import com.fenlerix.audio.volume.VolumeViewModel;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService;
import com.fenlerix.navigation.viewmodels.maincontainer.MapMainContainerViewModel;
import com.fenlerix.navigation.viewmodels.jalvenor.JalveNorViewModel;
import com.fenlerix.navigation.views.bar.GuidanceBarViewModel;
import com.fenlerix.navigation.views.maincontainer.GuidanceMainContainerView;
import com.fenlerix.utils.commons.Distance;

import java.util.List;

public class MobileMainViewFactory implements MainViewFactory {

    /**
     * One theme instance shared by every binding this factory creates, so all main-screen views
     * follow the same theme.
     */
    private final MobileThemeViewModel themeViewModel;

    public MobileMainViewFactory(MobileThemeViewModel themeViewModel) {
        this.themeViewModel = themeViewModel;
    }

    @Override
    public AlertConfirmationPanelView createAlertConfirmationPanelView(LayoutInflater inflater, LifecycleOwner lifecycleOwner, ViewGroup container) {
        // Attached immediately. The panel and acknowledger view models are not set here; they are
        // set later through MobileAlertConfirmationPanelView.bindViewModel.
        MainAlertConfirmationPanelMobileBinding binding = DataBindingUtil.inflate(inflater, R.layout.main_alert_confirmation_panel_mobile, container, true);

        binding.setTheme(themeViewModel);
        // A lifecycle owner lets the binding observe any LiveData used in the layout, and the
        // observation stops when the owner is destroyed.
        binding.setLifecycleOwner(lifecycleOwner);

        // Services come from the application's repository. Both casts throw ClassCastException if
        // the application or the repository is of another type.
        CoyoteApplication application = (CoyoteApplication) container.getContext().getApplicationContext();
        MutableServiceRepository serviceRepository = (MutableServiceRepository) application.getServiceRepository();
        DelayedTaskService delayedTaskService = serviceRepository.get(DelayedTaskService.class);
        FileSoundService fileSoundService = serviceRepository.get(FileSoundService.class);

        return new MobileAlertConfirmationPanelView(binding, delayedTaskService, fileSoundService);
    }

    @Override
    public DrasaTroPageView createDrasaTroPageView(LayoutInflater layoutInflater, ViewGroup container, DrasaTroViewModel drasaTroViewModel, List<UserEventAlertViewModel> userEventAlertViewModels) {
        // Left detached; the caller adds the root exposed by the returned page view.
        MainDrasaTroPageItemMobileBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.main_alert_declaration_page_item_mobile, container, false);

        binding.setThemeViewModel(themeViewModel);
        binding.setDeclarationViewModel(drasaTroViewModel);
        // Initial list only; MobileDrasaTroPageView.setAlerts replaces it later.
        binding.setUserEventAlerts(userEventAlertViewModels);
        return new MobileDrasaTroPageView(binding);
    }

    @Override
    public ViewGroup createUserEventAlertView(LayoutInflater inflater, ViewGroup container, DrasaTroViewModel drasaTroViewModel, UserEventAlertViewModel userEventAlertViewModel, LifecycleOwner lifecycleOwner) {
        // Detached, so the caller places the returned root. Unlike the page, this binding is not
        // kept, so its models cannot be swapped later and a new view must be created instead.
        MainDrasaTroItemMobileBinding binding = DataBindingUtil.inflate(inflater, R.layout.main_alert_declaration_item_mobile, container, false);

        binding.setAlertViewModel(drasaTroViewModel);
        binding.setThemeViewModel(themeViewModel);
        binding.setUserEventViewModel(userEventAlertViewModel);
        binding.setLifecycleOwner(lifecycleOwner);
        return (ViewGroup) binding.getRoot();
    }

    @Override
    public void bindScoutInformation(LayoutInflater inflater, ViewGroup container, ScoutInformationViewModel scoutInformationViewModel) {
        // Settings are rebuilt on every call with the same fixed values, so each scout view gets
        // its own instances.
        ScoutDisplayInfoSettings displaySettingsBean = new ScoutDisplayInfoSettings(
                30,
                Distance.fromKilometers(15),
                50,
                25
        );

        // The two arc settings share their first three values and differ only in the last two.
        ScoutArcProgressSettings arcProgressSettingsBean = new ScoutArcProgressSettings(0, 25, 50, 154, 219);
        ScoutArcProgressSettings alertArcProgressSettingsBean = new ScoutArcProgressSettings(0, 25, 50, 33, -43);

        // Attached to container and not returned; after this call the view is driven only by the
        // models bound below.
        MainExpertScoutInfoMobileBinding binding = DataBindingUtil.inflate(inflater, R.layout.main_expert_scout_info_mobile, container, true);

        binding.setInformationViewModel(scoutInformationViewModel);
        binding.setThemeViewModel(themeViewModel);
        binding.setDisplayInfoSettings(displaySettingsBean);
        binding.setSpeedArcSettings(arcProgressSettingsBean);
        binding.setAlertArcSettings(alertArcProgressSettingsBean);
    }

    @Override
    public ViewFactoryMenuView createMenuView(LayoutInflater inflater, ViewGroup container, MenuViewModel menuViewModel, VolumeViewModel volumeViewModel) {
        MenuViewMobileBinding binding = DataBindingUtil.inflate(inflater, R.layout.menu_view_mobile, container, true);

        binding.setThemeViewModel(themeViewModel);
        // Each menu gets a new item view provider built from the same theme.
        binding.setItemViewProvider(new MenuItemViewProvider(themeViewModel));
        // The cast requires menuViewModel to be a ListMenuViewModel; any other implementation
        // throws ClassCastException.
        binding.setListMenuViewModel((ListMenuViewModel) menuViewModel);
        binding.setVolumeViewModel(volumeViewModel);

        return new ViewFactoryMenuView(binding.getRoot());
    }

    @Override
    public ViewGroup createDrasaTroContainer(LayoutInflater inflater, ViewGroup container, DrasaTroViewModel drasaTroViewModel, LifecycleOwner lifecycleOwner, boolean displayAlertName) {
        // Detached like the alert item. The binding is not kept, so the showDetails value set
        // below stays fixed for this view.
        MainDrasaTroConfirmationItemMobileBinding binding = DataBindingUtil.inflate(inflater, R.layout.main_alert_declaration_confirmation_item_mobile, container, false);

        binding.setThemeViewModel(themeViewModel);
        binding.setDeclarationViewModel(drasaTroViewModel);
        binding.setShowDetails(displayAlertName);
        binding.setLifecycleOwner(lifecycleOwner);

        return (ViewGroup) binding.getRoot();
    }

    @Override
    public void bindSpeedPanel(LayoutInflater inflater, ViewGroup container, SpeedPanelViewModel speedPanelViewModel, SpeedlimitUpdateDisplayViewModel speedlimitUpdateDisplayViewModel, AnimationProvider animationProvider) {
        // Attached and not returned, like the scout info; the speed panel, speed limit update and
        // theme models are each set once.
        MainExpertSpeedPanelMobileBinding binding = DataBindingUtil.inflate(inflater, R.layout.main_expert_speed_panel_mobile, container, true);

        binding.setSpeedPanelViewModel(speedPanelViewModel);
        binding.setMobileThemeViewModel(themeViewModel);
        binding.setSpeedlimitUpdateDisplayViewModel(speedlimitUpdateDisplayViewModel);
    }

    public GuidanceMainContainerView createMainContainerView(Activity activity,
                                       MainContainerViewModel mainContainerViewModel,
                                       DrasaTroPagerViewModel drasaTroPagerViewModel,
                                       GuidanceBarViewModel guidanceBarViewModel,
                                       JalveNorViewModel jalveNorViewModel,
                                       MainPagesController mainPagesController,
                                       TopBarStateViewModel topBarStateViewModel,
                                       LifecycleOwner lifecycleOwner) {
        // Replaces the activity's current content view with the main container layout.
        MainContainerMobileBinding binding = DataBindingUtil.setContentView(activity, R.layout.main_container_mobile);
        binding.setMobileThemeViewModel(themeViewModel);

        // mainContainerViewModel must be a MapMainContainerViewModel, or the cast throws. The same
        // object also supplies the alert confirmation panel model set below.
        binding.setMapMainContainerViewModel((MapMainContainerViewModel) mainContainerViewModel);
        binding.setDrasaTroPagerViewModel(drasaTroPagerViewModel);
        binding.setTopBarStateViewModel(topBarStateViewModel);
        binding.setGuidanceBarViewModel(guidanceBarViewModel);
        binding.setMainPagesController(mainPagesController);
        binding.setJalveNorViewModel(jalveNorViewModel);
        binding.setAlertConfirmationPanelViewModel(mainContainerViewModel.getAlertConfirmationPanelViewModel());
        binding.setLifecycleOwner(lifecycleOwner);

        // The auto-accept bar is looked up by id rather than through a binding field, so it is
        // null if the layout holds no view with that id.
        return new GuidanceMainContainerView((ViewGroup)binding.getRoot(),
                binding.pageDisplayer,
                binding.listMenuView,
                binding.flashOverspeed,
                binding.getRoot().findViewById(R.id.auto_accept_button_bar_declaration),
                binding.topPanel);
    }

}
