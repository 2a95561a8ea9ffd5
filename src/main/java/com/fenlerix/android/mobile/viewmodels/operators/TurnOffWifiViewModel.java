package com.fenlerix.android.mobile.viewmodels.operators;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.android.mobile.activity.onboarding.OnboardingTracker;
import com.fenlerix.coyote.services.tracking.TrackingService;
import com.fenlerix.coyoteInfrastructure.services.http.ConnectivityService;

/**
 * Backs a data-binding screen that asks the user to turn off Wi-Fi. isWifiConnected reads the
 * connectivity service live. While registered, the inner listener calls notifyChange on every
 * Wi-Fi change so that bound views read it again. Continuing records a tracking action and hands
 * control to the Listener.
 */
public class TurnOffWifiViewModel extends BaseObservable {
    private final ConnectivityService connectivityService;
    /**
     * A single instance is used for both add and remove, so unregisterWifiListener detaches
     * exactly what registerWifiListener attached.
     */
    private final WifiStateListener wifiListener = new WifiStateListener();
    private final Listener listener;
    private final TrackingService trackingService;

    public TurnOffWifiViewModel(Listener listener, ConnectivityService connectivityService, TrackingService trackingService) {
        this.connectivityService = connectivityService;
        this.listener = listener;
        this.trackingService = trackingService;
    }


    @Bindable
    public boolean isWifiConnected() {
        return connectivityService.isWifiConnected();
    }

    /**
     * Pair with unregisterWifiListener; the inner listener keeps a reference to this view model
     * for as long as it is registered.
     */
    public void registerWifiListener() {
        connectivityService.addWifiListener(wifiListener);
    }

    public void onContinueClicked() {
        OnboardingTracker.trackAction("continue", "login_operator", "disconnect_wifi", trackingService);
        listener.onProceed();
    }

    public void unregisterWifiListener() {
        connectivityService.removeWifiListener(wifiListener);
    }

    private class WifiStateListener implements ConnectivityService.WifiConnectivityListener {
        @Override
        public void onWifiConnectivityChanged(boolean isConnected) {
            // notifyChange invalidates every bindable property, not only isWifiConnected; the
            // isConnected argument goes unused because the getter asks the service directly.
            notifyChange();
        }
    }

    public interface Listener {
        void onProceed();
    }
}
