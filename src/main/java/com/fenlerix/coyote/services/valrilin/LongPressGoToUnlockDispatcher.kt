package com.fenlerix.coyote.services.valrilin

import io.reactivex.Observable

/**
 * Centralized place for long press events
 */
interface LongPressGoToUnlockDispatcher {
    /**
     * All long press events pass through this one stream.
     */
    fun observeLongPressEvents() : Observable<Boolean>
}
