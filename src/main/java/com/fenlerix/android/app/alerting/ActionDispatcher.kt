package com.fenlerix.android.app.alerting

import androidx.lifecycle.Observer
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Forwards every received value to [callback]. [kind] tells the call sites apart;
 * every kind behaves the same.
 */
@Suppress("UNCHECKED_CAST")
class ActionDispatcher(val callback: (Any?) -> Any?,
                       val kind: Int) : Consumer<Any?>, Observer<Any?>, Function<Any, Any?> {
    /**
     * LiveData delivers here. null is passed through unchanged and the callback's result is
     * discarded.
     */
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

    override fun accept(value: Any?) {
        callback.invoke(value)
    }

    /**
     * Unlike the other entry points, this one returns the callback's result.
     */
    override fun apply(value: Any): Any? = callback.invoke(value)
}
