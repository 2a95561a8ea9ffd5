/*
 * Drives a forecast panel from a forecast model. The model's listener callbacks update distance
 * text, panel offset, visibility, turn angle and a rendered alert bitmap, and each change is
 * announced to data binding by property id. The display helper produces alert images as an Rx
 * stream observed on the main looper, so the bitmap is written on the UI thread. onResume and
 * onPause go in pairs: resume restarts the helper and subscribes to the alert panel configuration,
 * and pause disposes both subscriptions and pauses the helper.
 */
package com.fenlerix.androidCommons.viewModel.forecast;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.androidCommons.services.forecast.ForecastAlertDisplayHelper;
import com.fenlerix.coyote.model.forecast.NavForecastModel;
import com.fenlerix.coyote.services.alerting.AlertPanelService;
import com.fenlerix.coyote.utils.DistanceHelper;
import com.fenlerix.utils.commons.Distance;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NavForecastViewModel extends BaseObservable implements NavForecastModel.NavForecastModelListener {
    private Logger logger = LoggerFactory.getLogger("NavForecastViewModel");
    private final NavForecastModel forecastModel;
    private boolean alertHidden;
    private ForecastAlertDisplayHelper displayHelper;
    private Disposable alertDisposable;
    private Bitmap image;
    private int panelOffset;
    private int forecastWidth;
    private boolean visible;
    /**
     * When true, a click hides the panel instead of placing it at the clicked view.
     */
    private boolean ignoreView;
    private AlertPanelService alertPanelService;
    private Disposable panelDisposable;
    private boolean noAlerts;

    public NavForecastViewModel(NavForecastModel forecastModel, AlertPanelService alertPanelService, ForecastAlertDisplayHelper displayHelper, boolean isLabelAndPicto) {
        this.forecastModel = forecastModel;
        this.displayHelper = displayHelper;
        this.ignoreView = isLabelAndPicto;
        // The listener is added before refresh so any callback the refresh triggers reaches this
        // view model; forecastModel and displayHelper are already set by then.
        forecastModel.addListener(this);
        resetForecast();
        this.alertPanelService = alertPanelService;
    }

    private void updateForecast(Distance distance, float panelOffset) {
        // The float offset is truncated toward zero, so 123.9 becomes 123; a null distance shows
        // as "0" with unit "m".
        this.panelOffset = (int)panelOffset;
        this.distanceText = distance == null ? "0" : DistanceHelper.formatDistance(distance);
        this.unitText = distance == null ? "m" : DistanceHelper.metricUnitSymbol(distance);
        notifyPropertyChanged(96);
        notifyPropertyChanged(93);
        notifyPropertyChanged(94);

        // Any update makes the panel visible, shows the alert and puts the turn angle back to 0.
        this.setVisible(true);
        this.setAlertHidden(false);
        this.setTurnAngle(0);
    }

    private void refreshAlertDisplay() {
        // While the helper reports itself not visible nothing is rendered and the previous image
        // stays.
        if (displayHelper.isVisible()) {

            // A render still running is disposed so that an older bitmap cannot replace a newer
            // one.
            if (alertDisposable != null) {
                alertDisposable.dispose();
            }
            alertDisposable = displayHelper.renderAlerts(forecastModel.getAlerts(), forecastModel.getNextAlertDistance())
                    .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post)).subscribe
                            (bitmap -> {
                                logger.debug("alert displayed");
                                image = bitmap;
                                notifyPropertyChanged(293);
                            }, error -> {
                                logger.error("No alert to be displayed");
                            });
            displayHelper.getPixelsForDistance(forecastModel.getNextAlertDistance());
            notifyPropertyChanged(291);
        }
    }

    private void hideForecast() {
            setVisible(false);
            setAlertHidden(true);
            setTurnAngle(0);
    }

    /**
     * A click always shows the alert and sets the model threshold to 1.0; otherwise it either
     * hides the panel or moves it to view.getY() and then sets turn angle 4, after updateForecast
     * has reset it to 0.
     */
    public void onForecastClick(View view) {
        setAlertHidden(false);
        if(ignoreView){
            setVisible(false);
        }else{
            updateForecast(forecastModel.getNextAlertDistance(), view.getY());
            setTurnAngle(4);
        }
        forecastModel.setThreshold(1.0f);
    }

    public void resetForecast() {
        hideForecast();
        forecastModel.refresh();
    }

    private String distanceText;
    private String unitText;
    private int turnAngle;


    @Bindable
    public String getDistanceText() {
        return distanceText;
    }

    @Bindable
    public String getUnitText() {
        return unitText;
    }

    @Bindable
    public int getTurnAngle() {
        return turnAngle;
    }

    @Bindable
    public void setTurnAngle(int turnAngle) {
        this.turnAngle = turnAngle;
        notifyPropertyChanged(95);
    }

    @Bindable
    public int getPanelOffset() {
        return panelOffset;
    }

    @Bindable
    public Bitmap getImage() {
        return image;
    }

    @Bindable
    public boolean isVisible() {
        return visible;
    }

    private void setVisible(boolean visible) {
        this.visible = visible;
        notifyPropertyChanged(883);
    }

    @Bindable
    public boolean isAlertHidden() {
        return alertHidden;
    }

    private void setAlertHidden(boolean alertHidden) {
        this.alertHidden = alertHidden;
        notifyPropertyChanged(885);
    }

    // NavForecastModelListener

    @Override
    public void onAlertsUpdated() {
        refreshAlertDisplay();
    }

    @Override
    public void onProgressChanged(int top, int bottom, int forecastWidth) {
        // top is compared with the helper's height and bottom with its width, and they are passed
        // on as bottom, top, width; matching values skip the re-render.
        if (top != displayHelper.getHeight() || bottom != displayHelper.getWidth()) {
            this.forecastWidth = forecastWidth;
            displayHelper.setDimensions(bottom, top, forecastWidth);
            refreshAlertDisplay();
        }
    }


    @Override
    public void onForecastCleared() {
        setAlertHidden(false);
    }

    @Override
    public void onForecastEnded() {
        hideForecast();
    }

    @Override
    public void onDistanceUpdated(Distance distance, float panelOffset) {
        if (forecastModel.isAvailable()) {
            // Ratio of current to next-alert distance: 150 over 300 gives 0.5 and updates the
            // panel, while -10 over 300 is negative and hides it.
            float progress = distance.getMeters() / forecastModel.getNextAlertDistance().getMeters();
            if (progress >= 0) {
                updateForecast(distance, panelOffset);
            } else {
                hideForecast();
            }
        }
    }

    // Lifecycle

    public void onPause() {
        // The reference is kept after disposing; disposing it again in refreshAlertDisplay has no
        // further effect, since Rx disposal is idempotent.
        if (alertDisposable != null) {
            alertDisposable.dispose();
        }
        if (panelDisposable != null) {
            panelDisposable.dispose();
            // Set to null so that a second onPause skips this subscription.
            panelDisposable = null;
        }
        displayHelper.pause();
    }

    public void onResume() {
        displayHelper.resume();
        panelDisposable = alertPanelService.getConfigurationObservable().subscribe(alertDisplayConfiguration -> {
            // The emitted value is not used; the configuration is read again from the service, and
            // an empty option list marks the panel as having no alerts.
            noAlerts = alertPanelService.getConfiguration().getOptions().size() <= 0;
            notifyPropertyChanged(887);
        });
    }

    public void reload() {
        refreshAlertDisplay();
    }

    @Bindable
    public boolean hasNoAlerts() {
        return noAlerts;
    }
}
