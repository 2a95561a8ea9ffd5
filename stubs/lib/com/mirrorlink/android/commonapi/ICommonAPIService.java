package com.mirrorlink.android.commonapi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/*
 * Stand-in for ICommonAPIService of the MirrorLink Common API (com.mirrorlink.android.commonapi, the
 * AIDL interfaces a MirrorLink server app provides; not served by any registry). Written from the
 * app's calls: the entry point the app binds to ("com.mirrorlink.android.service.BIND"), which
 * hands out one manager per feature for the app's package and listener. No MirrorLink server runs
 * here, so nothing answers that bind; asInterface gives the service only for a local binder that
 * carries it.
 */
public interface ICommonAPIService extends IInterface {
    int getCommonAPIServiceApiLevel() throws RemoteException;

    void applicationStarted(String packageName, int commonApiLevel) throws RemoteException;

    void applicationStopping(String packageName) throws RemoteException;

    IConnectionManager getConnectionManager(String packageName, IConnectionListener listener) throws RemoteException;

    IContextManager getContextManager(String packageName, IContextListener listener) throws RemoteException;

    IDeviceStatusManager getDeviceStatusManager(String packageName, IDeviceStatusListener listener) throws RemoteException;

    IDisplayManager getDisplayManager(String packageName, IDisplayListener listener) throws RemoteException;

    IEventMappingManager getEventMappingManager(String packageName, IEventMappingListener listener) throws RemoteException;

    /** Base of a service implementation, and the way from a bound binder to the service. */
    abstract class Stub extends Binder implements ICommonAPIService {
        public static final String DESCRIPTOR = "com.mirrorlink.android.commonapi.ICommonAPIService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service a bound binder carries, or null when it carries none (or is null). */
        public static ICommonAPIService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICommonAPIService ? (ICommonAPIService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
