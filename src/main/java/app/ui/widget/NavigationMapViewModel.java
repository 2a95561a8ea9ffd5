/*
 * Holds the observable state of the navigation map's controls and calls notifyPropertyChanged
 * after each change. Most user actions first call setFollowMode with the current mode. That shows
 * the recenter control and, when not following, restarts a five-second AutoHideTimer whose finish
 * calls resetMapState. applyConfiguration copies flags from a MapConfiguration. The listener
 * receives the dismiss, overview, perspective and recenter requests.
 */
package app.ui.widget;

import android.os.CountDownTimer;

import androidx.databinding.BaseObservable;

import com.fenlerix.androidCommons.viewModel.nav.MapZoomLevel;
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration;
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;

public final class NavigationMapViewModel extends BaseObservable {
    private NavigationMapViewModel.NavigationMapListener listener;
    private MapZoomLevel zoomLevel = MapZoomLevel.NOT_ZOOMED;
    /**
     * At most one AutoHideTimer is pending, because setFollowMode cancels the old one before it
     * starts another.
     */
    private CountDownTimer timer;
    private MapConfigurationService.MapType mapType = MapConfigurationService.MapType.NAV;
    private boolean perspectiveEnabled = false;
    private boolean recenterVisible = false;
    private boolean followMode = false;
    private boolean northUpAvailable = false;
    private boolean northUpEnabled = false;
    private boolean overviewActive = false;
    private boolean overviewAvailable = false;
    private boolean overviewMode = false;
    /**
     * Set from the configuration's satellite flag; it gates setAutoZoom, which changes nothing
     * while this is false.
     */
    private boolean configurationLoaded = false;
    private boolean autoZoomEnabled = false;

    public interface NavigationMapListener {
        void onDismissRequested();

        void onOverviewRequested();

        void onPerspectiveChanged(boolean enabled);

        void onRecenterRequested();
    }

    /**
     * Called by AutoHideTimer's finish and by dismiss. It hides recenter, clears overviewActive
     * and sets the zoom back to NOT_ZOOMED, notifying after each field.
     */
    final void resetMapState() {
        this.recenterVisible = false;
        notifyPropertyChanged(477);
        this.overviewActive = false;
        notifyPropertyChanged(518);
        this.zoomLevel = MapZoomLevel.NOT_ZOOMED;
        notifyPropertyChanged(520);
    }

    public final void activateOverview() {
        setFollowMode(this.followMode);
        this.overviewActive = true;
        notifyPropertyChanged(518);
    }

    public final void togglePerspective() {
        setFollowMode(this.followMode);
        this.perspectiveEnabled = !this.perspectiveEnabled;
        notifyPropertyChanged(116);
        NavigationMapListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onPerspectiveChanged(this.perspectiveEnabled);
        }
    }

    /**
     * Example, not following: requestOverview at 0 s starts the timer, and togglePerspective at 3
     * s cancels it and starts a new one, so resetMapState runs at 8 s. With follow true, any
     * pending timer is cancelled and none is started.
     */
    public final void setFollowMode(boolean follow) {
        this.followMode = follow;
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.timer = null;
        }
        if (!follow) {
            AutoHideTimer autoHideTimer = new AutoHideTimer(this);
            this.timer = autoHideTimer;
            autoHideTimer.start();
        }
        // The two notifications fire only on the change from hidden to visible.
        if (!this.recenterVisible) {
            this.recenterVisible = true;
            notifyPropertyChanged(477);
            notifyPropertyChanged(524);
        }
    }

    public final void requestRecenter() {
        setFollowMode(this.followMode);
        NavigationMapListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onRecenterRequested();
        }
    }

    public final void setZoomLevel(MapZoomLevel mapZoomLevel) {
        this.zoomLevel = mapZoomLevel;
        notifyPropertyChanged(520);
    }

    public final void requestOverview() {
        setFollowMode(this.followMode);
        NavigationMapListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onOverviewRequested();
        }
    }

    /**
     * Nothing happens without a listener. With one, auto zoom is turned off, subject to
     * setAutoZoom's gate, and the map state is reset at once.
     */
    public final void dismiss() {
        NavigationMapListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onDismissRequested();
            setAutoZoom(false);
            resetMapState();
        }
    }

    public final void applyConfiguration(MapConfiguration mapConfiguration) {
        this.configurationLoaded = mapConfiguration.isSatelliteEnabled();
        this.overviewAvailable = mapConfiguration.isScaleBarVisible();
        this.northUpAvailable = mapConfiguration.isNightMode();

        boolean isSatelliteEnabled = mapConfiguration.isSatelliteEnabled();
        // Traced: when the satellite flag is true, configurationLoaded is set and autoZoomEnabled
        // becomes true. When it is false, the gate is closed and autoZoomEnabled keeps its
        // previous value.
        setAutoZoom(isSatelliteEnabled);

        boolean isScaleBarVisible = mapConfiguration.isScaleBarVisible();
        // With the scale bar visible, overviewMode becomes true and is notified if it was false;
        // with it hidden, the gate is closed and overviewMode is kept.
        if (this.overviewAvailable && this.overviewMode != isScaleBarVisible) {
            this.overviewMode = isScaleBarVisible;
            notifyPropertyChanged(511);
        }

        boolean isNightMode = mapConfiguration.isNightMode();
        // Likewise, northUpEnabled can only be set true here, yet its property is notified on
        // every call.
        if (this.northUpAvailable) {
            this.northUpEnabled = isNightMode;
        }
        notifyPropertyChanged(519);

        // Perspective is always overwritten from the map mode, replacing any state set by
        // togglePerspective.
        this.perspectiveEnabled = mapConfiguration.getMapMode() == MapConfiguration.MapMode.PERSPECTIVE;
        notifyPropertyChanged(116);
    }

    public final void setAutoZoom(boolean autoZoom) {
        // Notifies only on a real change, and only while the last applied configuration had the
        // satellite flag set.
        if (this.configurationLoaded && autoZoom != this.autoZoomEnabled) {
            this.autoZoomEnabled = autoZoom;
            notifyPropertyChanged(475);
        }
    }

    public final MapZoomLevel getZoomLevel() {
        return this.zoomLevel;
    }

    public final boolean isPerspectiveEnabled() {
        return this.perspectiveEnabled;
    }

    public final boolean isAutoZoomEnabled() {
        return this.autoZoomEnabled;
    }

    public final boolean isRecenterVisible() {
        return this.recenterVisible;
    }

    public final boolean isOverviewMode() {
        return this.overviewMode;
    }

    public final boolean isOverviewActive() {
        return this.overviewActive;
    }

    public final boolean isNorthUpEnabled() {
        return this.northUpEnabled;
    }

    public final boolean isNavMapType() {
        return this.mapType == MapConfigurationService.MapType.NAV;
    }

    public final void setMapType(MapConfigurationService.MapType mapType) {
        this.mapType = mapType;
    }

    public final void setListener(NavigationMapListener navigationMapListener) {
        this.listener = navigationMapListener;
    }
}
