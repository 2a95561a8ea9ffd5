/*
 * Exposes volume state to Android data binding and forwards volume commands to the volume service.
 * Every bindable getter reads the model fetched from the service at construction, so no value is
 * cached here. The model's listener callbacks call notifyPropertyChanged with the generated BR
 * ids, which makes bound views re-read the matching getters. Those callbacks only arrive between
 * registerListener and unregisterListener, so the two calls must be made as a pair.
 */
package com.fenlerix.androidCommons.viewModel.volume;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.fenlerix.coyote.model.volume.VolumeModel;
import com.fenlerix.coyote.services.volume.VolumeService;

import tools.netsense.com.offlineMaps.BR;

public class VolumeViewModel extends BaseObservable implements VolumeModel.VolumeModelListener {
    private VolumeService volumeService;
    /**
     * Taken once from the service in the constructor; listener registration and every getter use
     * this same instance.
     */
    private VolumeModel volumeModel;

    public VolumeViewModel(VolumeService volumeService) {
        this.volumeService = volumeService;
        this.volumeModel = volumeService.getVolumeModel();
    }

    public final void registerListener() {
        volumeModel.addListener(this);
    }

    public final void unregisterListener() {
        volumeModel.removeListener(this);
    }

    public final void increaseVolume() {
        volumeService.volumeDown();
    }

    public final void decreaseVolume() {
        volumeService.volumeUp();
    }

    public final void toggleMute() {
        volumeService.mute();
    }

    public final void toggleSound() {
        volumeService.unmute();
    }

    //BINDING Getters

    @Bindable
    public final boolean isMuted() {
        return volumeModel.isMuted();
    }

    @Bindable
    public final boolean isAlertSoundEnabled() {
        return volumeModel.isDucked();
    }

    @Bindable
    public final boolean isVoiceEnabled() {
        return volumeModel.isMaxVolume();
    }

    @Bindable
    public final boolean isVolumeBoostActive() {
        // True only when the model is both locked and at minimum volume.
        return volumeModel.isLocked() && volumeModel.isMinVolume();
    }

    @Bindable
    public final boolean isVolumeAdjustable() {
        return volumeModel.isMinVolume();
    }

    //LISTENER callbacks

    @Override
    public final void onDuckedChanged() {
        notifyPropertyChanged(BR.alertSoundEnabled);
    }

    @Override
    public final void onMutedChanged() {
        notifyPropertyChanged(BR.muted);
    }

    @Override
    public final void onVolumeChanged() {
        // Each of these three getters reads isMinVolume or isMaxVolume, so a volume change
        // refreshes all of them together.
        notifyPropertyChanged(BR.voiceEnabled);
        notifyPropertyChanged(BR.volumeAdjustable);
        notifyPropertyChanged(BR.volumeBoostActive);
    }
}
