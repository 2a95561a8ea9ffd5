package com.fenlerix.android.geocontent.services

import er.g_2

/**
 * Wraps a Kotlin function as an Rx consumer.
 */
class ConsumerAdapter(val function: (Any?) -> Unit,
                      val kind: Int
) : g_2<Any?> {

    /**
     * The value is passed on unchanged, null included. The kind field plays no part in this call.
     */
    override fun accept(value: Any?) {
        function(value)
    }
}
