package com.fenlerix.android.app.alerting

import androidx.lifecycle.Observer
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Consumer

/**
 * Forwards every received value to [callback]. [kind] tells the call sites apart;
 * every kind behaves the same.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(val callback: (Any?) -> Any?,
                         val kind: Int) : Consumer<Any?>, Observer<Any?>, OnSuccessListener<Any?> {
    /**
     * null is forwarded as is. Every entry point discards the callback's return value.
     */
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

    override fun accept(value: Any?) {
        callback.invoke(value)
    }

    /**
     * A success value is handled exactly like an observed or accepted one.
     */
    override fun onSuccess(value: Any?) {
        callback.invoke(value)
    }
}
