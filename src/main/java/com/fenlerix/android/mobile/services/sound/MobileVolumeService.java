/*
 * Keeps a single MutableVolumeState, seeded in the constructor from the stored sound settings and
 * the audio stream. That same object is republished through a BehaviorSubject after each change,
 * so subscribers see in-place updates. Level changes are persisted to the settings, and mute flags
 * are written to both the state and the settings. After start(), stream changes reported by the
 * AudioAccessor refresh the volume step through refreshFromStream.
 */
package com.fenlerix.android.mobile.services.sound;

import com.fenlerix.android.settings.model.SoundSettings;
import com.fenlerix.android.settings.repository.SoundSettingsRepository;
import com.fenlerix.audio.models.MutableVolumeState;
import com.fenlerix.audio.models.VolumeState;
import com.fenlerix.audio.services.AudioStreamService;
import com.fenlerix.audio.services.StartableVolumeService;
import com.fenlerix.audio.services.VolumeService;
import com.fenlerix.audio.utils.AudioAccessor;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class MobileVolumeService implements VolumeService, StartableVolumeService {

    private final MutableVolumeState volumeState;
    private final BehaviorSubject<VolumeState> volumeSubject;
    private final SoundSettingsRepository soundSettingsRepository;
    private final AudioAccessor audioAccessor;
    private final AudioStreamService audioStreamService;

    public MobileVolumeService(AudioAccessor audioAccessor, AudioStreamService audioStreamService, SoundSettingsRepository soundSettingsRepository, boolean useConnectedDeviceDefaultVolume, int volume) {
        this.soundSettingsRepository = soundSettingsRepository;
        this.audioStreamService = audioStreamService;
        SoundSettings soundSettings = soundSettingsRepository.getSettings();

        // Retrieve the current sound levels.
        Boolean tmpIsSystemMuted = soundSettings.getGuidanceAnnounce().get();
        // the stored flag is the inverse of the system muted state; a missing value counts as muted
        boolean isSystemMuted = tmpIsSystemMuted == null || !tmpIsSystemMuted;
        Boolean tmpIsMuted = soundSettings.getSoundMuteState().get();
        // a missing value counts as not muted
        boolean isMuted = tmpIsMuted == null ? false : tmpIsMuted;

        Integer tmpVolume = soundSettings.getVolume().get();
        // Precedence for the starting level: a stored volume wins, else 0 when
        // useConnectedDeviceDefaultVolume is set, else the volume argument. For example, argument
        // 60 with the flag set and nothing stored gives 0, and a stored 40 gives 40 either way.
        if (useConnectedDeviceDefaultVolume) {
            volume = 0;
        }

        if (tmpVolume != null) {
            volume = tmpVolume;
        }

        // The range is 0 to 100, and the factor is the level as a fraction, so level 40 gives
        // 0.4F.
        volumeState = new MutableVolumeState(0, 100);

        // Volume
        volumeState.setVolumeLevel(volume);
        volumeState.setVolumeFactor(volume / 100F);

        // Muted state
        volumeState.setMuted(isMuted);
        volumeState.setSystemMuted(isSystemMuted);

        // Volume step
        volumeState.setVolumeStep(audioStreamService.getVolume());

        this.audioAccessor = audioAccessor;

        // createDefault makes each new subscriber receive the current state at once.
        volumeSubject = BehaviorSubject.createDefault(volumeState);
    }


    /**
     * Expects a level already clamped to 0..100 by the caller. It updates level and factor,
     * persists the level, then emits.
     */
    private void setVolumeLevel(int volumeLevel) {
        // Volume
        volumeState.setVolumeLevel(volumeLevel);
        volumeState.setVolumeFactor(volumeLevel / 100F);
        soundSettingsRepository.getSettings().getVolume().set(volumeLevel);
        volumeSubject.onNext(volumeState);
    }

    @Override
    public Observable<VolumeState> observeState() {
        return volumeSubject;
    }

    @Override
    public void increaseVolume() {
        // Steps by 10 and clamps to 0..100, so 95 becomes 100.
        setVolumeLevel(Math.max(0, Math.min(100, volumeState.getVolumeLevel() + 10)));
    }

    @Override
    public void decreaseVolume() {
        // Clamped at the bottom, so 5 becomes 0 rather than -5.
        setVolumeLevel(Math.max(0, Math.min(100, volumeState.getVolumeLevel() - 10))) ;
    }

    @Override
    public VolumeState getState() {
        return volumeState;
    }

    @Override
    public void mute() {
        setVolumeLevel(0);
    }

    @Override
    public void setMuted(boolean muted) {
        // guidanceAnnounce is stored as the inverse of the system-muted flag, matching how the
        // constructor reads it back.
        soundSettingsRepository.getSettings().getGuidanceAnnounce().set(!muted);
        volumeState.setSystemMuted(muted);
        volumeSubject.onNext(volumeState);
    }

    @Override
    public void unmute() {
        boolean mustUnmute = !volumeState.isMuted();
        soundSettingsRepository.getSettings().getSoundMuteState().set(mustUnmute);
        volumeState.setMuted(mustUnmute);
        volumeSubject.onNext(volumeState);
    }

    @Override
    public void raiseVolumeStep() {
        // Changes the volume level by 10 like increaseVolume; the volume step itself is only ever
        // set from the audio stream.
        setVolumeLevel(Math.max(0, Math.min(100, volumeState.getVolumeLevel() + 10)));
    }

    @Override
    public void resetVolume() {
        boolean mutedState = !volumeState.isSystemMuted();
        volumeState.setSystemMuted(mutedState);
        soundSettingsRepository.getSettings().getGuidanceAnnounce().set(!mutedState);
        volumeSubject.onNext(volumeState);
    }

    @Override
    public int getMaxVolume() {
        return  100;
    }

    @Override
    public int getVolumeLevel() {
        return 0;
    }

    /**
     * Re-reads the stream volume into the volume step and re-emits the shared state. It runs on
     * each AudioAccessor notification.
     */
    public static void refreshFromStream(MobileVolumeService mobileVolumeService) {
        int volume = mobileVolumeService.audioStreamService.getVolume();
        mobileVolumeService.volumeState.setVolumeStep(volume);
        mobileVolumeService.volumeSubject.onNext(mobileVolumeService.volumeState);
    }

    @Override
    public void start() {
        // Each call registers again and adds another listener, so calling start twice refreshes
        // twice per stream change.
        audioAccessor.register();
        audioAccessor.addListener(() -> refreshFromStream(this));
    }
}
