/*
 * Holds the alert mute state for data binding and keeps it in step with MutingAlertingService.
 * Once registerListener has been called, changes from the service arrive through onMutingChanged.
 * toggleMute flips the local flag, passes it to the service, notifies bindings and records a
 * tracking event. Call unregisterListener to stop the service's callbacks.
 */
package com.fenlerix.android.viewmodels.alerting;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenlerix.coyote.services.alerting.MutingAlertingService;
import com.fenlerix.coyote.services.tracking.TrackingService;
import com.fenlerix.coyote.services.tracking.models.MuteTrackEvent;

public class AlertMuteViewModel extends BaseObservable implements MutingAlertingService.MutingAlertingServiceListener {

    private final MutingAlertingService alertingService;

    private final TrackingService trackingService;

    private boolean muted;

    private final MutableLiveData<Boolean> mutedLiveData = new MutableLiveData<>(false);

    public AlertMuteViewModel(
            MutingAlertingService alertingService,
            TrackingService trackingService) {
        this.alertingService = alertingService;
        this.trackingService = trackingService;
    }

    @Override
    public void onMutingChanged(boolean muted) {
        // The bindable flag changes at once, while postValue updates the LiveData later on the
        // main thread, so this callback may run on any thread.
        this.muted = muted;
        notifyPropertyChanged(63);
        mutedLiveData.postValue(muted);
    }

    @Bindable
    public boolean isMuted() {
        return muted;
    }

    /**
     * The same mute state as a LiveData, for bindings that observe it.
     */
    public LiveData<Boolean> getMutedLiveData() {
        return mutedLiveData;
    }

    public void toggleMute() {
        // The service receives the flipped value, and the tracking event is named "mute" after
        // muting and "unmute" after unmuting.
        muted = !muted;
        alertingService.setMuted(muted);
        notifyPropertyChanged(63);
        trackingService.track(new MuteTrackEvent(muted ? "mute" : "unmute", "alert"));
    }

    public void registerListener() {
        alertingService.addListener(this);
    }

    public void unregisterListener() {
        alertingService.removeListener(this);
    }
}
