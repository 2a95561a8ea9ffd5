/*
 * Keeps an in-memory flag telling whether remote DB data was reset; it starts false and is set by
 * the startup resetter.
 */
package com.fenlerix.android.mobile.services.remotedb

import com.fenlerix.coyote.services.remoteDb.RemoteDbCleanStateProvider

internal class MobileRemoteDbCleanStateProvider : RemoteDbCleanStateProvider {
    private var cleanState = false
    override fun isClean(): Boolean {
        return cleanState
    }

    fun setCleanState(cleanState: Boolean) {
        this.cleanState = cleanState
    }
}
