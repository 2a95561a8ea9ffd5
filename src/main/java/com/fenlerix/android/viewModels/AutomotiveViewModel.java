/*
 * Exposes the automotive connection status and automotive mode as bindable boolean properties. It
 * registers itself as a connection listener when it is constructed, so the controller's callbacks
 * keep both values current. Each callback stores the new value and then notifies data binding of
 * the matching property, so bound layouts re-read the getter.
 */
package com.fenlerix.android.viewModels;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.fenlerix.android.automotive.AutomotiveController;
import com.fenlerix.android.automotive.AutomotiveModuleConnectionListener;
import com.fenlerix.android.frontend.BR;

/**
 * Viewmodel to update layout depending automotive connection status.
 */
public class AutomotiveViewModel extends BaseObservable implements AutomotiveModuleConnectionListener {
    private boolean connected = false;
    /**
     * Holds the latest mode reported by onModeChanged and is exposed as the flag property.
     */
    private boolean flag = false;


    public AutomotiveViewModel(AutomotiveController automotiveService) {
        // The listener is registered from construction onward, so callbacks can arrive as soon as
        // the controller has this object.
        automotiveService.addConnectionListener(this);
    }

    @Override
    public final void onConnected() {
        connected = true;
        notifyPropertyChanged(BR.connected);
    }

    @Override
    public final void onDisconnected() {
        connected = false;
        notifyPropertyChanged(BR.connected);
    }

    @Override
    public final void onModeChanged(boolean isAutomotiveMode) {
        flag = isAutomotiveMode;
        notifyPropertyChanged(BR.flag);
    }

    @Override
    public final void onStateChanged(boolean isEnabled) {}

    @Bindable
    public final boolean getConnected() {
        return connected;
    }

    @Bindable
    public final boolean getFlag() {
        return flag;
    }
}
