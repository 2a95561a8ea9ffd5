package com.fenlerix.android.jump.service.here;

/**
 * Les valeur possible pour le manager.
 * <ul>
 * <li>UNINTIALIZED</li>
 * <li>READY</li>
 * <li>ERROR</li>
 * </ul>
 *
 */
enum CoyoteHereManager$CoyoteHereManagerState {
	/**
	 * Starting state, and the state again after stop.
	 */
	UNINTIALIZED,
    READY,
    /**
     * Engine init failed; isReady stays false.
     */
    ERROR
}
