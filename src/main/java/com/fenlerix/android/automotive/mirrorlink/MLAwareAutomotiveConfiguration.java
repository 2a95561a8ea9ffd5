/*
 * Presents one configuration whose behaviour follows the MirrorLink connection. Every query is
 * delegated to currentConfiguration, which is the original configuration while disconnected and a
 * freshly built MLConnectedAutomotiveConfiguration while connected. Events from the MirrorLink
 * controller drive the switch: connect and disconnect replace the current object and notify change
 * listeners, while audio and driving updates only modify the connected object in place, without
 * notifying anyone. Two values are kept across connections so that each new connected
 * configuration starts from the latest ones.
 */
package com.fenlerix.android.automotive.mirrorlink;

import androidx.databinding.ObservableList;

import com.fenlerix.android.configuration.automotive.AutomotiveConfiguration;
import com.fenlerix.android.icoyote.app.ICoyoteSettings;
import com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel;
import com.fenlerix.coyote.model.menu.MenuItemType;
import com.fenlerix.utils.collections.ListenerList;
import com.fenlerix.utils.commons.Duration;

public class MLAwareAutomotiveConfiguration implements AutomotiveConfiguration {

    private AutomotiveConfiguration originalConfiguration;
    private AutomotiveConfiguration currentConfiguration;
    /**
     * Listeners registered on this wrapper; the connected configuration rejects listener
     * registration, so all change listeners live here.
     */
    private ListenerList<AutomotiveConfigurationChangeListener> listeners = new ListenerList<>();
    /**
     * Last value from the driving listener, false until the first update; it seeds the
     * audioBlocked argument of each new connected configuration.
     */
    private boolean audioBlocked;

    MLAwareAutomotiveConfiguration(AutomotiveConfiguration originalConfiguration, MLController controller, ICoyoteSettings settings) {
        this.originalConfiguration = originalConfiguration;
        // the configuration starts as the original one
        this.currentConfiguration = originalConfiguration;
        // we listen to connection state changes
        controller.addControllerListener(new MLController.MLControllerListener() {

            // Last value from onAudioBlockedChanged, false until the first call; it is passed as
            // the connected argument when a connected configuration is built.
            private boolean lastAudioBlocked;

            @Override
            public void onDisconnected() {
                // mlcontroller state changes to "non connected", we switch to fallback original configuration
                currentConfiguration = originalConfiguration;
                notifyListeners(MLAwareAutomotiveConfiguration.this);
            }

            // The received value goes to setConnected, so it sets what isAutomotiveConnected
            // reports on the connected configuration; while the original configuration is current
            // the value is only remembered.
            @Override
            public void onAudioBlockedChanged(boolean audioBlocked) {
                // keep the last state so that a configuration created on connection starts with it
                this.lastAudioBlocked = audioBlocked;
                // if we are in mlmode, we transmit the state to the connected configuration
                if (currentConfiguration instanceof MLConnectedAutomotiveConfiguration) {
                    ((MLConnectedAutomotiveConfiguration) currentConfiguration).setConnected(audioBlocked);
                }
            }

            @Override
            public void onConnected() {
                // mlcontroller state changes to "connected"
                currentConfiguration = new MLConnectedAutomotiveConfiguration(this.lastAudioBlocked,
                        controller.isRotaryKnobAvailable(),
                        MLAwareAutomotiveConfiguration.this.audioBlocked,
                        settings);
                // Listeners receive the new inner configuration rather than this wrapper; a second
                // onConnected builds another object, dropping any state set on the previous one
                // apart from the two remembered values.
                notifyListeners(MLAwareAutomotiveConfiguration.this);
            }
        });

        // The value given by the driving listener becomes the connected configuration's
        // audio-blocked flag, so true makes isSoundEnabled return false while connected.
        controller.addDrivingListener((drivingAllowed) -> {
                // keep the state for a configuration created later, and forward it to a connected one
                this.audioBlocked = drivingAllowed;
                if (currentConfiguration instanceof MLConnectedAutomotiveConfiguration) {
                ((MLConnectedAutomotiveConfiguration) currentConfiguration).setAudioBlocked(drivingAllowed);
                }
        });
    }

    /**
     * Static, so the outer instance is passed in from inside the anonymous listener; each listener
     * is called with the configuration that is current at notification time.
     */
    static void notifyListeners(MLAwareAutomotiveConfiguration conf) {
        for (AutomotiveConfigurationChangeListener l : conf.listeners) {
            l.onConfigurationChanged(conf.currentConfiguration);
        }
    }

    @Override
    public boolean isAutomotiveConnected() {
        // This and every query below is resolved against whichever configuration is current at the
        // time of the call, so results change as soon as a connect or disconnect event arrives.
        return currentConfiguration.isAutomotiveConnected();
    }

    @Override
    public boolean isPhoneUiAllowed() {
        return currentConfiguration.isPhoneUiAllowed();
    }

    @Override
    public boolean isSimplifiedUi() {
        return currentConfiguration.isSimplifiedUi();
    }

    @Override
    public Duration limitFallbackDisplayDuration(Duration meluDataFallbackDisplayDuration) {
        return currentConfiguration.limitFallbackDisplayDuration(meluDataFallbackDisplayDuration);
    }

    @Override
    public boolean isKeyboardAllowed() {
        return currentConfiguration.isKeyboardAllowed();
    }

    @Override
    public boolean isCarModeForced() {
        return currentConfiguration.isCarModeForced();
    }

    @Override
    public boolean isZoomViewAvailable(int zoomViewIndex) {
        return currentConfiguration.isZoomViewAvailable(zoomViewIndex);
    }

    @Override
    public ObservableList<MenuItemViewModel<MenuItemType>> filterMenuItems(ObservableList<MenuItemViewModel<MenuItemType>> itemList) {
        return currentConfiguration.filterMenuItems(itemList);
    }

    @Override
    public boolean isVideoAllowed() {
        return currentConfiguration.isVideoAllowed();
    }

    @Override
    public boolean isLargeDisplay() {
        return currentConfiguration.isLargeDisplay();
    }

    @Override
    public void addChangeListener(AutomotiveConfigurationChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean isNightModeAutomatic() {
        return currentConfiguration.isNightModeAutomatic();
    }

    @Override
    public boolean isSoundEnabled() {
        return currentConfiguration.isSoundEnabled();
    }

    @Override
    public boolean isRotaryNavigationEnabled() {
        return currentConfiguration.isRotaryNavigationEnabled();
    }

    @Override
    public boolean isFullScreen() {
        return currentConfiguration.isFullScreen();
    }

    @Override
    public boolean isScreenRotationAllowed() {
        return currentConfiguration.isScreenRotationAllowed();
    }

    @Override
    public boolean isTouchFeedbackDisabled() {
        return currentConfiguration.isTouchFeedbackDisabled();
    }

    @Override
    public boolean isStatusBarVisible() {
        return currentConfiguration.isStatusBarVisible();
    }

    @Override
    public boolean isSystemDialogAllowed() {
        return currentConfiguration.isSystemDialogAllowed();
    }

    @Override
    public boolean isAlertPopupSimplified() {
        return currentConfiguration.isAlertPopupSimplified();
    }

    @Override
    public boolean isMapInteractionLimited() {
        return currentConfiguration.isMapInteractionLimited();
    }

    @Override
    public boolean isDrivingRestricted() {
        return currentConfiguration.isDrivingRestricted();
    }

    @Override
    public void removeChangeListener(AutomotiveConfigurationChangeListener listener) {
        listeners.remove(listener);
    }

}
