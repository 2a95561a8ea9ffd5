/*
 * Certification listener stub whose single callback ignores every certification status change it
 * receives.
 */
package com.fenlerix.android.automotive.mirrorlink;

import android.os.RemoteException;

import com.mirrorlink.android.commonapi.ICertificationListener;

class MLCertificationController$1 extends ICertificationListener.Stub {

    @Override
    public void onCertificationStatusChanged() throws RemoteException {
    }
}
