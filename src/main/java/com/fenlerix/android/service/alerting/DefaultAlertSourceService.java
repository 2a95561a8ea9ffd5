/*
 * Keeps one current alert chosen from the catalog's current vigilance areas and tells listeners
 * when it changes, sending onAreaLeft for the old one before onAreaEntered for the new one. start
 * subscribes to the catalog's update, entered and left streams on the background scheduler and to
 * the vigilance mode setting; every emission recomputes the choice in refreshCurrentAlert. The
 * static on* and update methods are the entry points the callback classes use, sharing the
 * currentAlert field and the listener list.
 */
package com.fenlerix.android.service.alerting;

import alertmodel.VigilanceArea;
import alertmodel.VigilanceAreaCatalog;
import alertmodel.VigilanceMonitor;
import app.alerts.profile.AlertProfileRepository;
import com.fenlerix.android.settings.repository.AlertSettingsRepository;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;
import io.reactivex.disposables.Disposable;
import schedulers.BackgroundExecutor;

import java.util.Arrays;
import java.util.List;

import java8.util.Comparators;
import java8.util.Optional;
import java8.util.stream.StreamSupport;

/**
 * Default implementation for Alert source service
 */
public final class DefaultAlertSourceService implements VigilanceMonitor {
    /**
     * Subscription handles stored by start.
     */
    private Disposable locationVigilanceSubscription;
    private Disposable settingsSubscription;
    /**
     * Vigilance mode values ("1" voice, "2" beep; "0" is off) this monitor serves; see refreshCurrentAlert.
     */
    private final List<String> SUPPORTED_VERSIONS = Arrays.asList("1", "2");
    private final VigilanceAreaCatalog alertSource;
    private final AlertSettingsRepository settingsRepository;
    /**
     * Source of each area's priority weight; a lower weight wins the selection.
     */
    private final AlertProfileRepository priorityRepository;
    private final UniqueSafelyIterableArrayList listeners = new UniqueSafelyIterableArrayList<MonitorListener>();
    /**
     * Empty while no alert is current; clearCurrentAlert and updateCurrentAlert both call get() on
     * it, so they may only run while it holds a value.
     */
    private Optional<VigilanceArea> currentAlert = Optional.empty();

    public DefaultAlertSourceService(VigilanceAreaCatalog alertSource, AlertSettingsRepository settingsRepository, AlertProfileRepository priorityRepository) {
        this.alertSource = alertSource;
        this.settingsRepository = settingsRepository;
        this.priorityRepository = priorityRepository;
    }

    public static Float computePriorityWeight(DefaultAlertSourceService alertService, VigilanceArea source) {
        return alertService.priorityRepository.getAlertProfile(source.getSequenceNumber(), source.getUserRestitutionId()).getPriorityWeight();
    }

    /**
     * Called only from refreshCurrentAlert's non-empty branch, which keeps the get() safe from an
     * empty value; an equal area returns early, so listeners see no leave and re-enter for the
     * same alert.
     */
    public static void updateCurrentAlert(DefaultAlertSourceService alertService, VigilanceArea source) {
        if (source.equals(alertService.currentAlert.get())) {
            return;
        }
        alertService.clearCurrentAlert();
        alertService.notifyAlertSelected(source);
    }

    private void notifyAlertSelected(VigilanceArea source) {
        this.currentAlert = Optional.of(source);
        for (Object listener : this.listeners) {
            ((MonitorListener) listener).onAreaEntered(source);
        }
    }

    private void clearCurrentAlert() {
        // The old value is read before clearing so each listener's onAreaLeft receives the alert
        // that was current.
        VigilanceArea oldAlert = this.currentAlert.get();
        this.currentAlert = Optional.empty();
        for (Object listener : this.listeners) {
            ((MonitorListener) listener).onAreaLeft(oldAlert);
        }
    }

    @Override
    public final void addListener(MonitorListener listener) {
        // A null listener is ignored. A new listener is told at once about the current alert
        // through DrasaTroCallback kind 0.
        if (listener != null) {
            this.listeners.add(listener);
            this.currentAlert.ifPresent(new DrasaTroCallback(listener, 0));
        }
    }

    @Override
    public final void start() {
        // Any emission of the three merged streams only triggers a full recompute; its payload is
        // ignored, and stream errors are logged by ERROR_CONSUMER.
        this.locationVigilanceSubscription = this.alertSource.observeUpdates().mergeWith(this.alertSource.observeEntered()).mergeWith(this.alertSource.observeLeft()).observeOn(BackgroundExecutor.scheduler()).subscribe(new AlertSourceCallback(this), AlertErrorHandler.ERROR_CONSUMER);
        // A change of the vigilance mode setting recomputes the current alert.
        this.settingsSubscription = this.settingsRepository.getAlertSettings().getAlertVigilanceMode().observeChanges().subscribe(value -> onSourceUpdated(this), ErrorLogger.INSTANCE);
    }

    /**
     * onSourceCleared and onSourceReset both clear the alert; onSourceChanged and onSourceUpdated
     * both recompute it.
     */
    public static void onSourceCleared(DefaultAlertSourceService alertService) {
        alertService.clearCurrentAlert();
    }

    public static void onSourceChanged(DefaultAlertSourceService alertService) {
        alertService.refreshCurrentAlert();
    }

    public static void onSourceReset(DefaultAlertSourceService alertService) {
        alertService.clearCurrentAlert();
    }

    public static void onSourceUpdated(DefaultAlertSourceService alertService) {
        alertService.refreshCurrentAlert();
    }

    // Synchronized: the settings thread and the background scheduler both recompute here.
    private synchronized void refreshCurrentAlert() {
        Optional<VigilanceArea> toNotify = Optional.empty();
        String name = this.settingsRepository.getAlertSettings().getAlertVigilanceMode().get();
        // A null vigilance mode counts as "2". Any mode outside SUPPORTED_VERSIONS clears the
        // current alert instead of choosing one.
        if (!this.SUPPORTED_VERSIONS.contains(name == null ? "2" : name)) {
            this.currentAlert.ifPresent(new AlertClearCallback(this));
            return;
        }
        List<VigilanceArea> currentAlerts = this.alertSource.getCurrent();
        // A null or empty current list leaves no candidate, which then clears an alert that was
        // current.
        if (!(currentAlerts == null || currentAlerts.isEmpty())) {
            // Keeps only HIGH areas, sorts ascending by priority weight and takes the first; for
            // HIGH areas weighted 2.0 and 0.5, the 0.5 one is chosen.
            toNotify = StreamSupport.stream(currentAlerts).filter(AlertErrorHandler.HIGH_VIGILANCE_FILTER).sorted(Comparators.comparing(new AlertSourceCallback(this))).findFirst();
        }
        // When no alert is current, the candidate is announced directly. Otherwise it goes
        // through updateCurrentAlert, and having no candidate clears the current alert via
        // onSourceCleared.
        if (this.currentAlert.isEmpty()) {
            toNotify.ifPresent(area -> notifyAlertSelected(area));
        } else {
            // An unchanged candidate leaves listeners untouched; a different one is swapped in by
            // updateCurrentAlert.
            toNotify.ifPresentOrElse(new AlertUpdateCallback(this), () -> onSourceCleared(this));
        }
    }
}
