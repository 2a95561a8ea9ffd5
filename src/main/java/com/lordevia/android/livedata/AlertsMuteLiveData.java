/*
 * Exposes whether alerts are muted, as the negation of isAlertsEnabled from VolumeService, only
 * while the live data has active observers. onActive passes the current negated flag to j and then
 * subscribes to observeState, passing each new state's negated flag to j. onInactive disposes that
 * subscription and clears the field.
 */
package com.lordevia.android.livedata;

import androidx.lifecycle.LiveData;

import com.fenlerix.audio.services.VolumeService;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A Live data for alerts mute state.
 * Initially it uses the value from VolumeService.
 */
public class AlertsMuteLiveData extends LiveData<Boolean> {
    private final VolumeService volumeService;
    private Disposable subscription;
    public final static int DEFAULT_VALUE = 0;

    public AlertsMuteLiveData(VolumeService volumeService) {
        this.volumeService = volumeService;
    }

    @Override
    protected void onActive() {
        j(!volumeService.getState().isAlertsEnabled());
        subscription = volumeService.observeState()
                .observeOn(Schedulers.a())
                .subscribeOn(Schedulers.a())
                .subscribe(state -> j(!state.isAlertsEnabled()), throwable -> { });
    }

    @Override
    protected void onInactive() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }
}
