/*
 * Assembles the main screen's MainContainerViewModel from the application's service repository and
 * the activity. It reuses the alert global panel view model held by the activity's
 * AlertGlobalPanelAndroidViewModel when there is one, and otherwise builds a fresh one. It then
 * creates the declaration, alert confirmation, server message, mute and menu view models and
 * passes them all to the constructor. As a side effect it gives the pages controller a menu
 * callback built from the filter menu created here.
 */
package com.fenlerix.android.n3.view.component;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

import com.fenlerix.android.configuration.ServiceRepository;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper;
import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelAndroidViewModel;
import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel;
import com.fenlerix.android.icoyote.view.map.MainContainerViewModel;
import com.fenlerix.android.jump.activity.ActivityHelper;
import com.fenlerix.android.jump.view.component.MenuActions;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.android.viewModels.menu.AutomotiveFilterListMenuViewModel;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.DefaultAlertPanelTunnelModeController;
import com.fenlerix.androidCommons.viewModel.alerting.familyAdapter.DefaultAlertFamilyAdapterFactory;
import com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel;
import com.fenlerix.androidCommons.viewModel.menu.StaticListMenuViewModel;
import com.fenlerix.androidCommons.viewModel.message.ServerMessageViewModel;
import com.fenlerix.coyote.model.battery.BatteryStatusModel;
import com.fenlerix.coyote.services.TimeService;
import com.fenlerix.coyote.services.alerting.AlertingService;
import com.fenlerix.coyote.services.alerting.MutingAlertingService;
import com.fenlerix.coyote.services.battery.BatteryService;
import com.fenlerix.coyote.services.declaration.DrasaTroService;
import com.fenlerix.coyote.services.freemium.FreemiumService;
import com.fenlerix.coyote.services.location.LocationService;
import com.fenlerix.coyote.services.message.ServerMessageService;
import com.fenlerix.coyote.services.tasks.DelayedTaskService;

public class MainContainerViewModelFactory {
    /**
     * @see MainPagesController
     */
    public static MainContainerViewModel create(ICoyoteNewApplication application, FragmentActivity activity, MainPagesController pagesController) {

        ServiceRepository serviceRepository = application.getServiceRepository();
        AlertingService alertingService = serviceRepository.getService(AlertingService.class);

        LocationService locationService = serviceRepository.getService(LocationService.class);

        // ViewModelProviders scopes the Android view model to the activity, but the panel view
        // model it holds can still be null, which the check below handles.
        AlertGlobalPanelViewModel alertGlobalPanelViewModel = ViewModelProviders.of(activity).get(AlertGlobalPanelAndroidViewModel.class).getAlertGlobalPanelViewModel();
        DefaultAlertPanelTunnelModeController alertPanelTunnelModeController = new DefaultAlertPanelTunnelModeController(locationService);
        MutingAlertingService mutingAlertingService = serviceRepository.getService(MutingAlertingService.class);
        // The mute view model is built before the null check because both a newly built global
        // panel and the returned container use it.
        AlertMuteViewModel alertMuteViewModel = new AlertMuteViewModel(mutingAlertingService);

        // Only when the holder has no panel is a new alert container and global panel built from
        // the alerting and location services.
        if (alertGlobalPanelViewModel == null) {
            final AlertContainerViewModel alertPanelViewModel = new AlertContainerViewModel(alertingService,alertPanelTunnelModeController, new DefaultAlertFamilyAdapterFactory());

            AlertGlobalPanelViewModel alertGlobalPanelViewModelCreated = new AlertGlobalPanelViewModel(alertPanelViewModel,alertMuteViewModel, new AlertDisplayHelper(application.getResources()));
            alertGlobalPanelViewModel = alertGlobalPanelViewModelCreated;
        }

        // The same DrasaTroService instance goes to DrasaTroViewModel and to the container itself.
        DrasaTroService declarationService = serviceRepository.getService(DrasaTroService.class);
        DrasaTroViewModel drasaTroViewModel = new DrasaTroViewModel(declarationService);
        DelayedTaskService delayedTaskService = serviceRepository.getService(DelayedTaskService.class);
        TimeService timeService = serviceRepository.getService(TimeService.class);

        AlertConfirmationPanelViewModel alertConfirmationPanelViewModel = new AlertConfirmationPanelViewModel(alertingService, delayedTaskService, timeService);

        ServerMessageService serverMessageService = serviceRepository.getService(ServerMessageService.class);
        // This lambda runs when the server message view model shows a message. It builds a
        // non-persistent MESSAGE dialog with the message content and a main button that runs the
        // supplied action. The dialog and async services are looked up when the lambda runs, not
        // when it is created.
        ServerMessageViewModel serverMessageViewModel = new ServerMessageViewModel(serverMessageService, (message,action) -> {
            DialogBuilder topMessageBuilder = serviceRepository.getService(DialogService.class).createBuilder();
            topMessageBuilder.setType(DialogType.MESSAGE).setPersistent(false).setMessageText(message.getContent()).addMainButtonWithAction("validate_button", action).applyDefaultStyle();
            serviceRepository.getService(AsyncActivityOperationService.class).showDialog(topMessageBuilder.build());
        });
        FreemiumService freemiumService = serviceRepository.getService(FreemiumService.class);

        // The battery status model is fetched once here and given to the static menu.
        BatteryStatusModel batteryStatus = serviceRepository.getService(BatteryService.class).getBatteryStatus();

        MenuActions menuActions = new MenuActions(serviceRepository.getService(ActivityHelper.class), application);

        // The menu groups come from the application's menu configuration, built with the menu
        // actions, the pages controller and the resources.
        StaticListMenuViewModel menuViewModel = new StaticListMenuViewModel(batteryStatus,
                application.getMenuConfigurationProvider().getMenuConfiguration(application).buildMenuGroups(menuActions, pagesController, application.getResources()));
        // The filter menu wraps the static menu just built.
        AutomotiveFilterListMenuViewModel filterMenuViewModel = new AutomotiveFilterListMenuViewModel(menuViewModel, application);

        // The pages controller's menu callback is given the filter menu built here.
        pagesController.setMenuCallback(new s(filterMenuViewModel));

        // Only the freshly built or reused view models and the declaration and freemium services
        // reach the container. Nothing else built here is kept.
        return new MainContainerViewModel( alertGlobalPanelViewModel,  drasaTroViewModel,  alertConfirmationPanelViewModel, declarationService, serverMessageViewModel, alertMuteViewModel,freemiumService,filterMenuViewModel);

    }
}
