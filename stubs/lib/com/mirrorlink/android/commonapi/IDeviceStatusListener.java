package com.mirrorlink.android.commonapi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/*
 * Stand-in for IDeviceStatusListener of the MirrorLink Common API (com.mirrorlink.android.commonapi, the AIDL
 * interfaces a MirrorLink server app provides; not served by any registry). Written from the app's
 * calls: told when the car enters or leaves drive mode, night mode, or opens the microphone.
 */
public interface IDeviceStatusListener extends IInterface {
    void onDriveModeChange(boolean driveMode) throws RemoteException;

    void onNightModeChanged(boolean nightMode) throws RemoteException;

    void onMicrophoneStatusChanged(boolean micInput) throws RemoteException;

    /** Base of the app's listeners: a local binder that hands itself out. */
    abstract class Stub extends Binder implements IDeviceStatusListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
