/*
 * Backs the quick action block of the menu: guidance and alert sound toggles, a volume readout
 * with bound checks, an expand state persisted in settings, and an expert-mode shortcut.
 * initialize must run first. It creates the LiveData wrappers over the volume service, seeds the
 * sound flags and volume from the current volume state, and registers a lifecycle listener. When
 * an owner arrives, observeMuteAndVolume subscribes to the four LiveData sources. Each emission
 * goes through a static setter that stores the value and notifies the binding layer. User actions
 * call the volume service directly.
 */
package com.fenlerix.android.mobile.viewmodels.menu;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.lifecycle.LifecycleOwner;

import com.lordevia.android.livedata.AlertsMuteLiveData;
import com.lordevia.android.livedata.AppVolumeLiveData;
import com.lordevia.android.livedata.GuidanceMuteLiveData;
import com.lordevia.android.livedata.SystemVolumeLiveData;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.android.view.main.PageId;
import com.fenlerix.androidCommons.services.lifecycle.LifecycleRegistryService;
import com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel;
import com.fenlerix.audio.models.VolumeState;
import com.fenlerix.audio.services.VolumeService;
import com.fenlerix.coyote.model.menu.MenuItemType;
import com.fenlerix.coyote.services.tracking.TrackingService;
import com.fenlerix.coyote.services.tracking.models.MuteTrackEvent;
import com.fenlerix.coyoteInfrastructure.services.SettingsService;

public class QuickActionMenuItemViewModel extends BaseObservable implements MenuItemViewModel {

    private final SettingsService settingsService;
    private final VolumeService volumeService;
    private final LifecycleRegistryService lifecycleRegistryService;
    private final MainPagesController mainPagesController;
    private final ExpertModeAccessFromMenuController expertModeAccessController;
    private final TrackingService trackingService;

    private boolean expanded;
    private boolean guidanceSoundOn;
    private boolean alertsSoundOn;
    private int volumeLevel;

    private AlertsMuteLiveData alertsMuteLiveData;
    private GuidanceMuteLiveData guidanceMuteLiveData;
    private AppVolumeLiveData appVolumeLiveData;
    private SystemVolumeLiveData systemVolumeLiveData;
    /**
     * Written only by setBatteryLevel; until then it holds the int default of 0.
     */
    private int batteryLevel;


    public QuickActionMenuItemViewModel(
            SettingsService settingsService,
            VolumeService volumeService,
            LifecycleRegistryService lifecycleRegistryService,
            MainPagesController mainPagesController,
            ExpertModeAccessFromMenuController expertModeAccessController,
            TrackingService trackingService) {
        this.settingsService = settingsService;
        this.mainPagesController = mainPagesController;
        this.expertModeAccessController = expertModeAccessController;
        this.volumeService = volumeService;
        this.lifecycleRegistryService = lifecycleRegistryService;
        this.trackingService = trackingService;
    }

    /**
     * Must run before observeMuteAndVolume, which dereferences the LiveData fields created here. A
     * second call creates new LiveData objects and adds another lifecycle listener.
     */
    public void initialize() {
        alertsMuteLiveData = new AlertsMuteLiveData(volumeService);
        guidanceMuteLiveData = new GuidanceMuteLiveData(volumeService);
        appVolumeLiveData = new AppVolumeLiveData(volumeService);
        systemVolumeLiveData = new SystemVolumeLiveData(volumeService);
        // Defaults to expanded when the key has never been written; toggleExpanded writes the same
        // key.
        expanded = settingsService.getBoolean("quick_action_expanded",true);
        // Seeding from the current volume state gives the bound getters real values before any
        // LiveData emission arrives.
        VolumeState volumeState = volumeService.getVolumeState();
        guidanceSoundOn = !volumeState.isNavigationMuted();
        alertsSoundOn= !volumeState.isCoyoteMuted();
        volumeLevel = volumeState.getVolume();
        // The listener receives a LifecycleOwner, so the LiveData observations are tied to that
        // owner's lifecycle.
        lifecycleRegistryService.addListener(owner -> observeMuteAndVolume(this, owner));
    }

    @Override
    public void execute() {
        // Nothing to do
    }

    @Override
    public boolean isChecked() {
        // No need to track checked attribute
        return false;
    }

    @Override
    public Object getType() {
        return MenuItemType.QUICK_ACTION;
    }

    @Override
    public String getName() {
        return null;
    }

    @Bindable
    public boolean isExpanded() {
        return expanded;
    }

    @Bindable
    public boolean isGuidanceSoundOn() {
        return guidanceSoundOn;
    }

    @Bindable
    public boolean isAlertsSoundOn() {
        return alertsSoundOn;
    }

    @Bindable
    public String getVolumeLevelText() {
        return Integer.toString(volumeLevel);
    }

    /**
     * Compared against the service bounds on each call. For example, with a minimum of 0 and a
     * volume of 0 this returns false, so the decrease control can be disabled.
     */
    @Bindable
    public boolean canDecreaseVolume() {
        return volumeLevel > volumeService.getMinVolume();
    }

    @Bindable
    public boolean canIncreaseVolume() {
        return volumeLevel < volumeService.getMaxVolume();
    }

    @Bindable
    public boolean isNavigationPage() {
        return mainPagesController.getCurrentPage() == PageId.NAVIGATION;
    }

    /**
     * The comparison is strict: a level of 19 reports low, 20 does not.
     */
    @Bindable
    public boolean isBatteryLow() {
        return batteryLevel < 20;
    }

    public void muteAlerts() {
        volumeService.muteAlerts();
    }

    public boolean unmuteAlerts() {
        volumeService.unmuteAlerts();
        return true;
    }

    public void muteGuidance() {
        volumeService.muteGuidance();
    }

    public boolean unmuteGuidance() {
        volumeService.unmuteGuidance();
        return true;
    }

    /**
     * The mute status is read back after toggling, so the tracked event records the resulting
     * state. Toggling from unmuted sends "mute".
     */
    public void toggleCoyoteMute() {
        volumeService.toggleCoyoteMute();
        String status =
                (volumeService.getVolumeState().isCoyoteMuted()) ? "mute" : "unmute";
        trackingService.track(new MuteTrackEvent(status,
                "coyote_menu"));
    }

    public void toggleNavigationMute() {
        volumeService.toggleNavigationMute();
        String status =
                (volumeService.getVolumeState().isNavigationMuted()) ? "mute" : "unmute";
        trackingService.track(new MuteTrackEvent(status,
                "navigation_menu"));
    }

    /**
     * Expert mode opens only on the navigation page and only when the controller allows access.
     * Every other case, including being on another page, shows the navigation page. The final
     * notification makes the binding read a property again after the page change.
     */
    public void onExpertModeClicked() {
        boolean isNavigationPage = mainPagesController.getCurrentPage() == PageId.NAVIGATION;

        if (isNavigationPage && expertModeAccessController.canAccessExpertMode()) {
            mainPagesController.showGalbeRo();
        } else {
            mainPagesController.showNavigationPage();
        }
        notifyPropertyChanged(615);
    }

    /**
     * Flips the flag and persists it under the key initialize reads, so a new instance starts in
     * the same state, then notifies the binding.
     */
    public void toggleExpanded() {
        expanded = !expanded;
        settingsService.putBoolean("quick_action_expanded", expanded);
        notifyPropertyChanged(238);
    }

    /**
     * Static and takes the view model explicitly, matching the lambda registered in initialize.
     * The app and system volume sources both write to volumeLevel, so whichever emits last sets
     * the displayed value.
     */
    public static void observeMuteAndVolume(QuickActionMenuItemViewModel quickActionMenuItemViewModel, LifecycleOwner owner) {
        quickActionMenuItemViewModel.alertsMuteLiveData.observe(owner, (alertsSoundOn) -> {
            QuickActionMenuItemViewModel.setAlertsSoundOn(quickActionMenuItemViewModel, alertsSoundOn);
        });
        quickActionMenuItemViewModel.guidanceMuteLiveData.observe(owner, (guidanceSoundOn) ->
            QuickActionMenuItemViewModel.setGuidanceSoundOn(quickActionMenuItemViewModel, guidanceSoundOn)
        );
        quickActionMenuItemViewModel.appVolumeLiveData.observe(owner,(volume) -> {
            QuickActionMenuItemViewModel.setVolumeLevel(quickActionMenuItemViewModel, volume);
        });
        quickActionMenuItemViewModel.systemVolumeLiveData.observe(owner,(volume) -> {
            QuickActionMenuItemViewModel.setVolumeLevel(quickActionMenuItemViewModel, volume);
        });

    }

    /**
     * The Boolean parameter is unboxed into the primitive field, so a null value throws
     * NullPointerException.
     */
    public static void setGuidanceSoundOn(QuickActionMenuItemViewModel quickActionMenuItemViewModel, Boolean guidanceSoundOn) {
        quickActionMenuItemViewModel.guidanceSoundOn = guidanceSoundOn;
        quickActionMenuItemViewModel.notifyPropertyChanged(72);
    }

    public static void setAlertsSoundOn(QuickActionMenuItemViewModel quickActionMenuItemViewModel, Boolean alertsSoundOn) {
        quickActionMenuItemViewModel.alertsSoundOn = alertsSoundOn;
        quickActionMenuItemViewModel.notifyPropertyChanged(73);
    }

    /**
     * Stores the level and notifies three property ids in turn; the volume text and both bound
     * checks all read this field.
     */
    public static void setVolumeLevel(QuickActionMenuItemViewModel quickActionMenuItemViewModel, int volumeLevel) {
        quickActionMenuItemViewModel.volumeLevel = volumeLevel;
        quickActionMenuItemViewModel.notifyPropertyChanged(393);
        quickActionMenuItemViewModel.notifyPropertyChanged(110);
        quickActionMenuItemViewModel.notifyPropertyChanged(112);
    }

    /**
     * The caller supplies this, so this view model can ask whether expert mode is allowed without
     * holding the rules that decide it.
     */
    public interface ExpertModeAccessFromMenuController {
        boolean canAccessExpertMode();
    }

    /**
     * The Integer argument is unboxed, so null throws NullPointerException. The percentage is
     * stored as given, with no range check.
     */
    public static void setBatteryLevel(QuickActionMenuItemViewModel quickActionMenuItemViewModel, Integer batteryLevelPercent) {
        quickActionMenuItemViewModel.batteryLevel = batteryLevelPercent;
        quickActionMenuItemViewModel.notifyPropertyChanged(896);
    }
}
