/*
 * Backs a data-bound GPS sharing onboarding screen: it exposes an enabled flag, picks the sharing
 * and access texts by Android version, and forwards a settings request to its callback. The
 * request is sent at most once until setEnabled re-arms it, so repeated taps do not trigger the
 * callback twice.
 */
package app.onboarding3;

import android.content.res.Resources;
import android.os.Build;

import com.fenlerix.android.R;

import com.fenlerix.android.mobile.backgroundgps.AndroidBuildVersionProvider;

import java.util.Objects;

public final class GpsSharingViewModel extends androidx.databinding.BaseObservable {
    private final GpsSharingCallback callback;
    private final Resources resources;
    private final AndroidBuildVersionProvider analytics;

    private boolean enabled = true;
    /**
     * Set when the callback has fired; only setEnabled clears it.
     */
    private boolean requested;

    public GpsSharingViewModel(GpsSharingCallback callback, Resources resources, AndroidBuildVersionProvider analytics) {
        this.callback = callback;
        this.resources = resources;
        this.analytics = analytics;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.requested = false;
        this.enabled = enabled;
        // Fires a property-change notification with binding id 316 so bound views refresh.
        notifyPropertyChanged(316);
    }

    public String getEnableSharingText(){
        // Throws NullPointerException when built without a build version provider, even though the text does not
        // use it.
        Objects.requireNonNull(analytics);
        // Android S and later
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R){
            return this.resources.getString(R.string.onboarding_gps_enable_sharing_android_s);
        }
        return this.resources.getString(R.string.onboarding_gps_enable_sharing);
    }

    public String getAllowAccessText(){
        // Same null check as getEnableSharingText: a null provider throws NullPointerException
        // before any text is chosen.
        Objects.requireNonNull(analytics);
        // Android S and later
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R){
            return this.resources.getString(R.string.onboarding_gps_allow_access_android_s);
        }
        return this.resources.getString(R.string.onboarding_gps_allow_access);
    }

    /**
     * Example: two taps before any setEnabled call invoke onGpsSettingsRequested once; after
     * setEnabled(true), the next tap invokes it again.
     */
    public void requestSettingsChange() {
        if (!requested) {
            requested = true;
            callback.onGpsSettingsRequested();
        }
    }

    public interface GpsSharingCallback {
        void onGpsSettingsRequested();
    }
}
