package com.fenlerix.android.geocontent.services

import io.reactivex.functions.Consumer

/**
 * Wraps a Kotlin function as an Rx consumer.
 */
class ConsumerAdapter(val function: (Any?) -> Unit,
                      val kind: Int
) : Consumer<Any?> {

    /**
     * The value is passed on unchanged, null included. The kind field plays no part in this call.
     */
    override fun accept(value: Any?) {
        function(value)
    }
}
