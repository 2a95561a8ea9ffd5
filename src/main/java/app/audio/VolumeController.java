/*
 * Keeps one mutable view state for volume, mute and spoken guidance, and publishes it through a
 * BehaviorSubject. The state is seeded from saved sound settings and from the system stream
 * volume. Each user action changes the state, writes the matching setting back to the repository
 * and emits the same state object again. start hooks the system settings observer, so later system
 * volume changes update the count and emit as well.
 */
package app.audio;

import com.fenlerix.android.settings.model.SoundSettings;
import com.fenlerix.android.settings.repository.SoundSettingsRepository;

import viewstate.ReadableViewState;
import viewstate.ViewState;

import app.audio2.AlertingCore;
import app.audio2.AudioStreamConfig;
import app.audio2.Startable;

import observers.ObserverRegistry;

import log.LogDelegate;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public final class VolumeController implements AlertingCore, Startable {
    private final ObserverRegistry volumeListener;
    private final ViewState volumeState;
    private final BehaviorSubject<ReadableViewState> volumeSubject;
    private final AudioStreamConfig volumeSource;
    private final SoundSettingsRepository soundSettingsRepository;

    public VolumeController(ObserverRegistry volumeObserver, AudioStreamConfig volumeSource, SoundSettingsRepository soundSettingsRepository, int defaultVolume) {
        this.soundSettingsRepository = soundSettingsRepository;
        this.volumeSource = volumeSource;
        SoundSettings settings = soundSettingsRepository.getSettings();
        Boolean announcements = settings.getGuidanceAnnounce().get();
        // Guidance is active unless announcements are stored as true, so a missing value counts as
        // active; toggleGuidance later stores the inverse back.
        boolean active = announcements == null || !announcements;
        Boolean muted = settings.getSoundMuteState().get();
        // A missing mute value reads as not muted; the mute flag lives in the state's enabled
        // field.
        boolean muteState = muted != null && muted;
        Integer savedVolume = settings.getVolume().coerce(defaultVolume);
        volumeState = new ViewState();
        volumeState.setLevel(savedVolume);
        // Level is 0..100 and scale is its fraction, so a saved 70 gives a scale of 0.7.
        volumeState.setScale(savedVolume / 100.0F);
        volumeState.setEnabled(muteState);
        volumeState.setActive(active);
        volumeState.setCount(volumeSource.getVolume());
        volumeListener = volumeObserver;
        // Seeded with the state, so a new subscriber gets current values at once; every later
        // onNext passes this same instance, so subscribers read current fields rather than a
        // snapshot.
        volumeSubject = BehaviorSubject.createDefault(volumeState);
    }

    @Override
    public void volumeUp() {
        // Steps by 10 and clamps to 0..100: from 95 the sum 105 is cut to 100.
        applyVolume(Math.max(0, Math.min(100, volumeState.getLevel() + 10)));
    }

    @Override
    public void toggleMute() {
        boolean newActive = !volumeState.isEnabled();
        soundSettingsRepository.getSettings().getSoundMuteState().set(newActive);
        volumeState.setEnabled(newActive);
        volumeSubject.onNext(volumeState);
    }

    @Override
    public void volumeDown() {
        // From 5 the step gives -5, which the clamp raises to 0.
        applyVolume(Math.max(0, Math.min(100, volumeState.getLevel() - 10)));
    }

    @Override
    public void mute() {
        applyVolume(0);
    }

    @Override
    public void setMaxVolume() {
        applyVolume(100);
    }

    @Override
    public void ignore() {
    }

    /**
     * Does no clamping itself, so callers pass values already within 0..100; level and scale are
     * set together to stay consistent, then the level is persisted and the state emitted.
     */
    private void applyVolume(int newLevel) {
        volumeState.setLevel(newLevel);
        volumeState.setScale(newLevel / 100.0F);
        soundSettingsRepository.getSettings().getVolume().set(newLevel);
        volumeSubject.onNext(volumeState);
    }

    @Override
    public void toggleGuidance() {
        boolean active = !volumeState.isActive();
        volumeState.setActive(active);
        // The stored value is the inverse of active: turning guidance off stores true.
        soundSettingsRepository.getSettings().getGuidanceAnnounce().set(!active);
        volumeSubject.onNext(volumeState);
    }

    @Override
    public ReadableViewState getState() {
        return volumeState;
    }

    @Override
    public Observable<ReadableViewState> observeState() {
        return volumeSubject;
    }

    @Override
    public void start() {
        // Registers the observer of the system settings (once), then listens to its changes.
        volumeListener.register();
        // The listener reads the system volume afresh on each change instead of taking it from the
        // event, then emits.
        volumeListener.addListener(() -> {
            int systemVolume = volumeSource.getVolume();
            LogDelegate.INSTANCE.warn("system volume change : " + systemVolume);
            volumeState.setCount(systemVolume);
            volumeSubject.onNext(volumeState);
        });
    }

    @Override
    public void stop() {
    }
}
