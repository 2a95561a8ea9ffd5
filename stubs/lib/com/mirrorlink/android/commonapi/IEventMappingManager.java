package com.mirrorlink.android.commonapi;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/*
 * Stand-in for IEventMappingManager of the MirrorLink Common API (com.mirrorlink.android.commonapi, the AIDL
 * interfaces a MirrorLink server app provides; not served by any registry). Written from the app's
 * calls: the head unit's input configuration; unregister() drops the listener.
 */
public interface IEventMappingManager extends IInterface {
    Bundle getEventConfiguration() throws RemoteException;

    void unregister() throws RemoteException;
}
