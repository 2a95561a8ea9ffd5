/*
 * Turns local activation broadcasts into a callback. The receiver is built around a listener and
 * constructed with the MAIN_THREAD callback mode, and it is registered with
 * CustomLocalBroadcastManager using createIntentFilter. On each matching intent it reads the
 * module name and the activation flag and hands both to the listener.
 */
package com.fenlerix.android.automotive;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.broadcast.CustomBroadcastReceiver;

import java.lang.ref.WeakReference;

/**
 * BroadcastReceiver used to detect {@link AutomotiveModuleActivationIntent}
 *
 */
public class AutomotiveModuleActivationBroadcastReceiver extends CustomBroadcastReceiver {

    public interface AutomotiveModuleActivationListener {
        void onModuleActivationChanged(String moduleName, boolean activated);
    }
    /**
     * The listener is held weakly, so this receiver does not keep it alive; once it has been
     * collected, broadcasts are silently dropped.
     */
    private WeakReference<AutomotiveModuleActivationListener> listenerRef;

    public AutomotiveModuleActivationBroadcastReceiver(AutomotiveModuleActivationListener listener) {
        super(CustomLocalBroadcastManager.ThreadCallback.MAIN_THREAD);

        this.listenerRef = new WeakReference<>(listener);
    }

    public static IntentFilter createIntentFilter() {
        return new IntentFilter(AutomotiveModuleActivationIntent.ACTION_NAME);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AutomotiveModuleActivationListener listener = listenerRef.get();
        if(listener != null) {
            // The cast requires the delivered intent to be an AutomotiveModuleActivationIntent
            // instance, not a plain Intent that carries the same action.
            AutomotiveModuleActivationIntent autoActiveIntent = (AutomotiveModuleActivationIntent) intent;

            String moduleName = (String) autoActiveIntent.getSerializableExtra(AutomotiveModuleActivationIntent.MODULE_NAME_EXTRA_KEY);
            Boolean isActiveFlag = (Boolean) autoActiveIntent.getSerializableExtra(AutomotiveModuleActivationIntent.ACTIVATION_FLAG_EXTRA_KEY);
            // The Boolean is unboxed here, so the activation flag extra must be present.
            listener.onModuleActivationChanged(moduleName, isActiveFlag);

        }
    }
}
