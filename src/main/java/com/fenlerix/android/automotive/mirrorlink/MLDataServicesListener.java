package com.fenlerix.android.automotive.mirrorlink;

import android.os.Bundle;
import android.os.RemoteException;

import com.mirrorlink.android.commonapi.IDataServicesListener;

import java.util.List;

/**
 * Every method of this stub has an empty body, so any data-services event delivered to it is
 * accepted and ignored.
 */
class MLDataServicesListener extends IDataServicesListener.Stub {

    @Override
    public void f1(int addFocus, int removeFocus, boolean requestedFocus) throws RemoteException {

    }

    @Override
    public void J(int addAccessibility, int removeAccessibity, boolean requiredAccessibility, int videoTransferConf, int audioTransferConf) throws RemoteException {

    }

    @Override
    public void Y(int codecID, boolean requiredCodec) throws RemoteException {

    }

    @Override
    public void T(int projectionID, int frameRate, boolean isCapture, Bundle options) throws RemoteException {

    }

    @Override
    public void V(List<Bundle> arg0) throws RemoteException {

    }

}
