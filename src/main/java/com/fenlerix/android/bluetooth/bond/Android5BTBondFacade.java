package com.fenlerix.android.bluetooth.bond;

/**
 * BTBondFacade implementation for Android 5
 */
class Android5BTBondFacade extends AbstractAndroidBTBondFacade {
}
