package com.fenlerix.coyote.maps.viewmodel.control;

import android.os.CountDownTimer;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.androidCommons.viewModel.nav.MapZoomLevel;
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration;
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;

/**
 * Mediator between the map control UI components
 * and the business actions implemented in the {@link MapControlListener}.
 */
public class MapControlViewModel extends BaseObservable {

    public interface MapControlListener {
        void onZoomClick();
        void onDismiss();
        void onLocateClick();
        void onPerspectiveChanged(boolean perspective);
    }

    /**
     * Zoom level displayed by the controls.
     */
    private MapZoomLevel zoomLevel = MapZoomLevel.NOT_ZOOMED;

    /**
     * Type of map displayed. Used to show/hide the MapControlView buttons which do not have their place at a map type.
     */
    private MapConfigurationService.MapType mapType = MapConfigurationService.MapType.NAV;

    /**
     * Is the map in perspective mode ?
     */
    private boolean perspective = false;

    /**
     * @see {@link #isControlsShown()}
     */
    private boolean controlsShown = false;

    /**
     * Timer to hide the controls automatically
     */
    private CountDownTimer hideTimer;

    /**
     * Listener to get informed on the user actions in the ViewModel listener.
     */
    private MapControlListener listener;

    /**
     * Use to keep the View visible even after the tapping on a button.
     */
    private boolean keepVisible = false;

    /**
     * If the adding/removing map flag is available on the platform
     */
    private boolean flagAvailable = false;
    /**
     * If the adding/removing map flag is enabled on the UI
     */
    private boolean flagEnabled = false;

    /**
     * Show or hide the zoom element.
     */
    private boolean zoomVisible = false;

    /**
     * Indicates the ability/availability to rotate the map.
     */
    private boolean rotationAvailable = false;
    /**
     * Indicates if the nav map rotation is enabled
     */
    private boolean rotationEnabled;

    /**
     * Indicates the ability/availability to tilt and pan the map.
     */
    private boolean tiltAvailable = false;

    /**
     * Indicates if the map is tilted (perspective) or not (2D)
     */
    private boolean tilted;

    /**
     * Hides the controls and the zoom element and resets the zoom level. The hide timer and
     * dismiss() both call this.
     */
    final void resetControls() {
        controlsShown = false;
        notifyPropertyChanged(477);

        zoomVisible = false;
        notifyPropertyChanged(520);

        zoomLevel = MapZoomLevel.NOT_ZOOMED;
        notifyPropertyChanged(522);
    }

    /**
     * Availability flags are set first, so setTilted and the rotation check below see the new
     * configuration.
     */
    public void updateFromConfiguration(MapConfiguration configuration) {
        tiltAvailable = configuration.isTiltEnabled();
        rotationAvailable = configuration.isRotationEnabled();
        flagAvailable = configuration.isCompassVisible();

        // When tilt is disabled this call does nothing, so tilted keeps its previous value.
        setTilted(configuration.isTiltEnabled());

        boolean newNavRotation = configuration.isRotationEnabled();
        // rotationEnabled changes and notifies only when rotation is available and the value
        // differs. Otherwise it keeps its last value.
        if ( rotationAvailable && ( rotationEnabled != newNavRotation ) ) {
            rotationEnabled = newNavRotation;
            notifyPropertyChanged(511);
        }

        boolean newFlagEnabled = configuration.isCompassVisible();
        if ( flagAvailable ) {
            flagEnabled = newFlagEnabled;
        }
        // This notifies even when the flag is unavailable and flagEnabled did not change.
        notifyPropertyChanged(521);

        boolean newPerspective = configuration.getMapMode() == MapConfiguration.MapMode.PERSPECTIVE;
        perspective = newPerspective;
        notifyPropertyChanged(120);
    }

    /**
     * This is ignored while tilt is unavailable. It notifies only on an actual change.
     */
    public void setTilted(boolean newTilted) {
        if ( tiltAvailable && ( newTilted != tilted ) ) {
            tilted = newTilted;
            notifyPropertyChanged(475);
        }
    }

    public void setListener(MapControlListener listener) {
        this.listener = listener;
    }

    public void showZoom() {
        // Passing the current keepVisible restarts the countdown without changing the mode, so
        // each tap postpones hiding by a full 5 s.
        setAutoHide(keepVisible);
        zoomVisible = true;
        notifyPropertyChanged(520);
    }

    public void togglePerspective() {
        setAutoHide(keepVisible);
        perspective = !perspective;
        notifyPropertyChanged(120);
        if (listener != null) {
            listener.onPerspectiveChanged(perspective);
        }
    }

    /**
     * Any running timer is cancelled before a new one starts, so an earlier countdown cannot hide
     * the controls. With keepVisible true no timer runs, and the controls stay until dismiss() is
     * called.
     */
    public void setAutoHide(boolean keepVisible) {
        this.keepVisible = keepVisible;
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        if (!keepVisible) {
            // 5000 ms in total with a 5000 ms interval. Only onFinish does any work.
            hideTimer = new HideTimer(5000, 5000);
            hideTimer.start();
        }
        // Shows the controls and notifies only on the change from hidden to shown.
        if (!controlsShown) {
            controlsShown = true;
            notifyPropertyChanged(477);
            notifyPropertyChanged(525);
        }
    }

    public void onLocateClick() {
        setAutoHide(keepVisible);
        if (listener != null) {
            listener.onLocateClick();
        }
    }

    public void setZoomLevel(MapZoomLevel zoomLevel) {
        this.zoomLevel = zoomLevel;
        notifyPropertyChanged(522);
    }

    public void onZoomClick() {
        setAutoHide(keepVisible);
        if (listener != null) {
            listener.onZoomClick();
        }
    }

    /**
     * This only acts when a listener is set; without one, the controls are not reset.
     */
    public void dismiss() {
        if (listener != null) {
            listener.onDismiss();
            // This is ignored when tilt is unavailable.
            setTilted(false);
            resetControls();
        }
    }

    @Bindable
    public MapZoomLevel getZoomLevel() {
        return zoomLevel;
    }

    /**
     * Perspective mode is displayed as enabled in the UI.
     * @return true if the map view is in perspective, false else
     */
    @Bindable
    public boolean isPerspective() {
        return perspective;
    }

    @Bindable
    public boolean isTilted() {
        return tilted;
    }

    @Bindable
    public boolean isControlsShown() {
        return controlsShown;
    }

    @Bindable
    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    @Bindable
    public boolean isZoomVisible() {
        return zoomVisible;
    }

    @Bindable
    public boolean isFlagEnabled() {
        return flagEnabled;
    }

    @Bindable
    public boolean isNavType() {
        return mapType == MapConfigurationService.MapType.NAV;
    }

    /**
     * No property change is raised here, so bindings on isNavType are not notified of this change.
     */
    public void setMapType(MapConfigurationService.MapType mapType) {
        this.mapType = mapType;
    }

    /**
     * Hide automatically the map controls view after 5 seconds.
     */
    private class HideTimer extends CountDownTimer {

        HideTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Clears the field before resetting, so the view model no longer holds a finished
            // timer.
            MapControlViewModel.this.hideTimer = null;
            MapControlViewModel.this.resetControls();
        }
    }

}
