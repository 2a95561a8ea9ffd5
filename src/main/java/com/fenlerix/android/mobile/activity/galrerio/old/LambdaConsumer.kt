/*
 * Adapts a Kotlin lambda to ContentCallback by forwarding each accepted value.
 */
package com.fenlerix.android.mobile.activity.galrerio.old

import callbacks.ContentCallback

class LambdaConsumer(val function: (Any) -> Unit): ContentCallback<Any> {
    override fun accept(t: Any) {
        function(t)
    }
}
