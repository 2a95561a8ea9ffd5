package com.fenlerix.android.bluetooth.connection.hsp

/**
 * Facade for the headset profile related functionality.
 */
interface BTHSPFacade {

    /**
     * Declares no callbacks, so implementers need not override anything.
     */
    interface BTHSPFacadeListener {

    }

}
