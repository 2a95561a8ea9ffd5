package com.fenlerix.androidCommons.tracking

/**
 * Dummy implementation for [RemoteDebugLogger]
 */
class DummyRemoteDebugLogger : RemoteDebugLogger {
    /**
     * Discards every value; nothing is stored or sent.
     */
    override fun log(value: String) {
        // nothing
    }
}
