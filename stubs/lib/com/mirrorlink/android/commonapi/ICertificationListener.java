package com.mirrorlink.android.commonapi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/*
 * Stand-in for ICertificationListener of the MirrorLink Common API (com.mirrorlink.android.commonapi, the AIDL
 * interfaces a MirrorLink server app provides; not served by any registry). Written from the app's
 * calls: told when the application's certification status changes.
 */
public interface ICertificationListener extends IInterface {
    void onCertificationStatusChanged() throws RemoteException;

    /** Base of the app's listeners: a local binder that hands itself out. */
    abstract class Stub extends Binder implements ICertificationListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
