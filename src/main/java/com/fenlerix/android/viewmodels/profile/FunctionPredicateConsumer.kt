/*
 * Wraps one function as both a ContentCallback and an Rx Predicate: accept calls it and drops the
 * result, while test calls it and takes the result as the Boolean answer.
 */
package com.fenlerix.android.viewmodels.profile

import com.fenlerix.navigation.views.road.RoadMode
import callbacks.ContentCallback
import io.reactivex.functions.Predicate

class FunctionPredicateConsumer(@JvmField val function: (Any?) -> Any?, @JvmField val selector: Int) : ContentCallback<Any?>,
    Predicate<Any> {
    override fun test(t: Any): Boolean {
        // Throws if the function returns null or anything other than a Boolean.
        return function(t) as Boolean
    }

    override fun accept(t: Any?) {
        when(selector) {
            0 -> function(t)
            1 -> function(t)
            2 -> function(t)
            3 -> function(t)
            4 -> function(t)
            5 -> function(t)
            6 -> function(t)
            7 -> function(t)
            8 -> {
                RoadMode.DEFAULT_STATE
                function(t)
            }
            else -> function(t)
        }
    }
}
