package com.mirrorlink.android.commonapi;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/*
 * Stand-in for IConnectionListener of the MirrorLink Common API (com.mirrorlink.android.commonapi, the AIDL
 * interfaces a MirrorLink server app provides; not served by any registry). Written from the app's
 * calls: told when the MirrorLink session starts or ends and when its audio or display connections change.
 */
public interface IConnectionListener extends IInterface {
    void onMirrorLinkSessionChanged(boolean mirrorLinkSessionIsEstablished) throws RemoteException;

    void onAudioConnectionsChanged(Bundle audioConnections) throws RemoteException;

    void onRemoteDisplayConnectionChanged(int remoteDisplayConnection) throws RemoteException;

    /** Base of the app's listeners: a local binder that hands itself out. */
    abstract class Stub extends Binder implements IConnectionListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
