package com.fenlerix.android.service.remoteDb

import content.ContentCallback
import errors.ErrorCallback

/**
 * Serves both callback types; test needs function to return a Boolean.
 */
class CallbackAdapter(
                        @JvmField val function: (Any?) -> Any?,
                        @JvmField val type: Int) : ErrorCallback, ContentCallback {


    override fun test(t: Any?): Boolean {
        return function(t) as Boolean
    }

    override fun accept(t: Any?) {
        function(t)
    }
}
