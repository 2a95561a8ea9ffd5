/*
 * Package-private interface with an empty listener, implemented by AbstractAndroidBTBondFacade.
 */
package com.fenlerix.android.bluetooth.bond;

interface BTBondFacade {

    interface BTBondFacadeListener {
    }
}
