package com.fenlerix.android.jump.service

import io.reactivex.e_2
import io.reactivex.r_2
import callbacks.ContentCallback
import reactive.ContentFunction

class ConsumerFunctionAdapter(
    val function: (Any?) -> Any?,
    val kind: Int,
) : ContentFunction<Any, Any>, ContentCallback<Any> {

    override fun accept(t: Any) {
        function.invoke(t)
    }

    override fun apply(t: Any): Any {
        // kind picks the expected return type; a mismatch throws ClassCastException. Kinds 2–4 all
        // expect e_2, and any unlisted kind expects r_2.
        return when(kind) {
            0 -> function.invoke(t) as Boolean
            1 -> function.invoke(t) as List<*>
            2 -> function.invoke(t) as e_2
            3 -> function.invoke(t) as e_2
            4 -> function.invoke(t) as e_2
            else -> function.invoke(t) as r_2<*>
        }
    }
}
