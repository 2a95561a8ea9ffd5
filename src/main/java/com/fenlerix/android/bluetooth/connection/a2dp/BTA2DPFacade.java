package com.fenlerix.android.bluetooth.connection.a2dp;

/**
 * Android side of the A2DP profile, as the other facades (BTHSPFacade, BTBondFacade).
 */
interface BTA2DPFacade {

    /**
     * Implemented by CoyoteBTA2DPService to hear from this facade.
     */
    interface BTA2DPFacadeListener {
    }
}
