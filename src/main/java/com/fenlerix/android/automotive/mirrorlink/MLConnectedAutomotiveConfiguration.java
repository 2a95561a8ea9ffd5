/*
 * Fixed policy used while MirrorLink is connected: almost every answer is a constant that
 * restricts the phone UI. Only two flags vary, the connected state and the audio-blocked state,
 * both set at construction and later through setters. It also caps fallback display time and trims
 * menus to a small set of item types. It does not support change listeners.
 */
package com.fenlerix.android.automotive.mirrorlink;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.fenlerix.android.configuration.automotive.AutomotiveConfiguration;
import com.fenlerix.android.icoyote.app.ICoyoteSettings;
import com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel;
import com.fenlerix.coyote.model.menu.MenuItemType;
import com.fenlerix.utils.commons.Duration;

public class MLConnectedAutomotiveConfiguration implements AutomotiveConfiguration {

    private static final Duration maxDuration = Duration.ofSeconds(30L);
    private boolean connected;
    private boolean audioBlocked;

    @Override
    public boolean isAutomotiveConnected() {
        return connected;
    }

    @Override
    public boolean isPhoneUiAllowed() {
        return false;
    }

    @Override
    public boolean isSimplifiedUi() {
        return true;
    }

    @Override
    public Duration limitFallbackDisplayDuration(Duration duration) {
        // Caps the input at thirty seconds: a 45-second duration returns maxDuration, and a
        // 10-second one is returned as is.
        return duration.isLongerThan(maxDuration) ? maxDuration : duration;
    }

    @Override
    public boolean isKeyboardAllowed() {
        return false;
    }

    @Override
    public boolean isCarModeForced() {
        return true;
    }

    @Override
    public boolean isZoomViewAvailable(int zoomViewIndex) {
        return true;
    }

    @Override
    public ObservableList<MenuItemViewModel<MenuItemType>> filterMenuItems(ObservableList<MenuItemViewModel<MenuItemType>> itemList) {
        // only quick actions and SOS items are kept
        ObservableArrayList<MenuItemViewModel<MenuItemType>> observableList = new ObservableArrayList<>();
        observableList.addAll(itemList);
        // Loops over the input while removing from the copy, so the iteration is never disturbed
        // and the caller's list is left unchanged; for [quick action A, another type B, SOS C] the
        // result is [A, C]. An item present twice is removed once per occurrence.
        for (MenuItemViewModel itemViewModel : itemList) {
            if (itemViewModel.getType() != MenuItemType.QUICK_ACTION && itemViewModel.getType() != MenuItemType.SOS) {
                observableList.remove(itemViewModel);

            }
        }
        return observableList;
    }

    @Override
    public boolean isVideoAllowed() {
        return false;
    }

    @Override
    public boolean isLargeDisplay() {
        return true;
    }

    @Override
    public void addChangeListener(AutomotiveConfigurationChangeListener listener) {
        // Throws IllegalAccessError, an Error rather than an Exception, so ordinary catch blocks
        // do not stop it; MLAwareAutomotiveConfiguration holds the listeners instead.
        throw new IllegalAccessError("Should not be accessed");
    }

    @Override
    public boolean isNightModeAutomatic() {
        return true;
    }

    @Override
    public boolean isSoundEnabled() {
        // Sound follows the audio-blocked flag inversely: true gives false.
        return !audioBlocked;
    }

    @Override
    public boolean isRotaryNavigationEnabled() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean isScreenRotationAllowed() {
        return false;
    }

    @Override
    public boolean isTouchFeedbackDisabled() {
        return true;
    }

    @Override
    public boolean isStatusBarVisible() {
        return false;
    }

    @Override
    public boolean isSystemDialogAllowed() {
        return false;
    }

    @Override
    public boolean isAlertPopupSimplified() {
        return true;
    }

    @Override
    public boolean isMapInteractionLimited() {
        return true;
    }

    @Override
    public boolean isDrivingRestricted() {
        return true;
    }

    @Override
    public void removeChangeListener(AutomotiveConfigurationChangeListener listener) {
        throw new IllegalAccessError("Should not be accessed");
    }

    public void setAudioBlocked(boolean audioBlocked) {
        this.audioBlocked = audioBlocked;
    }

    /**
     * Package-private; the owning configuration calls it when an audio-blocked event arrives.
     */
    void setConnected(boolean connected) {
        this.connected = connected;
    }

    MLConnectedAutomotiveConfiguration(boolean connected, boolean rotaryKnobAvailable, boolean audioBlocked, ICoyoteSettings settings) {
        new MLKeyEventController();
        this.connected = connected;
        this.audioBlocked = audioBlocked;
    }
}
