package com.fenlerix.androidCommons.viewModel.alerting;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.coyote.services.alerting.MutingAlertingService;
import com.fenlerix.tracklytics.events.TrackEvent;
import com.fenlerix.tracklytics.events.TrackingAttribute;

public class AlertMuteViewModel extends BaseObservable implements MutingAlertingService.MutingAlertingServiceListener {


    private MutingAlertingService service;
    private boolean muted;

    public AlertMuteViewModel(MutingAlertingService service) {
        this.service = service;
    }

    @Bindable
    public boolean isMuted() {
        return muted;
    }

    /**
     * The local state flips before it is pushed to the service. The same property id is raised as
     * in onMutingChanged, so bindings refresh on either path.
     */
    public void toggleMute() {
        muted = !muted;
        service.setMuted(muted);
        notifyPropertyChanged(66);
        trackMuteAlert(muted ? "mute" : "unmute", "alert");
    }

    /**
     * Pair with unregister() so the listener added here is removed again.
     */
    public void register() {
        service.addListener(this);
    }

    public void unregister() {
        service.removeListener(this);
    }

    @Override
    public void onMutingChanged(boolean isMuted) {
        // Service-driven updates neither call the service back nor fire tracking, so no loop
        // arises.
        muted = isMuted;
        notifyPropertyChanged(66);
    }

    // Tracking is woven in by the Tracklytics aspect.
    @TrackEvent(value = "mute")
    private void trackMuteAlert(@TrackingAttribute(value = "status") final String status, @TrackingAttribute(value = "mute_origin") final String muteOrigin) {
    }

}
