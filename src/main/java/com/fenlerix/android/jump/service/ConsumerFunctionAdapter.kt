package com.fenlerix.android.jump.service

import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import callbacks.ContentCallback
import callbacks.Mapper

class ConsumerFunctionAdapter(
    val function: (Any?) -> Any?,
    val kind: Int,
) : Mapper<Any, Any>, ContentCallback<Any> {

    override fun accept(t: Any) {
        function.invoke(t)
    }

    override fun apply(t: Any): Any {
        // kind picks the expected return type; a mismatch throws ClassCastException. Kinds 2–4 all
        // expect CompletableSource, and any unlisted kind expects ObservableSource.
        return when(kind) {
            0 -> function.invoke(t) as Boolean
            1 -> function.invoke(t) as List<*>
            2 -> function.invoke(t) as CompletableSource
            3 -> function.invoke(t) as CompletableSource
            4 -> function.invoke(t) as CompletableSource
            else -> function.invoke(t) as ObservableSource<*>
        }
    }
}
