/*
 * Observable view model for the GPS permission screen. It chooses the enable-sharing and
 * allow-access texts by platform version, exposes a bindable enabled flag, and forwards a continue
 * tap to its listener. A dispatched flag lets only the first tap through, and setEnabled clears
 * the flag so that a later tap can pass again.
 */
package com.fenlerix.android.mobile.viewmodels.gpspermission;

import android.content.res.Resources;
import android.os.Build;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.backgroundgps.AndroidBuildVersionProvider;

import java.util.Objects;

public class GpsPermissionViewModel extends BaseObservable {

    public interface GpsPermissionViewModelListener {
        void onContinueRequested();
    }

    private final GpsPermissionViewModelListener listener;
    /**
     * Set by the first onContinue and cleared only by setEnabled.
     */
    private boolean dispatched;
    private final Resources resources;
    private boolean enabled = true;
    private final AndroidBuildVersionProvider buildVersionProvider;


    public GpsPermissionViewModel(GpsPermissionViewModelListener listener, Resources resources, AndroidBuildVersionProvider buildVersionProvider) {
        this.listener = listener;
        this.resources = resources;
        this.buildVersionProvider = buildVersionProvider;
    }

    public void setEnabled(boolean enabled){
        dispatched = false; // So continue button can be reclicked to forward event
        this.enabled = enabled;
        notifyPropertyChanged(318);
    }

    @Bindable
    public boolean getEnabled(){
        return enabled;
    }

    public String getEnableSharingText() {
        Objects.requireNonNull(buildVersionProvider);
        // An SDK level above R means Android S or newer, which gets the _android_s string variant.
        // Older versions get the plain string.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            return resources.getString(R.string.onboarding_gps_enable_sharing_android_s);
        }
        return resources.getString(R.string.onboarding_gps_enable_sharing);
    }

    public String getAllowAccessText() {
        Objects.requireNonNull(buildVersionProvider);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            return resources.getString(R.string.onboarding_gps_allow_access_android_s);
        }
        return resources.getString(R.string.onboarding_gps_allow_access);
    }

    /**
     * onContinue does not check enabled. For example, two quick taps call onContinueRequested
     * once, and after a setEnabled call the next tap calls it again.
     */
    public void onContinue() {
        if (!dispatched) {
            dispatched = true;
            listener.onContinueRequested();
        }
    }
}
