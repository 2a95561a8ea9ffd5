/*
 * Data-binding view model for a forecast alert banner. Position updates show or hide the banner, a
 * map snapshot is rendered for it, and it tracks whether the selected vigilance entry has labels.
 * Each setter stores a field and then calls notifyPropertyChanged with a fixed id, so bound views
 * re-read the matching getter. The presenter is attached in the constructor and supplies the
 * forecasts and the reference distance, while the renderer produces the bitmap asynchronously.
 * resumeAlerts and pauseAlerts bracket the renderer and the selection subscription, so they are
 * called in pairs.
 */
package alertview;

import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.BaseObservable;

import app.distance.DistanceUtils;
import app.forecast.alert.ForecastAlertPresenter;
import app.measure.Distance2;

import alertmodel.VigilanceSelector;


import alerts.AlertSource;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;

import java.util.Objects;

import schedulers.BackgroundExecutor;

import log.LogDelegate;

import render.SnapshotRenderer;

public final class AlertViewModel2 extends BaseObservable implements AlertSource.AlertListener2 {
    private final AlertSource alertModel;
    private Bitmap alertImage;
    private VigilanceSelector alertsSource;
    /**
     * Holds the current snapshot render; refreshAlert disposes it before starting another, so only
     * the latest render delivers its bitmap.
     */
    private Disposable alertSubscription;
    private boolean alertVisible;
    private String distanceUnit;
    private String distanceValue;
    private boolean displayed;
    private SnapshotRenderer mapController;
    private boolean noTrafficItems;
    private Disposable positionSubscription;
    private int state;
    private boolean visibleOnly;
    private int yPosition;

    public AlertViewModel2(AlertSource alertSource, VigilanceSelector vigilanceSelector, SnapshotRenderer snapshotRenderer, boolean visibleOnly) {
        this.alertModel = alertSource;
        this.mapController = snapshotRenderer;
        this.visibleOnly = visibleOnly;
        ((ForecastAlertPresenter) alertSource).attachView(this);
        // reset reads only alertModel, which is already assigned, so alertsSource can still be
        // unset here.
        reset();
        this.alertsSource = vigilanceSelector;
    }

    private void updateAlert(Distance2 distance2, float f) {
        this.yPosition = (int) f;
        // A null distance shows "0" with unit "m"; otherwise value and unit both come from the
        // same Distance2.
        this.distanceValue = distance2 != null ? DistanceUtils.formatRounded(distance2) : "0";
        this.distanceUnit = distance2 != null ? DistanceUtils.metricUnitLabel(distance2) : "m";
        notifyPropertyChanged(95);
        notifyPropertyChanged(92);
        notifyPropertyChanged(93);
        // Showing is the inverse of hideAlert: displayed becomes true, alertVisible false, and
        // state returns to 0.
        setDisplayed(true);
        setAlertVisible(false);
        setState(0);
    }

    private void refreshAlert() {
        // Nothing retries while the renderer is not ready; a later camera or route change, or
        // reloadAlert, has to call this again.
        if (this.mapController.isReady()) {
            Disposable disposable = this.alertSubscription;
            if (disposable != null) {
                disposable.dispose();
            }
            Single renderSnapshot = this.mapController.renderSnapshot(((ForecastAlertPresenter) this.alertModel).getForecasts(), ((ForecastAlertPresenter) this.alertModel).getDistance());
            Scheduler scheduler = BackgroundExecutor.scheduler();
            Objects.requireNonNull(scheduler, "scheduler is null");
            // deliver the rendered snapshot on the given scheduler
            Single observedSnapshot = new SingleObserveOn(renderSnapshot, scheduler);
            // On success the bitmap goes through onAlertDisplayed; on failure AlertErrorConsumer
            // only logs, so the previous image stays.
            ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver(bitmap -> onAlertDisplayed(this, (Bitmap) bitmap), AlertErrorConsumer.INSTANCE);
            observedSnapshot.subscribe(consumerSingleObserver);
            this.alertSubscription = consumerSingleObserver;
            this.mapController.reset();
            notifyPropertyChanged(287);
        }
    }

    private void hideAlert() {
        setDisplayed(false);
        setAlertVisible(true);
        setState(0);
    }

    private void setDisplayed(boolean displayed) {
        this.displayed = displayed;
        notifyPropertyChanged(889);
    }

    private void setAlertVisible(boolean alertVisible) {
        this.alertVisible = alertVisible;
        notifyPropertyChanged(891);
    }

    public static void updateEmptyState(AlertViewModel2 alertViewModel2) {
        // noTrafficItems is true when the selected entry has an empty label list.
        alertViewModel2.noTrafficItems = alertViewModel2.alertsSource.getSelected().getLabels().size() <= 0;
        alertViewModel2.notifyPropertyChanged(893);
    }

    /**
     * Static so the subscription lambda can pass the view model explicitly; it runs on the
     * background scheduler's thread.
     */
    public static void onAlertDisplayed(AlertViewModel2 alertViewModel2, Bitmap bitmap) {
        LogDelegate.INSTANCE.warn("alert displayed");
        alertViewModel2.alertImage = bitmap;
        alertViewModel2.notifyPropertyChanged(289);
    }

    public final void pauseAlerts() {
        Disposable disposable = this.alertSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        Disposable positionDisposable = this.positionSubscription;
        if (positionDisposable != null) {
            positionDisposable.dispose();
            this.positionSubscription = null;
        }
        this.mapController.pause();
    }

    public final void onPositionUpdated(Distance2 distance2, float f) {
        // Positions are ignored until the presenter has a reference distance.
        if (((ForecastAlertPresenter) this.alertModel).hasDistance()) {
            float meters = ((ForecastAlertPresenter) this.alertModel).getDistance().getMeters();
            // Only the sign of the ratio matters. For example, 300 m against 600 m gives 0.5 and
            // shows the banner. A negative distance gives a negative ratio and hides it, and 0
            // against 0 gives NaN, which fails the test and also hides it.
            float meters2 = distance2.getMeters() / meters;
            if (meters2 >= 0.0f) {
                updateAlert(distance2, f);
            } else {
                hideAlert();
            }
        }
    }

    public final void resumeAlerts() {
        this.mapController.resume();
        // Each call creates a new subscription, and pauseAlerts disposes it, so calls alternate
        // with pauseAlerts.
        this.positionSubscription = this.alertsSource.observeSelectionChanges().subscribe(selection -> updateEmptyState(this));
    }

    public final void reset() {
        hideAlert();
        ((ForecastAlertPresenter) this.alertModel).release();
    }

    public final void setState(int i) {
        this.state = i;
        notifyPropertyChanged(94);
    }

    public final void onAlertClick(View view) {
        setAlertVisible(false);
        // With visibleOnly the click only hides the banner; otherwise the banner is placed at the
        // clicked view's y, using the presenter distance.
        if (this.visibleOnly) {
            setDisplayed(false);
        } else {
            updateAlert(((ForecastAlertPresenter) this.alertModel).getDistance(), view.getY());
            // Must come after updateAlert, which resets state to 0.
            setState(4);
        }
        ((ForecastAlertPresenter) this.alertModel).refresh();
    }

    public final void onCameraChanged(int i, int i2, int i3) {
        // Only a change of mode (i) or zoom (i2) re-renders, so a call that differs only in i3
        // does nothing. setCamera takes the zoom first and the mode second.
        if (i != this.mapController.getMode() || i2 != this.mapController.getZoomLevel()) {
            this.mapController.setCamera(i2, i, i3);
            refreshAlert();
        }
    }

    public final void dismiss() {
        setAlertVisible(false);
    }

    public final String getDistanceValue() {
        return this.distanceValue;
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }

    public final int getState() {
        return this.state;
    }

    public final int getYPosition() {
        return this.yPosition;
    }

    public final Bitmap getAlertImage() {
        return this.alertImage;
    }

    public final boolean isDisplayed() {
        return this.displayed;
    }

    public final boolean isAlertVisible() {
        return this.alertVisible;
    }

    public final void onRouteChanged() {
        refreshAlert();
    }

    public final boolean hasNoTrafficItems() {
        return this.noTrafficItems;
    }

    public final void reloadAlert() {
        refreshAlert();
    }

    public final void onHide() {
        hideAlert();
    }
}
