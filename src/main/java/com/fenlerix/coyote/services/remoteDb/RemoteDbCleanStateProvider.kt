/*
 * Exposes one Boolean check, isClean, whose meaning rests with implementations.
 */
package com.fenlerix.coyote.services.remoteDb

interface RemoteDbCleanStateProvider {
    fun isClean () : Boolean
}
