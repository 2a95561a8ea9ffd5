package com.mirrorlink.android.commonapi;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/*
 * Stand-in for IEventMappingListener of the MirrorLink Common API (com.mirrorlink.android.commonapi, the AIDL
 * interfaces a MirrorLink server app provides; not served by any registry). Written from the app's
 * calls: told when the head unit's input configuration (TOUCH_SUPPORT, KNOB_KEY_SUPPORT, ...) or key mapping changes.
 */
public interface IEventMappingListener extends IInterface {
    void onEventConfigurationChanged(Bundle eventConfiguration) throws RemoteException;

    void onEventMappingChanged(Bundle eventMapping) throws RemoteException;

    /** Base of the app's listeners: a local binder that hands itself out. */
    abstract class Stub extends Binder implements IEventMappingListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
