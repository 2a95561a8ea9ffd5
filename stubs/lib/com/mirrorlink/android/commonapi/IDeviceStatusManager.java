package com.mirrorlink.android.commonapi;

import android.os.IInterface;
import android.os.RemoteException;

/*
 * Stand-in for IDeviceStatusManager of the MirrorLink Common API (com.mirrorlink.android.commonapi, the AIDL
 * interfaces a MirrorLink server app provides; not served by any registry). Written from the app's
 * calls: the car's drive mode; unregister() drops the listener.
 */
public interface IDeviceStatusManager extends IInterface {
    boolean isInDriveMode() throws RemoteException;

    void unregister() throws RemoteException;
}
