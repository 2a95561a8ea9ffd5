/*
 * Implements the MirrorLink IDataServicesListener stub with every callback empty, so any data
 * service response, service registration or change in available services delivered to it is
 * accepted and discarded without reaching the rest of the MirrorLink controllers.
 */
package com.fenlerix.android.automotive.mirrorlink;

import android.os.Bundle;
import android.os.RemoteException;

import com.mirrorlink.android.commonapi.IDataServicesListener;

import java.util.List;

class MLDataServicesListener extends IDataServicesListener.Stub {

    @Override
    public void onSetDataObjectResponse(int addFocus, int removeFocus, boolean requestedFocus) throws RemoteException {

    }

    @Override
    public void onSubscribeResponse(int addAccessibility, int removeAccessibity, boolean requiredAccessibility, int videoTransferConf, int audioTransferConf) throws RemoteException {

    }

    @Override
    public void onRegisterForService(int codecID, boolean requiredCodec) throws RemoteException {

    }

    @Override
    public void onReceivedDataObject(int projectionID, int frameRate, boolean isCapture, Bundle options) throws RemoteException {

    }

    @Override
    public void onAvailableServicesChanged(List<Bundle> services) throws RemoteException {

    }

}
