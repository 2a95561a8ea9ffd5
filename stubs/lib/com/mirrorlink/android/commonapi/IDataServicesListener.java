package com.mirrorlink.android.commonapi;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import java.util.List;

/*
 * Stand-in for IDataServicesListener of the MirrorLink Common API (com.mirrorlink.android.commonapi, the AIDL
 * interfaces a MirrorLink server app provides; not served by any registry). Written from the app's
 * calls: told about the head unit's data services and the answers to the app's requests.
 */
public interface IDataServicesListener extends IInterface {
    void onAvailableServicesChanged(List<Bundle> services) throws RemoteException;

    void onRegisterForService(int serviceId, boolean success) throws RemoteException;

    void onSubscribeResponse(int serviceId, int objectId, boolean success, int subscriptionType, int interval) throws RemoteException;

    void onSetDataObjectResponse(int serviceId, int objectId, boolean success) throws RemoteException;

    void onReceivedDataObject(int serviceId, int objectId, boolean success, Bundle object) throws RemoteException;

    /** Base of the app's listeners: a local binder that hands itself out. */
    abstract class Stub extends Binder implements IDataServicesListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
