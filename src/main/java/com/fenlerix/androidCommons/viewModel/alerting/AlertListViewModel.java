/*
 * Keeps a list of alert view models in step with the selection emitted by the vigilance selector.
 * It exposes up to three of them, plus the selected one, to data binding. Each emission arrives on
 * the background scheduler, replaces currentState and rebuilds models under the object's lock,
 * disposing the old entries, and then notifies bindings. The navigation methods find the selected
 * label's position in currentState and ask the selector to select a neighbour. In this class the
 * models are rebuilt only in onAlertsChanged. dispose ends both subscriptions and the confirmation
 * controller passed in.
 */
package com.fenlerix.androidCommons.viewModel.alerting;

import androidx.databinding.BaseObservable;

import com.fenlerix.android.settings.repository.AlertSettingsRepository;
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import alertmodel.VigilanceArea;
import alertmodel.VigilanceAreaCatalog;
import alertmodel.VigilanceLabels;
import alertmodel.VigilanceSelector;
import app.alerts.profile.AlertProfileRepository;
import app.settings.group.SettingsGroupProvider;
import country.CountryCodeProvider;
import io.reactivex.disposables.Disposable;
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService;
import schedulers.BackgroundExecutor;

public final class AlertListViewModel extends BaseObservable {
    private final VigilanceSelector alertService;
    private final AlertConfirmationController controller;
    /**
     * Latest emission from the selector. Its label names the selected alert, and an empty label
     * means no selection.
     */
    private VigilanceLabels currentState;
    /**
     * AlertViewModel entries built from currentState, read and replaced under the lock on this.
     * Their positions match the labels list only when every id is found in the repository.
     */
    private ArrayList models = new ArrayList();
    private final Disposable alertsSubscription;
    private final VigilanceAreaCatalog alertRepository;
    private final ImageLoader imageLoader;
    private final SettingsGroupProvider iconProvider;
    private final CountryCodeProvider settingsEvents;
    private final AlertProfileRepository styleProvider;
    private final Disposable settingsSubscription;
    /**
     * The entry whose id equals currentState's label, or null when the label is empty or its alert
     * is not in the repository.
     */
    private AlertViewModel selectedModel;
    private final SpeedLimitService timeProvider;

    public AlertListViewModel(VigilanceSelector alertingConfirmationService, VigilanceAreaCatalog alertRepository2, AlertSettingsRepository alertSettings, AlertConfirmationController alertConfirmationController, CountryCodeProvider settingsService, AlertProfileRepository styleProvider2, SettingsGroupProvider iconProvider2, ImageLoader imageLoader2, SpeedLimitService timeProvider2) {
        this.alertService = alertingConfirmationService;
        this.alertRepository = alertRepository2;
        this.timeProvider = timeProvider2;
        this.controller = alertConfirmationController;
        this.settingsEvents = settingsService;
        this.styleProvider = styleProvider2;
        this.iconProvider = iconProvider2;
        this.imageLoader = imageLoader2;
        // Rebuilds run on the background scheduler. onAlertsChanged holds the lock, so
        // synchronized getters called from bindings see either the whole old list or the whole new
        // one.
        this.alertsSubscription = alertingConfirmationService.observeSelectionChanges().observeOn(BackgroundExecutor.scheduler()).subscribe(alerts -> onAlertsChanged(this, alerts));
        // A change of the alert display mode ("name_and_dashboard" or not) makes bindings re-read
        // the whole model.
        this.settingsSubscription = alertSettings.getAlertSettings().getConfigAlertDisplayMode().observeValue().subscribe(mode -> notifyChange());
    }

    /**
     * Position of the selected label within currentState's labels. It is -1 when the label is
     * empty or, through indexOf, when the label is not in the list.
     */
    private int getSelectedIndex() {
        synchronized (this) {
            String id = this.currentState.getLabel();
            if (id.isEmpty()) {
                return -1;
            }
            return this.currentState.getLabels().indexOf(id);
        }
    }

    /**
     * Indices outside 0..size-1 are ignored, so stepping before the first label or past the last
     * does nothing. For example, with three labels, selectIndex(3) and selectIndex(-1) make no
     * call to the selector.
     */
    private void selectIndex(int index) {
        synchronized (this) {
            if (index >= 0) {
                if (index < this.currentState.getLabels().size()) {
                    this.alertService.select(this.currentState.getLabels().get(index));
                }
            }
        }
    }

    public static void onAlertsChanged(AlertListViewModel viewModel, VigilanceLabels alerts) {
        synchronized (viewModel) {
            viewModel.currentState = alerts;
            // Each old entry is disposed before the list is emptied and selectedModel is cleared,
            // so nothing from the previous emission stays reachable here.
            for (AlertViewModel model : (ArrayList<AlertViewModel>) viewModel.models) {
                model.dispose();
            }
            viewModel.models.clear();
            viewModel.selectedModel = null;
            // Labels whose alert the repository returns null for are skipped. With labels [a, b,
            // c] and b unknown, models holds entries for a and c at positions 0 and 1.
            for (String id : alerts.getLabels()) {
                VigilanceArea alert = viewModel.alertRepository.getById(id);
                if (alert != null) {
                    boolean currentAlert = alerts.getLabel().equals(id);
                    AlertViewModel avm = new AlertViewModel(alert, currentAlert, viewModel.controller, viewModel.settingsEvents, viewModel.imageLoader, viewModel.styleProvider, viewModel.iconProvider, viewModel.alertRepository, viewModel.timeProvider);
                    viewModel.models.add(avm);
                    if (currentAlert) {
                        viewModel.selectedModel = avm;
                    }
                }
            }
        }
        // Bindings are notified outside the lock, once the rebuilt list and selectedModel are both
        // in place.
        viewModel.notifyChange();
    }

    public void selectNext() {
        int index = getSelectedIndex();
        // Moves only when a selection exists. With no selection, -1 would otherwise become 0 and
        // select the first label.
        if (index != -1) {
            selectIndex(index + 1);
        }
    }

    /**
     * Disposes the controller given to the constructor as well, so a controller shared with
     * another object would be disposed for it too.
     */
    public void dispose() {
        this.alertsSubscription.dispose();
        this.controller.dispose();
        this.settingsSubscription.dispose();
    }

    /**
     * The lock is reentrant, so hasFirstAlert runs inside the same monitor and the size check and
     * get(0) see the same list.
     */
    public AlertViewModel getFirstAlert() {
        synchronized (this) {
            if (!hasFirstAlert()) {
                return null;
            }
            AlertViewModel alertViewModel = (AlertViewModel) this.models.get(0);
            return alertViewModel;
        }
    }

    /**
     * Same pattern as getFirstAlert, guarded by a size check for index 1.
     */
    public AlertViewModel getSecondAlert() {
        synchronized (this) {
            if (!hasSecondAlert()) {
                return null;
            }
            AlertViewModel alertViewModel = (AlertViewModel) this.models.get(1);
            return alertViewModel;
        }
    }

    public AlertViewModel getSelectedAlert() {
        AlertViewModel alertViewModel;
        synchronized (this) {
            alertViewModel = this.selectedModel;
        }
        return alertViewModel;
    }

    /**
     * Same pattern as getFirstAlert, guarded by a size check for index 2.
     */
    public AlertViewModel getThirdAlert() {
        synchronized (this) {
            if (!hasThirdAlert()) {
                return null;
            }
            AlertViewModel alertViewModel = (AlertViewModel) this.models.get(2);
            return alertViewModel;
        }
    }

    /**
     * Caps at three to match the first, second and third getters. Five models give 3, and one
     * model gives 1.
     */
    public int getVisibleCount() {
        int min;
        synchronized (this) {
            min = Math.min(this.models.size(), 3);
        }
        return min;
    }

    /**
     * Returns the first getVisibleCount entries in a new list, or the immutable empty list when
     * there are none. getVisibleCount re-enters the same lock.
     */
    public List<AlertViewModel> getVisibleAlerts() {
        synchronized (this) {
            int count = getVisibleCount();
            if (count == 0) {
                List<AlertViewModel> emptyList = Collections.emptyList();
                return emptyList;
            }
            ArrayList<AlertViewModel> alsb = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                alsb.add((AlertViewModel) this.models.get(i));
            }
            return alsb;
        }
    }

    /**
     * True while the selected alert is the first one, the one the big panel shows.
     */
    public boolean isLeftSelected() {
        return getSelectedIndex() == 0;
    }

    public boolean hasFirstAlert() {
        return this.models.size() > 0;
    }

    public boolean hasSecondAlert() {
        return this.models.size() > 1;
    }

    public boolean hasSelectedAlert() {
        boolean hasSelected;
        synchronized (this) {
            // getSelectedAlert re-enters the monitor already held, which Java allows.
            if (getSelectedAlert() != null) {
                hasSelected = true;
            } else {
                hasSelected = false;
            }
        }
        return hasSelected;
    }

    public boolean hasThirdAlert() {
        return this.models.size() > 2;
    }

    /**
     * Uses the same range check as selectNext and selectPrevious, so an out-of-range index is
     * silently ignored.
     */
    public void select(int index) {
        selectIndex(index);
    }

    public void selectPrevious() {
        // With the first label selected this gives -1, and with no selection it gives -2.
        // selectIndex ignores both.
        selectIndex(getSelectedIndex() - 1);
    }

    /**
     * A tap on the panel closes the displayed alerts (the selection empties).
     */
    public void activate() {
        this.alertService.clear();
    }
}
