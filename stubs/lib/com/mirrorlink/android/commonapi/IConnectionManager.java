package com.mirrorlink.android.commonapi;

import android.os.IInterface;
import android.os.RemoteException;

/*
 * Stand-in for IConnectionManager of the MirrorLink Common API (com.mirrorlink.android.commonapi, the AIDL
 * interfaces a MirrorLink server app provides; not served by any registry). Written from the app's
 * calls: the app's view of the MirrorLink session; unregister() drops the listener.
 */
public interface IConnectionManager extends IInterface {
    boolean isMirrorLinkSessionEstablished() throws RemoteException;

    void unregister() throws RemoteException;
}
