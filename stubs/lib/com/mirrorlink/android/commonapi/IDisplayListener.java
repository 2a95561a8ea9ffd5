package com.mirrorlink.android.commonapi;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/*
 * Stand-in for IDisplayListener of the MirrorLink Common API (com.mirrorlink.android.commonapi, the AIDL
 * interfaces a MirrorLink server app provides; not served by any registry). Written from the app's
 * calls: told when the head unit's display configuration (CLIENT_PIXEL_WIDTH, CLIENT_PIXEL_HEIGHT, ...) or pixel format changes.
 */
public interface IDisplayListener extends IInterface {
    void onDisplayConfigurationChanged(Bundle displayConfiguration) throws RemoteException;

    void onPixelFormatChanged(Bundle pixelFormat) throws RemoteException;

    /** Base of the app's listeners: a local binder that hands itself out. */
    abstract class Stub extends Binder implements IDisplayListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
