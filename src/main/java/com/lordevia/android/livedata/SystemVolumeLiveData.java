/*
 * Exposes the system volume level from VolumeService while the live data has active observers.
 * onActive subscribes to observeState and passes each state's system volume to j; onInactive
 * disposes the subscription and clears the field.
 */
package com.lordevia.android.livedata;

import androidx.lifecycle.LiveData;

import com.fenlerix.audio.services.VolumeService;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Returns system volume level
 */
public class SystemVolumeLiveData extends LiveData<Integer> {
    private final VolumeService volumeService;
    private Disposable subscription;
    public final static int DEFAULT_VALUE = 0;

    public SystemVolumeLiveData(VolumeService volumeService) {
        this.volumeService = volumeService;
    }

    @Override
    protected void onActive() {
        subscription = volumeService.observeState().observeOn(Schedulers.a())
                .subscribeOn(Schedulers.a())
                .subscribe(state -> j(state.getSystemVolume()), throwable -> { });
        // Unlike the sibling classes, the subscription is created first and the current system
        // volume is passed to j afterwards.
        j(volumeService.getState().getSystemVolume());
    }

    @Override
    protected void onInactive() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }
}
