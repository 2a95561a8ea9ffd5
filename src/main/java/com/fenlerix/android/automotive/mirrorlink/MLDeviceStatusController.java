/*
 * register stores the controller and obtains the device status manager with a stub created along
 * with this instance. The stub's onDriveModeChange tracks a drive or park event, then calls
 * notifyDrivingMode on the controller while one is set. isDriveModeActive polls the manager, and
 * unregister clears the controller before releasing the manager so late callbacks are dropped.
 */
package com.fenlerix.android.automotive.mirrorlink;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;

import com.fenlerix.android.tracking.Tracker;
import com.fenlerix.android.tracking.TrackingErrorEnum;
import com.fenlerix.android.tracking.TrackingEventEnum;
import com.mirrorlink.android.commonapi.ICommonAPIService;
import com.mirrorlink.android.commonapi.IDeviceStatusListener;
import com.mirrorlink.android.commonapi.IDeviceStatusManager;

/**
 * Listens to the ML device status and forwards drive mode changes to the MLController.
 */
class MLDeviceStatusController extends Binder {
    /**
     * A strong reference, set by register and cleared by unregister.
     */
    private MLController controller;
    private ICommonAPIService commonApiService;

    MLDeviceStatusController(ICommonAPIService commonApiService){
        this.commonApiService = commonApiService;
    }

    private IDeviceStatusManager statusManager;
    /**
     * Created once per instance, so every register call passes the same binder object.
     */
    private IDeviceStatusListener statusListener = new IDeviceStatusListener.Stub(){

        @Override
        public void onDriveModeChange(boolean driving) throws RemoteException
        {
            if(driving) {
                Tracker.getInstance().trackEvent(TrackingEventEnum.ML_DRIVE_MODE);
            }
            else {
                Tracker.getInstance().trackEvent(TrackingEventEnum.ML_PARK_MODE);
            }
            // Drops callbacks arriving before register or after unregister.
            if(controller != null) {
                // Runs on whatever thread delivers the callback; nothing here posts to the main
                // thread.
                controller.notifyDrivingMode(driving);
            }
        }
        @Override
        public void onMicrophoneStatusChanged(boolean connected) throws RemoteException
        {
        }
        @Override
        public void onNightModeChanged(boolean locked) throws RemoteException
        {
        }
    };

    /**
     * Reads as parked when no manager was obtained or the remote call fails.
     */
    boolean isDriveModeActive() {
        try {
            return statusManager != null && statusManager.isInDriveMode();
        } catch(RemoteException e) {
            return false;
        }
    }

    public void register(Context context, MLController ctrl) {

        controller = ctrl;

        try {
            statusManager = commonApiService.getDeviceStatusManager(context.getPackageName(), statusListener);
        } catch (RemoteException e) {
            Bundle params = new Bundle();
            params.putString("exception_class", e.getClass().getSimpleName());
            params.putString("exception", e.getMessage());
            params.putString("when", "start");
            Tracker.getInstance().trackError(TrackingErrorEnum.ML_DEVICE_STATUS_ERROR, params);
        }
    }

    public void unregister() {
        // Cleared first, so even if unregister throws, no further drive mode change reaches the
        // controller.
        controller = null;
        if (statusManager != null) {
            try {
                statusManager.unregister();
            } catch (RemoteException e) {
                Bundle params = new Bundle();
                params.putString("exception_class", e.getClass().getSimpleName());
                params.putString("exception", e.getMessage());
                params.putString("when", "stop");
                Tracker.getInstance().trackError(TrackingErrorEnum.ML_DEVICE_STATUS_ERROR, params);
            }
        }
    }

}
