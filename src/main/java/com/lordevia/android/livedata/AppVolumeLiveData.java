/*
 * Exposes the app volume level from VolumeService while the live data has active observers.
 * onActive passes the current getAppVolume value to j and then subscribes to observeState for
 * later values. onInactive disposes the subscription and clears the field.
 */
package com.lordevia.android.livedata;

import androidx.lifecycle.LiveData;

import com.fenlerix.audio.services.VolumeService;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Returns App volume level
 */
public class AppVolumeLiveData extends LiveData<Integer> {

    private final VolumeService volumeService;
    private Disposable subscription;
    public final static int DEFAULT_VALUE = 0;


    public AppVolumeLiveData(VolumeService volumeService) {
        super();
        this.volumeService = volumeService;
    }

    @Override
    protected void onActive() {
        j(volumeService.getState().getAppVolume());
        subscription =
                volumeService.observeState()
                        .observeOn(Schedulers.a())
                        .subscribeOn(Schedulers.a())
                        .subscribe(volumeState -> j(volumeState.getAppVolume()), throwable -> { });
    }

    @Override
    protected void onInactive() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }
}
