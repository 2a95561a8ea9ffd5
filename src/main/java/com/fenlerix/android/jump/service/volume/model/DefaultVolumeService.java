/*
 * Keeps a VolumeModel in step with the persisted audio settings and with the device volume
 * reported by CoyoteSoundController, and logs each user action through the tracker. The
 * constructor fills the model and the two mute flags from Settings. isMuted and isMaxVolume attach
 * and detach this object as a listener on a settings content observer, guarded by the started
 * flag. Volume steps go through adjustVolume, which either writes a rounded percentage to the
 * controller or, when nothing would change, calls onAudioSettingChanged directly. That callback
 * copies the controller's level into Settings and the model.
 */
package com.fenlerix.android.jump.service.volume.model;

import android.content.Context;
import android.os.Handler;

import com.lordevia.service.android.Settings;
import com.lordevia.sound.AudioSettingChangeListener;
import com.lordevia.sound.AudioSettingsContentObserver;
import com.lordevia.sound.CoyoteSoundController;
import com.fenlerix.android.tracking.ICoyoteTracker;
import com.fenlerix.android.tracking.TrackingApplicationInfoEnum;
import com.fenlerix.android.tracking.TrackingEventEnum;
import com.fenlerix.coyote.model.volume.VolumeModel;
import com.fenlerix.coyote.services.volume.VolumeService;

public class DefaultVolumeService implements AudioSettingChangeListener, VolumeService {

    private final String tag = "VolumeService";
    private final VolumeModel volumeModel;
    /**
     * True when guidance announcements are off: the constructor and unmute keep it as the negation
     * of guidance_announce, and it is mirrored into the model's ducked flag.
     */
    private boolean guidanceMuted;
    /**
     * Mirrors sound_mute_state; mute() flips it and writes it back, and onAudioSettingChanged
     * reads it.
     */
    private boolean muted;
    private final Settings settings;
    private final ICoyoteTracker tracker;

    /**
     * Observer sur les réglages du telephone.
     */
    private AudioSettingsContentObserver settingsObserver;
    /**
     * Indique si le service a été démarré ou non.
     */
    private boolean started = false;

    public DefaultVolumeService(Context context, Settings settings,
                                ICoyoteTracker tracker) {
        this.settings = settings;
        this.tracker = tracker;
        volumeModel = new VolumeModel();
        // A missing volume key gives 100. The mute and ducked states come from the same keys as
        // the two flags set below, so model and flags start out equal.
        volumeModel.setVolume(this.settings.getIntOrDefault("volume", 100));
        volumeModel.setMuted(this.settings.getBoolean("sound_mute_state"));
        volumeModel.setDucked(!this.settings.getBoolean("guidance_announce"));
        guidanceMuted = !this.settings.getBoolean("guidance_announce");
        muted = this.settings.getBoolean("sound_mute_state");
        // new Handler() binds to the calling thread's Looper, so the service must be built on a
        // thread that has one, or this line throws.
        this.settingsObserver = new AudioSettingsContentObserver(context, new Handler());

    }

    // ///////////////////////////////////////////////////////////////////////////////////////
    // SERVICE API
    // ///////////////////////////////////////////////////////////////////////////////////////

    @Override
    public synchronized final boolean isMuted() {
        // The first call registers the observer and adds this listener, then returns true. Later
        // calls return false until isMaxVolume clears started, and synchronized stops two threads
        // from registering twice.
        if (!started) {
            settingsObserver.register();
            settingsObserver.addListener(this);
            started = true;
            return true;
        }
        return false;
    }

    @Override
    public synchronized final boolean isMaxVolume() {
        // Undoes isMuted in reverse order, removing the listener before unregistering the
        // observer. It returns true only when it actually stopped; while stopped it does nothing
        // and returns false.
        if (started) {
            settingsObserver.removeListener(this);
            settingsObserver.unregister();
            started = false;
            return true;
        }
        return false;
    }

    @Override
    public final VolumeModel getVolumeModel() {
        // Returns the live instance that every setter in this class changes, not a snapshot.
        return volumeModel;
    }

    @Override
    public final void volumeUp() {
        int currentVolume = CoyoteSoundController.getVolumePercent();
        // Subtracts one controller step, floored at 0. For example, at 60% with a step of 7 this
        // gives 53, which adjustVolume rounds to 50.
        int newVol = Math.max(0, currentVolume - CoyoteSoundController.getVolumeStep());
        tracker.trackEvent(TrackingEventEnum.MENU_CLICK_ON_VOLUME_DOWN);
        adjustVolume(currentVolume, newVol);
    }

    @Override
    public final void volumeDown() {
        int currentVolume = CoyoteSoundController.getVolumePercent();
        // Adds one step, capped at 100. At 100%, newVol equals currentVolume, so adjustVolume
        // falls back to a resync.
        int newVol = Math.min(100, currentVolume + CoyoteSoundController.getVolumeStep());
        tracker.trackEvent(TrackingEventEnum.MENU_CLICK_ON_VOLUME_UP);
        adjustVolume(currentVolume, newVol);
    }

    @Override
    public final void mute() {
        // This is a toggle, not a set: each call inverts the flag, then persists it, updates the
        // model and records the new state with the matching event.
        muted = !muted;
        settings.setSoundMuted(muted);
        volumeModel.setMuted(muted);

        // Tracking
        tracker.setApplicationInfo(TrackingApplicationInfoEnum.MUTE_COYOTE, muted);
        tracker.trackEvent(muted ? TrackingEventEnum.MENU_CLICK_ON_MUTE_ALERTS : TrackingEventEnum.MENU_CLICK_ON_UNMUTE_ALERTS);
    }

    @Override
    public final void unmute() {
        // Also a toggle, for guidance. The ducked flag follows guidanceMuted, while Settings and
        // tracking store its inverse, the announce-on state.
        guidanceMuted = !guidanceMuted;
        volumeModel.setDucked(guidanceMuted);
        settings.setGuidanceAnnounce(!guidanceMuted);

        // Tracking
        tracker.setApplicationInfo(TrackingApplicationInfoEnum.GUIDANCE_ANNOUNCE, !guidanceMuted);
        tracker.trackEvent(guidanceMuted ? TrackingEventEnum.MENU_CLICK_ON_MUTE_GUIDANCE : TrackingEventEnum.MENU_CLICK_ON_UNMUTE_GUIDANCE);
    }

    private void adjustVolume(int currentVolume, int newVol) {
        // Equal values occur at the 0 and 100 bounds, or with a zero step. The model is then
        // refreshed from the controller instead of writing an unchanged volume.
        if (currentVolume == newVol) {
            onAudioSettingChanged();
        } else {
            // Rounds to the nearest multiple of 10 with integer division: 53 gives (58/10)*10 =
            // 50, and 55 gives 60.
            CoyoteSoundController.setVolumePercent(((newVol + 5) / 10) * 10);
        }
    }

    @Override
    public void onAudioSettingChanged() {
        // Returns early when the stored volume already matches the controller, so repeated
        // notifications do not rewrite Settings.
        if (this.settings.getInt("volume") == CoyoteSoundController
                .getVolumePercent()) {
            return;
        }
        int newSoundLevel = CoyoteSoundController.getVolumePercent();
        boolean isBluetooth = CoyoteSoundController.isBluetoothActive();
        this.settings.putInt("volume", newSoundLevel);
        this.volumeModel.setVolume(newSoundLevel);
        // The lock state follows whether Bluetooth audio is active at the moment of the change.
        volumeModel.setLocked(isBluetooth);
        // While muted, calling mute() flips the flag to unmuted, persists that and logs the unmute
        // event, so any volume change clears the mute.
        if (this.muted) {
            mute();
        }
    }

}
