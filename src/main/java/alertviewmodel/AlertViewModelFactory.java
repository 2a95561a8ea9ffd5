/*
 * Builds the alert screen model in one pass. Most services come from the Koin container, the panel
 * view models are built from them, and the finished AlertViewModel2 is returned as an AlertScreen
 * and kept in a field. Listeners are wired between the parts along the way: menu list changes and
 * page changes both feed the menu list model. The info panel gets two actions, one clearing the
 * message dialog and one closing the menu. The speed-limit model lives in an activity-scoped
 * ViewModel, so a model built by an earlier call for the same activity is reused.
 */
package alertviewmodel;

import android.content.res.Resources;

import androidx.databinding.ObservableList;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.menu2.MenuActionsFactory;
import alert.icon.DrasaTroViewModel;
import alertmodel.VigilanceAreaCatalog;
import alertmodel.VigilanceSelector;
import alertmodel.VigilanceVisibilityController;
import alerting2.AlertLayoutHelper;
import alerting2.AlertViewState;
import alerting2.SpeedLimitDeclarationViewModel;
import app.positioning.listener.PositionProvider;
import app.audio2.AlertingCore;
import battery.source.BatteryStateSource;
import country.CountryCodeProvider;
import factory.ViewModelOwner;
import feature.LocationFeatureKeys;
import freemium.FreemiumService;
import app.settings.group.SettingsGroupProvider;
import app.menu3.MenuItem2;
import app.menu3.MenuListViewModel;
import com.fenlerix.android.jump.view.component.menu.MenuActions;
import app.provider.MenuProvider;
import app.message.AutoHideViewModel;
import app.message.MessageDialogViewModel;
import app.alerting2.AlertHandler;
import app.navigation.events.NavigationStateProvider;
import app.pages.PageNavigator;
import app.position.speed.PositionService;
import app.concurrent.scheduling.TaskScheduler;
import app.maincontainer.AlertScreen;
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService;
import app.alerts.profile.AlertProfileRepository;
import tracking.TrackingService;

import org.koin.java.KoinJavaComponent;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.app.speedLimitdeclaration.services.SpeedLimitDeclarationService;
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.DefaultSpeedLimitDeclarationPanelViewModel;
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.NoOpSpeedLimitDeclarationPanelViewModel;
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;
import com.fenlerix.android.mobile.view.maincontainer.MobileMenuProvider;
import com.fenlerix.android.mobile.viewmodels.alertings.MobileAlertConfirmationPanelViewModel;
import com.fenlerix.android.securitymessage.SecurityMessageSource;
import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService;
import com.fenlerix.android.settings.repository.AlertSettingsRepository;
import com.fenlerix.android.settings.repository.GeneralSettingsRepository;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.coyote.services.alerting.MutingAlertingService;
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader;
import com.fenlerix.androidCommons.services.imagehandling.ImageLoaderService;
import com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertSwitchController;
import com.fenlerix.coyote.model.menu.MenuItemType;
import com.fenlerix.coyote.services.alerting.AlertConfirmationDisplayService;
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService;
import com.fenlerix.coyote.services.declaration.DrasaTroService;
import com.fenlerix.vocal.dialog.speechreco.alertconfirmation.service.AlertConfirmationService;

import java.util.Objects;

/**
 * 从 Koin 取得依赖，组装主界面提醒相关的各面板视图模型并生成 AlertViewModel2。
 */
public abstract class AlertViewModelFactory implements ViewModelOwner {

    /**
     * Overwritten with the newest model on every createViewModel call.
     */
    private AlertViewModel2 cachedViewModel = null;
    /**
     * Supplies the MenuActions used to build the menu items on each call.
     */
    private final MenuActionsFactory menuActionsFactory;

    public AlertViewModelFactory(MenuActionsFactory menuActionsFactory) {
        this.menuActionsFactory = menuActionsFactory;
    }

    public final AlertScreen createViewModel(ICoyoteNewApplication application, FragmentActivity activity, PageNavigator pageNavigator) {
        PositionProvider alertSwitchStore = KoinJavaComponent.get(PositionProvider.class);
        // ViewModelProvider scopes this holder to the activity, so it survives configuration
        // changes and keeps the speed-limit model that is set further down.
        SpeedLimitDeclarationViewModel speedLimitPanel = new ViewModelProvider(activity).get(SpeedLimitDeclarationViewModel.class);
        Objects.requireNonNull(speedLimitPanel);
        // The switch controller wraps the position provider and is passed only to the alert list
        // model.
        AlertSwitchController alertReloader = new AlertSwitchController(alertSwitchStore);
        VigilanceVisibilityController vigilanceTracker = KoinJavaComponent.get(VigilanceVisibilityController.class);
        TrackingService device = KoinJavaComponent.get(TrackingService.class);
        AlertingCore alertingCore = KoinJavaComponent.get(AlertingCore.class);
        AlertMuteViewModel alertingPanel = new AlertMuteViewModel(KoinJavaComponent.get(MutingAlertingService.class), KoinJavaComponent.get(com.fenlerix.coyote.services.tracking.TrackingService.class));
        // The cast expects Koin's ImageLoaderService binding to be an ImageLoader; any other type
        // throws ClassCastException here.
        ImageLoader imageLoader = (ImageLoader) KoinJavaComponent.get(ImageLoaderService.class);
        CountryCodeProvider countryCodeProvider = KoinJavaComponent.get(CountryCodeProvider.class);
        VigilanceSelector vigilancePreferences = KoinJavaComponent.get(VigilanceSelector.class);
        AlertProfileRepository freemiumService = KoinJavaComponent.get(AlertProfileRepository.class);
        SettingsGroupProvider i18n = KoinJavaComponent.get(SettingsGroupProvider.class);
        SpeedLimitService speedLimitMonitor = KoinJavaComponent.get(SpeedLimitService.class);
        VigilanceAreaCatalog alertCatalog = KoinJavaComponent.get(VigilanceAreaCatalog.class);
        AlertSettingsRepository alertSettingsRepository = KoinJavaComponent.get(SettingsRepositories.class)
                .getAlertSettingsRepository();
        // The alert list model combines vigilance selection, the area catalog, alert settings, the
        // switch controller, country code, the profile repository, settings groups, images and
        // speed limits. The presenter then pairs it with the mute panel and a layout helper built
        // on the application resources.
        AlertListViewModel alertingState = new AlertListViewModel(vigilancePreferences, alertCatalog, alertSettingsRepository, alertReloader, countryCodeProvider, freemiumService, i18n, imageLoader, speedLimitMonitor);
        AlertViewState alertPresenter = new AlertViewState(alertingState, alertingPanel, new AlertLayoutHelper(application.getResources()));
        DrasaTroService drasaTroService = KoinJavaComponent.get(DrasaTroService.class);
        DrasaTroViewModel mapController = new DrasaTroViewModel(drasaTroService, imageLoader);
        TaskScheduler taskScheduler = KoinJavaComponent.get(TaskScheduler.class);
        AlertingConfirmationService confirmationService = KoinJavaComponent.get(AlertingConfirmationService.class);
        AlertConfirmationService d2 = KoinJavaComponent.get(AlertConfirmationService.class);
        AlertConfirmationDisplayService e2 = KoinJavaComponent.get(AlertConfirmationDisplayService.class);
        TrackingService confirmationTracking = KoinJavaComponent.get(TrackingService.class);
        MobileAlertConfirmationPanelViewModel voiceConfirmation = new MobileAlertConfirmationPanelViewModel(confirmationService, e2, d2, taskScheduler, imageLoader, confirmationTracking);
        // register() runs right after construction, so the confirmation panel is active before the
        // screen model exists; AlertViewModel2.dispose later disposes it.
        voiceConfirmation.register();
        AlertHandler autoHide = KoinJavaComponent.get(AlertHandler.class);
        // The listener passed here overrides no methods.
        MessageDialogViewModel secondaryPanel = new MessageDialogViewModel(autoHide, new MessageDialogViewModel.MessageListener() { });
        FreemiumService drivingState = KoinJavaComponent.get(FreemiumService.class);
        MenuActions menuActions = menuActionsFactory.createMenuActions();
        MenuProvider menuProvider = application.getModuleFactory().getMenuProvider(application);
        Resources resources = application.getResources();
        // The cast requires the module factory to supply a MobileMenuProvider; any other provider
        // throws ClassCastException.
        ObservableList<MenuItem2<MenuItemType>> menuItems = ((MobileMenuProvider) menuProvider).getMenuItems(menuActions, pageNavigator, resources);
        MenuListViewModel menuListViewModel = new MenuListViewModel(KoinJavaComponent.get(BatteryStateSource.class), menuItems);
        // The initial items go into the constructor, and this callback passes later inserts and
        // removals to the same menu list model.
        menuItems.addOnListChangedCallback(new MenuItemsCallback(menuListViewModel));
        // Any page change collapses the menu.
        pageNavigator.addListener(new PageChangeListener(menuListViewModel));
        // The first action clears the message dialog's message; the second closes the menu list.
        AutoHideViewModel infoPanel = new AutoHideViewModel(autoHide, taskScheduler, () -> MessageDialogViewModel.clearMessage(secondaryPanel), menuListViewModel::close);
        NavigationStateProvider lifecycleObserver = KoinJavaComponent.get(NavigationStateProvider.class);
        // Null when the activity-scoped holder has not yet received a model, as on the first call
        // for this activity.
        SpeedLimitDeclarationViewModel2 speedViewModel = speedLimitPanel.getSpeedLimitViewModel();
        if (speedViewModel == null) {
            SpeedLimitDeclarationService speedLimitDeclarationService = KoinJavaComponent.get(SpeedLimitDeclarationService.class);
            SpeedLimitService speedLimitService2 = KoinJavaComponent.get(SpeedLimitService.class);
            SecurityMessageSource messageSource = KoinJavaComponent.get(SecurityMessageSource.class);
            PositionService alertPositionService = KoinJavaComponent.get(PositionService.class);
            FeatureCheckerService featureChecker = KoinJavaComponent.get(FeatureCheckerService.class);
            GeneralSettingsRepository generalSettings = KoinJavaComponent.get(SettingsRepositories.class)
                    .getGeneralSettingsRepository();
            // The feature check chooses a working panel or a no-op one, so AlertViewModel2 can
            // call the same lifecycle methods in either case.
            if (featureChecker.isFeatureAvailable(LocationFeatureKeys.SPEED_LIMIT_DECLARATION)) {
                speedViewModel = new DefaultSpeedLimitDeclarationPanelViewModel(speedLimitDeclarationService, speedLimitService2, messageSource, alertPositionService, device, generalSettings);
            } else {
                speedViewModel = new NoOpSpeedLimitDeclarationPanelViewModel();
            }
            // Storing the model in the holder is what lets the next call for this activity skip
            // this branch.
            speedLimitPanel.setSpeedLimitViewModel(speedViewModel);
        }
        // The menu list model is passed as the Expandable menu state, and through the constructor
        // it also becomes the first closeable panel.
        return cachedViewModel = new AlertViewModel2(alertPresenter, mapController, voiceConfirmation, drasaTroService, secondaryPanel, infoPanel, alertingPanel, drivingState, menuListViewModel, lifecycleObserver, device, speedViewModel);
    }
}
