/*
 * Serves one Function1 both as a ContentCallback and as an RxJava Predicate.
 */
package com.fenlerix.android.mobile.viewmodels.galrerio

import callbacks.ContentCallback
import io.reactivex.functions.Predicate as ContentPredicate
import functions.Function1

class SwitchedConsumerPredicate(
    val callback: Function1<Any?, Any?>,
    val kind: Int
)
    : ContentCallback<Any?>, ContentPredicate<Any> {

    override fun test(t: Any): Boolean {
        // The callback must return a Boolean; any other result, null included, makes the cast
        // throw.
        return callback.invoke(t) as Boolean
    }

    override fun accept(t: Any?) {
        when (kind) {
            1 -> callback.invoke(t)
            3 -> callback.invoke(t)
            18 -> callback.invoke(t)
            else -> callback.invoke(t)
        }
    }

}
