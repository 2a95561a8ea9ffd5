package com.fenlerix.android.geocontent.services

import io.reactivex.functions.Consumer

/**
 * Wraps a Kotlin function as a Java consumer.
 */
class ConsumerFunctionAdapter(val function: (Any?) -> Unit,
                              val kind: Int): Consumer<Any?> {

    /**
     * The value is passed on unchanged, null included, and kind is never read.
     */
    override fun accept(value: Any?) {
        function(value)
    }
}
