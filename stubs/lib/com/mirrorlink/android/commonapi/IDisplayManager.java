package com.mirrorlink.android.commonapi;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/*
 * Stand-in for IDisplayManager of the MirrorLink Common API (com.mirrorlink.android.commonapi, the AIDL
 * interfaces a MirrorLink server app provides; not served by any registry). Written from the app's
 * calls: the head unit's display configuration; unregister() drops the listener.
 */
public interface IDisplayManager extends IInterface {
    Bundle getDisplayConfiguration() throws RemoteException;

    void unregister() throws RemoteException;
}
