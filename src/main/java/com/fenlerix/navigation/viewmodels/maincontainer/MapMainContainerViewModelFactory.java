/*
 * Builds the map screen's container view model by fetching services from the application's service
 * repository, wiring them into the alert, manual declaration, server message, blocking message and
 * menu view models, and passing those to MapMainContainerViewModel. Subclasses supply only the
 * alert confirmation panel, through createAlertConfirmationPanel, which create calls once per
 * call. One menu view model instance is shared by the main pages listener, the blocking message
 * adapter and the container itself. Each create call builds new view models, apart from the
 * Android view model kept in the activity's store.
 */
package com.fenlerix.navigation.viewmodels.maincontainer;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper;
import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelAndroidViewModel;
import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel;
import com.fenlerix.android.jump.view.component.menu.MenuActions;
import com.fenlerix.android.jump.view.component.menu.MenuActionsFactory;
import com.fenlerix.android.n3.view.component.MainContainerViewModel;
import com.fenlerix.android.settings.repository.AlertSettingsRepository;
import com.fenlerix.android.settings.repository.SettingsConfiguration;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.android.viewmodels.MainContainerViewModelFactory;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.services.country.CountryService;
import com.fenlerix.androidCommons.services.imagehandling.FallbackAwareImageLoadingFactory;
import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingFactory;
import com.fenlerix.androidCommons.services.shutdown.ShutdownService;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.DefaultAlertPanelTunnelModeController;
import com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel;
import com.fenlerix.androidCommons.viewModel.menu.StaticListMenuViewModel;
import com.fenlerix.androidCommons.viewModel.message.BlockingMessageViewModel;
import com.fenlerix.androidCommons.viewModel.message.ServerMessageViewModel;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateService;
import com.fenlerix.coyote.services.alerting.AlertPanelService;
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService;
import com.fenlerix.coyote.services.alerting.AlertingFacade;
import com.fenlerix.coyote.services.alerting.MutingAlertingService;
import com.fenlerix.coyote.services.alertingprofile.authorization.AlertAuthorizationProfileRepository;
import com.fenlerix.coyote.services.alertingprofile.display.AlertDisplayProfileRepository;
import com.fenlerix.coyote.services.battery.BatteryService;
import com.fenlerix.coyote.services.declaration.DrasaTroService;
import com.fenlerix.coyote.services.freemium.FreemiumService;
import com.fenlerix.coyote.services.location.LocationService;
import com.fenlerix.coyote.services.message.ServerMessageService;
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService;
import com.fenlerix.coyote.services.tracking.TrackingService;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService;

import blockingmessage.BlockingMessageMenuAdapter;

import servermessage.ReverseGeocodeCallback;

import mapcontainer.MainPagesMenuListener;

/**
 * Factory for map activity view models.
 */
public abstract class MapMainContainerViewModelFactory implements MainContainerViewModelFactory {

    /**
     * Called once per create call to produce the MenuActions that the application's menu factory
     * turns into menu entries.
     */
    private final MenuActionsFactory menuActionsFactory;

    public MapMainContainerViewModelFactory(MenuActionsFactory menuActionsFactory) {
        this.menuActionsFactory = menuActionsFactory;
    }

    @Override
    public MainContainerViewModel create(ICoyoteNewApplication context, FragmentActivity activity, MainPagesController mainPagesController) {
        // The cast assumes the application hands out a MutableServiceRepository; any other
        // repository type makes this line throw ClassCastException before anything is built.
        MutableServiceRepository serviceRepository = (MutableServiceRepository) context.getServiceRepository();
        LocationService locationService = serviceRepository.get(LocationService.class);
        // The returned instance is discarded; the get call only makes sure an
        // AlertGlobalPanelAndroidViewModel exists in the activity's ViewModelStore, creating it
        // with the default factory the first time and returning the stored one on later calls.
        new ViewModelProvider(activity.getViewModelStore(),activity.getDefaultViewModelProviderFactory()).get(AlertGlobalPanelAndroidViewModel.class);
        DefaultAlertPanelTunnelModeController tunnelModeController = new DefaultAlertPanelTunnelModeController(locationService);
        MutingAlertingService mutingAlertingService = serviceRepository.get(MutingAlertingService.class);
        TrackingService trackingService = serviceRepository.get(TrackingService.class);

        AlertMuteViewModel alertMuteViewModel = new AlertMuteViewModel(mutingAlertingService, trackingService);
        ImageLoadingFactory imageLoadingFactory = serviceRepository.get(FallbackAwareImageLoadingFactory.class);
        CountryService serverCountryService = serviceRepository.get(CountryService.class);
        AlertPanelService alertPanelService = serviceRepository.get(AlertPanelService.class);
        AlertDisplayProfileRepository alertDisplayProfileRepository = serviceRepository.get(AlertDisplayProfileRepository.class);
        AlertAuthorizationProfileRepository alertAuthorizationProfileRepository = serviceRepository.get(AlertAuthorizationProfileRepository.class);
        SpeedLimitService speedLimitService = serviceRepository.get(SpeedLimitService.class);
        AlertingFacade alertingFacade = serviceRepository.get(AlertingFacade.class);
        // Alert settings are not looked up directly but read from the SettingsConfiguration
        // service.
        AlertSettingsRepository settingsRepository = serviceRepository.get(SettingsConfiguration.class).getAlertSettings();
        // The container view model receives the tunnel mode controller built above from the
        // location service, along with the fetched alerting, profile, image loading and speed
        // limit services.
        AlertContainerViewModel containerViewModel = new AlertContainerViewModel(
            alertPanelService,
            alertingFacade,
            settingsRepository,
            tunnelModeController,
            serverCountryService,
            alertDisplayProfileRepository,
            alertAuthorizationProfileRepository,
            imageLoadingFactory,
            speedLimitService
        );
        // The global panel combines the container with the same AlertMuteViewModel that is also
        // passed on to MapMainContainerViewModel, so both refer to one mute state.
        AlertGlobalPanelViewModel alertGlobalPanelViewModel = new AlertGlobalPanelViewModel(containerViewModel, alertMuteViewModel, new AlertDisplayHelper(context.getResources()));
        DrasaTroService drasaTroService = serviceRepository.get(DrasaTroService.class);
        DrasaTroViewModel drasaTroViewModel = new DrasaTroViewModel(drasaTroService, imageLoadingFactory);
        DelayedTaskService delayedTaskService = serviceRepository.get(DelayedTaskService.class);

        // The subclass receives the repository as a plain ServiceRepository, plus the confirmation
        // service, the delayed task service and the image loading factory already fetched here.
        AlertConfirmationPanelViewModel alertConfirmationPanelViewModel = createAlertConfirmationPanel(serviceRepository, serviceRepository.get(AlertingConfirmationService.class), delayedTaskService, imageLoadingFactory);

        ServerMessageService serverMessageService = serviceRepository.get(ServerMessageService.class);
        ShutdownService shutdownService = serviceRepository.get(ShutdownService.class);

        // The reverse geocode callback receives this factory and the repository.
        ServerMessageViewModel serverMessageViewModel = new ServerMessageViewModel(serverMessageService, new ReverseGeocodeCallback(this, serviceRepository));

        FreemiumService freemiumService = serviceRepository.get(FreemiumService.class);

        MenuActions menuActions = menuActionsFactory.create();
        // The menu entries come from the factory that the application's menu factory provider
        // returns for this context, built from the new actions, the pages controller and the
        // resources; the battery service is passed alongside them.
        StaticListMenuViewModel menuViewModel = new StaticListMenuViewModel(serviceRepository.get(BatteryService.class), context.getMenuFactoryProvider().getMenuFactory(context).createMenu(menuActions, mainPagesController, context.getResources()));

        // The listener is added to the controller passed into create and holds the same menu view
        // model that the container receives.
        mainPagesController.addListener(new MainPagesMenuListener(menuViewModel));

        // The blocking message view model sees the menu only through an adapter;
        // MapMainContainerViewModel additionally calls updateTimeout on it whenever the menu's
        // shown state changes.
        BlockingMessageViewModel blockingMessageViewModel = new BlockingMessageViewModel(serverMessageService, delayedTaskService, shutdownService, new BlockingMessageMenuAdapter(menuViewModel));

        NavigationStateService stateService = serviceRepository.get(NavigationStateService.class);

        // The arguments follow the constructor's parameter order, which differs from the order of
        // the view model fields. The constructor registers the menu before the declaration view
        // model as a closable panel, so a back press closes an open menu first.
        return new MapMainContainerViewModel(
                alertGlobalPanelViewModel,
                drasaTroViewModel,
                alertConfirmationPanelViewModel,
                drasaTroService,
                serverMessageViewModel,
                blockingMessageViewModel,
                alertMuteViewModel,
                freemiumService,
                menuViewModel,
                stateService);
    }

    /**
     * Subclass hook that must return a non-null panel, because MapMainContainerViewModel calls
     * dispose on it and exposes it through its getter.
     */
    @NonNull
    protected abstract AlertConfirmationPanelViewModel createAlertConfirmationPanel(ServiceRepository serviceRepository, AlertingConfirmationService alertingConfirmationService, DelayedTaskService delayedTaskService, ImageLoadingFactory imageLoadingFactory);
}
