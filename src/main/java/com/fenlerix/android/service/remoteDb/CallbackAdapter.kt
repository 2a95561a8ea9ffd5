/*
 * Lets one Kotlin function serve as both an RxJava Predicate and Consumer: test casts the
 * function's result to Boolean, while accept discards it.
 */
package com.fenlerix.android.service.remoteDb

import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

class CallbackAdapter(
                        @JvmField val function: (Any?) -> Any?,
                        @JvmField val type: Int) : Predicate<Any>, Consumer<Any> {


    override fun test(t: Any): Boolean {
        return function(t) as Boolean
    }

    override fun accept(t: Any) {
        function(t)
    }
}
