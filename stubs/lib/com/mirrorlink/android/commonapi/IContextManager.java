package com.mirrorlink.android.commonapi;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import java.util.List;

/*
 * Stand-in for IContextManager of the MirrorLink Common API (com.mirrorlink.android.commonapi, the AIDL
 * interfaces a MirrorLink server app provides; not served by any registry). Written from the app's
 * calls: where the app declares what its screen and audio show (so the head unit knows what to block while driving).
 */
public interface IContextManager extends IInterface {
    void setFramebufferContextInformation(List<Bundle> content, boolean handleBlocking) throws RemoteException;

    void setAudioContextInformation(boolean audioContent, int[] audioCategories, boolean handleBlocking) throws RemoteException;

    void unregister() throws RemoteException;
}
