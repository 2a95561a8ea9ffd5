package com.mirrorlink.android.commonapi;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/*
 * Stand-in for IContextListener of the MirrorLink Common API (com.mirrorlink.android.commonapi, the AIDL
 * interfaces a MirrorLink server app provides; not served by any registry). Written from the app's
 * calls: told when the car head unit blocks or unblocks the app's screen or audio.
 */
public interface IContextListener extends IInterface {
    void onFramebufferBlocked(int reason, Bundle framebufferArea) throws RemoteException;

    void onAudioBlocked(int reason) throws RemoteException;

    void onFramebufferUnblocked() throws RemoteException;

    void onAudioUnblocked() throws RemoteException;

    /** Base of the app's listeners: a local binder that hands itself out. */
    abstract class Stub extends Binder implements IContextListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
