/*
 * Controls and reports playback volume and mute state. observeState publishes VolumeState changes,
 * which the TTS service uses to cancel queued priorities on mute.
 */
package com.fenlerix.audio.services;

import com.fenlerix.audio.models.VolumeState;

import io.reactivex.Observable;

public interface VolumeService {

    VolumeState getState();

    int getVolumeLevel();

    int getMaxVolume();

    void resetVolume();

    void increaseVolume();

    void decreaseVolume();

    void mute();

    void unmute();

    void setMuted(boolean isMuted);

    Observable<VolumeState> observeState();

    void raiseVolumeStep();
}
