/*
 * Observable state for map control buttons: zoom, perspective, overview, compass, rotation and
 * scale, plus whether the controls are shown. Each button handler first calls setAutoHideSuspended
 * with the current value, which restarts the hide timer and makes the controls visible, then
 * updates its property and tells the listener. applyConfiguration loads the display flags from a
 * map configuration. resetControls hides the controls and clears overview and zoom, but only once
 * a listener is set.
 */
package com.fenlerix.android.view.map;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.CountDownTimer;

import com.fenlerix.android.frontend.BR;
import com.fenlerix.android.jump.view.here.MapHereConfiguration;
import com.fenlerix.android.jump.view.here.MapHereConfiguration.MapMode;
import com.fenlerix.android.jump.view.here.MapHereConfiguration.MapType;
import com.fenlerix.androidCommons.viewModel.nav.MapZoomLevel;

public class MapControlViewModel extends BaseObservable {
	private MapZoomLevel zoomLevel = MapZoomLevel.NOT_ZOOMED;
	private boolean perspectiveEnabled = false;
	private boolean initialized = true;

	/**
	 * Backs the controlsVisible binding: true from setAutoHideSuspended until resetState.
	 */
	private boolean timerRunning = false;
	private boolean overviewShown = false;
	private MapControlListener listener;
	private boolean autoHideSuspended = false;

	private CountDownTimer hideTimer;

	// map parameters
	private boolean compassVisible = false;
	private boolean rotationEnabled = true;
	private boolean scaleVisible = true;
	/**
	 * Gate read by setRotationEnabled; applyConfiguration updates it after using it.
	 */
	private boolean rotationAllowed = true;
	private MapType mapType = MapType.NAV;

	public MapControlViewModel() {
		initialized = true;
	}

	public final void setAutoHideSuspended(boolean autoHideSuspended) {
		this.autoHideSuspended = autoHideSuspended;
		// Any running countdown is cancelled, so each call restarts the hide delay rather than
		// adding a second timer.
		if (hideTimer != null) {
			hideTimer.cancel();
			hideTimer = null;
		}
		if (!autoHideSuspended) {
			hideTimer = new HideControlsTimer(this);
			hideTimer.start();
		}
		// Notifies only when the controls go from hidden to shown; navMode is refreshed here too,
		// since setMapType sends no notification.
		if (!timerRunning) {
			timerRunning = true;
			notifyPropertyChanged(BR.controlsVisible);
			notifyPropertyChanged(BR.navMode);
		}
	}

	public final void resetControls() {
		// With no listener the call does nothing, not even the state reset.
		if (listener != null) {
			listener.onReset();
			// Takes effect only while rotationAllowed is true.
			this.setRotationEnabled(false);
			resetState();
		}
	}

	final void resetState() {
		timerRunning = false;
		notifyPropertyChanged(BR.controlsVisible);
		overviewShown = false;
		notifyPropertyChanged(BR.overviewShown);
		setZoomLevel(MapZoomLevel.NOT_ZOOMED);
	}

	/**
	 * Change map perspective mode
	 */
	public final void togglePerspective() {
		// keep autoHideSuspended as is
		setAutoHideSuspended(autoHideSuspended);
		// Flipped before the listener hears of it, so bound views and the listener see the same
		// new value.
		perspectiveEnabled = !perspectiveEnabled;

		notifyPropertyChanged(BR.perspective);

		if (listener != null) {
			listener.onPerspectiveToggled(perspectiveEnabled);
		}
	}

	public final void onCompassClicked() {
		// keep autoHideSuspended as is
		setAutoHideSuspended(autoHideSuspended);

		if (listener != null) {
			listener.onRecenter();
		}
	}

	public final void onZoomInClicked() {
		// keep autoHideSuspended as is
		setAutoHideSuspended(autoHideSuspended);

		if (listener != null) {
			listener.onZoomIn();
		}

		// Set after the listener call, whether or not a listener is attached.
		setZoomLevel(MapZoomLevel.ZOOMED);
	}

	public final void showOverview() {
		// keep autoHideSuspended as is
		setAutoHideSuspended(autoHideSuspended);

		overviewShown = true;
		notifyPropertyChanged(BR.overviewShown);
	}

	@Bindable
	public final boolean isPerspective() {
		return perspectiveEnabled;
	}

	@Bindable
	public final MapZoomLevel getZoomLevel() {
		return zoomLevel;
	}

	@Bindable
	public final boolean isOverviewShown() {
		return overviewShown;
	}

	@Bindable
	public final boolean isCompassVisible() {
		return compassVisible;
	}

	@Bindable
	public final boolean isControlsVisible() {
		return timerRunning;
	}

	@Bindable
	public final boolean isNavMode() {
		// Example: after setMapType with any type other than NAV, this returns false.
		return mapType == MapType.NAV;
	}

	public final void setListener(MapControlListener listener) {
		this.listener = listener;
	}

	public final void setZoomLevel(MapZoomLevel zoomLevel) {
		this.zoomLevel = zoomLevel;
		notifyPropertyChanged(BR.zoomLevel);
	}

	public final void setMapType(MapType type) {
		this.mapType = type;
	}

	/**
	 * Declare if rotation is enabled
	 */
	public final void setRotationEnabled(boolean rotationEnabled) {
		// interest only if user rotation is allowed and if changing value
		if (this.rotationAllowed && rotationEnabled != this.rotationEnabled) {
			// Example: with rotationAllowed false, setRotationEnabled(true) leaves the value and
			// sends no notification.
			this.rotationEnabled = rotationEnabled;
			notifyPropertyChanged(BR.rotationEnabled);
		}
	}

	/**
	 * Is user rotation button visible
	 */
	@Bindable
	public final boolean isRotationEnabled() {
		return rotationEnabled;
	}

	/**
	 * Is scale visible
	 */
	@Bindable
	public final boolean isScaleVisible() {
		return scaleVisible;
	}

	/**
	 * Update display parameters from map configuration
	 */
	public final void applyConfiguration(MapHereConfiguration config) {
		// rotate
		this.setRotationEnabled(config.getShowCompass());
		// scale
		scaleVisible = config.getShowZoomControls();
		// The setRotationEnabled call above used the rotationAllowed from the previous
		// configuration: if that one had showCompass false and this one true, rotation stays
		// unchanged now and rotationAllowed becomes true further down.
		notifyPropertyChanged(BR.scaleVisible);

		// compass. value from configuration applied only on first initialization
		boolean compassVisible = config.getShowTraffic();
		// initialized is true from construction, so compassVisible takes the value read from
		// getShowTraffic.
		if (initialized) {
			this.compassVisible = compassVisible;
		}
		notifyPropertyChanged(BR.compassVisible);

		// compass. on next configuration update, value to apply is the user
		// rotation ability
		rotationAllowed = config.getShowCompass();

		// perspective
		perspectiveEnabled = (config.getMapMode() == MapMode.Perspective);
		// True only for MapMode.Perspective; any other mode clears it.
		notifyPropertyChanged(BR.perspective);
	}

	/**
	 * Callbacks the model makes after updating its own state; each is skipped when no listener is
	 * set.
	 */
	public interface MapControlListener {

		public void onPerspectiveToggled(boolean newMapMode);

		public void onReset();

		public void onRecenter();

		public void onZoomIn();
	}
}
