/*
 * Bindable view model for an alert panel that exposes up to three alerts taken from a display
 * configuration. The constructor subscribes to the panel service's configuration stream on the
 * computation scheduler. Each configuration rebuilds the alert view models, one per option id the
 * catalog knows, and marks the one whose id equals the configuration title as selected. Navigation
 * turns a position into an option id and passes it to the panel service. Shared state is guarded
 * by synchronizing on the instance, and dispose ends both subscriptions and the confirmation
 * controller.
 */
package com.fenlerix.androidCommons.viewModel.alerting;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import alertmodel.VigilanceArea;
import alertmodel.VigilanceAreaCatalog;
import app.alerts.profile.AlertProfileRepository;
import app.settings.group.SettingsGroupProvider;
import com.fenlerix.android.settings.repository.AlertSettingsRepository;
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader;
import com.fenlerix.coyote.services.alerting.AlertDisplayConfiguration;
import com.fenlerix.coyote.services.alerting.AlertPanelService;
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService;
import country.CountryCodeProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public class AlertContainerViewModel extends BaseObservable {
    private final AlertPanelService alertPanelService;
    private final VigilanceAreaCatalog alertingFacade;
    private final SpeedLimitService speedLimitService;
    private final AlertProfileRepository displayProfileRepository;
    private final ImageLoader imageLoadingFactory;
    /**
     * Passed to every alert view model built here and disposed together with this model.
     */
    private final AlertConfirmationController tunnelModeController;
    private final CountryCodeProvider countryService;
    private final SettingsGroupProvider authorizationProfileRepository;
    /**
     * Kept so dispose can end the configuration subscription.
     */
    private final Disposable alertSubscription;
    private final Disposable settingsSubscription;

    /**
     * Rebuilt on each configuration, in option order, leaving out ids the catalog does not return.
     */
    private List<AlertViewModel> alerts = new ArrayList<>();

    /**
     * Stays null when no surviving option id equals the configuration title.
     */
    private AlertViewModel selectedAlert;
    /**
     * Set only by applyConfiguration; the navigation methods read its option list and title.
     */
    private AlertDisplayConfiguration configuration;

    public AlertContainerViewModel(AlertPanelService alertPanelService,
                                   VigilanceAreaCatalog alertingFacade,
                                   AlertSettingsRepository settingsService,
                                   AlertConfirmationController tunnelModeController,
                                   CountryCodeProvider countryService,
                                   AlertProfileRepository displayProfileRepository,
                                   SettingsGroupProvider authorizationProfileRepository,
                                   ImageLoader imageLoadingFactory,
                                   SpeedLimitService speedLimitService) {
        this.alertPanelService = alertPanelService;
        this.alertingFacade = alertingFacade;
        this.speedLimitService = speedLimitService;
        this.tunnelModeController = tunnelModeController;
        this.countryService = countryService;
        this.displayProfileRepository = displayProfileRepository;
        this.authorizationProfileRepository = authorizationProfileRepository;
        this.imageLoadingFactory = imageLoadingFactory;

        String mode = settingsService.getAlertSettings().getConfigAlertDisplayMode().get();
        boolean hasVertical = mode != null && "name_and_dashboard".equals(mode);

        //we observe the currently displayed alert configuration
        alertSubscription = alertPanelService.getConfigurationObservable().
                observeOn(Schedulers.computation()).
                subscribe(displayConfiguration -> applyConfiguration(this, displayConfiguration));

        // Any change to the display mode setting notifies every bindable property to refresh.
        settingsSubscription = settingsService.getAlertSettings().getConfigAlertDisplayMode().observeValue().subscribe(displayMode -> notifyChange());
    }

    /**
     * Shows the alert at a specific position
     */
    private void showAlertAt(int index) {
        synchronized (this) {
            // Out-of-range positions do nothing; with three options, index 3 or -1 returns at
            // once.
            if(index < 0 || index >= configuration.getOptions().size())
                return;

            // The position indexes the configuration's options, not the alerts list. The two
            // differ when an option id was missing from the catalog.
            String id = configuration.getOptions().get(index);
            alertPanelService.dismissAlert(id);
        }
    }


    /**
     * Runs on a computation thread for each configuration. The whole list is replaced under the
     * instance lock, and the change notification is sent only after the lock is released.
     */
    public static void applyConfiguration(AlertContainerViewModel model, AlertDisplayConfiguration configuration) {
        synchronized (model) {
            model.configuration = configuration;

            // Old view models are disposed before the list is cleared and dropped.
            for (AlertViewModel vm : model.alerts) {
                vm.dispose();
            }

            model.alerts.clear();
            model.selectedAlert = null;

            //add the options
            for (String id : configuration.getOptions()) {
                // Ids the catalog does not resolve produce no view model, which shortens the list.
                VigilanceArea alert = model.alertingFacade.getById(id);

                // if the alert cannot be found, skip it
                if(alert != null) {
                    // With options [a, b, c] and title b, only the second view model is flagged
                    // and kept as selected.
                    boolean isSelected = configuration.getTitle().equals(id);
                    AlertViewModel vm = new AlertViewModel(
                            alert,
                            isSelected,
                            model.tunnelModeController,
                            model.countryService,
                            model.imageLoadingFactory,
                            model.displayProfileRepository,
                            model.authorizationProfileRepository,
                            model.alertingFacade,
                            model.speedLimitService);

                    model.alerts.add(vm);
                    if (isSelected) model.selectedAlert = vm;
                }
            }
        }

        // A single notification covers every bindable property, since the list, the count and the
        // selection may all have changed.
        model.notifyChange();
    }

    /**
     * Returns -1 when the title is empty or is not among the options, since indexOf gives -1 then.
     */
    private int getCurrentIndex() {
        synchronized (this) {
            String id = configuration.getTitle();
            if (id.isEmpty())
                return -1;

            return configuration.getOptions().indexOf(id);
        }
    }

    public void showAlert(int position) {
        showAlertAt(position);
    }

    public void hidePanel() {
        alertPanelService.hideAll();
    }

    public void showNextAlert() {
        int index =  getCurrentIndex();
        // Without a current alert there is no next one; from index 1 it moves to index 2.
        if(index == -1)
            return;

        showAlertAt(index + 1);
    }

    public void showPreviousAlert() {
        int index =  getCurrentIndex();
        // No -1 check is needed here. A current index of -1 gives -2 and index 0 gives -1, and
        // showAlertAt rejects both.
        showAlertAt(index - 1);
    }

    public void dispose() {
        alertSubscription.dispose();

        // The controller is shared with every alert view model but is disposed only here.
        tunnelModeController.dispose();

        settingsSubscription.dispose();
    }

    @Bindable
    public AlertViewModel getFirstAlert() {
        synchronized (this) {
            return hasFirstAlert() ? alerts.get(0) : null;
        }
    }

    @Bindable
    public AlertViewModel getSecondAlert() {
        synchronized (this) {
            return hasSecondAlert() ? alerts.get(1) : null;
        }
    }

    @Bindable
    public AlertViewModel getThirdAlert() {
        synchronized (this) {
            return hasThirdAlert() ? alerts.get(2) : null;
        }
    }

    @Bindable
    public int getVisibleAlertCount() {
        synchronized (this) {
            // The panel shows at most three alerts, so five alerts give 3 and an empty list gives
            // 0.
            return Math.min(alerts.size(), 3);
        }
    }

    public List<AlertViewModel> getVisibleAlerts() {
        synchronized (this) {
            // The nested synchronized call re-enters the monitor this thread already holds.
            int count = getVisibleAlertCount();
            if(count == 0)
                return Collections.emptyList();

            List<AlertViewModel> list = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                // Copies the visible prefix into a new list, so callers cannot change the internal
                // list through it.
                list.add(alerts.get(i));
            }

            return list;
        }
    }


    @Bindable
    public boolean hasFirstAlert() {
        // These read the size directly; the getters in this class call them while holding the
        // lock.
        return alerts.size() > 0;
    }

    @Bindable
    public boolean hasSecondAlert() {
        return alerts.size() > 1;
    }

    @Bindable
    public boolean hasThirdAlert() {
        return alerts.size() > 2;
    }

    @Bindable
    public boolean hasSelectedAlert() {
        synchronized (this) {
            // True exactly when the last applied configuration's title matched a resolvable
            // option.
            return getSelectedAlert() != null;
        }
    }

    @Bindable
    public AlertViewModel getSelectedAlert() {
        synchronized (this) {
            return selectedAlert;
        }
    }
}
