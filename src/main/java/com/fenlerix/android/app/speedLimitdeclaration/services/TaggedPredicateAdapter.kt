/*
 * Wraps one function so it can be passed wherever a content callback, an RxJava filter predicate,
 * a lifecycle observer or a mapper is expected. All four entry points forward their argument to
 * the same function and differ only in what they do with its result. test casts the result to
 * Boolean, apply returns it, and accept and onChanged discard it. No state is kept beyond the
 * constructor values.
 */
package com.fenlerix.android.app.speedLimitdeclaration.services

import androidx.lifecycle.Observer

import callbacks.ContentCallback
import io.reactivex.functions.Predicate
import callbacks.Mapper


// Lets one function serve as a callback, a filter, an observer or a mapper; kind tells the call sites apart.
class TaggedPredicateAdapter<T>(val function: Function1<T, Any?>, val kind: Int) :
    ContentCallback<T>,
    Predicate<T>, Observer<T>, Mapper<T, Any?> {
    /**
     * kind is not consulted here. The function must return a Boolean: a null or any other type
     * makes the cast throw, so the error surfaces in whatever is running the filter.
     */
    override fun test(t: T & Any): Boolean {
        return function(t) as Boolean
    }

    /**
     * Each branch returns function(t), and so does the line after the when, so kinds 0 to 4 and
     * any other kind give the same result.
     */
    override fun apply(t: T & Any): Any? {
        when (kind) {
            0 -> {
                return function(t)
            }
            1 -> {
                return function(t)
            }
            2 -> {
                return function(t)
            }
            3 -> {
                return function(t)
            }
            4 -> {
                return function(t)
            }
        }
        return function(t)
    }

    /**
     * The result is discarded. Kinds without a branch, such as 1 or 17, reach else and receive the
     * same call.
     */
    override fun accept(argument: T) {
        when (kind) {
            0 -> {
                function(argument)
            }
            2 -> {
                function(argument)
            }
            3 -> {
                function(argument)
            }
            4 -> {
                function(argument)
            }
            5 -> {
                function(argument)
            }
            6 -> {
                function(argument)
            }
            7 -> {
                function(argument)
            }
            8 -> {
                function(argument)
            }
            9 -> {
                function(argument)
            }
            10 -> {
                function(argument)
            }
            11 -> {
                function(argument)
            }
            12 -> {
                function(argument)
            }
            13 -> {
                function(argument)
            }
            14 -> {
                function(argument)
            }
            15 -> {
                function(argument)
            }
            16 -> {
                function(argument)
            }
            18 -> {
                function(argument)
            }
            19 -> {
                function(argument)
            }
            20 -> {
                function(argument)
            }
            21 -> {
                function(argument)
            }
            22 -> {
                function(argument)
            }
            23 -> {
                function(argument)
            }
            24 -> {
                function(argument)
            }
            25 -> {
                function(argument)
            }
            26 -> {
                function(argument)
            }
            27 -> {
                function(argument)
            }
            28 -> {
                function(argument)
            }
            else -> {
                function(argument)
            }
        }
    }

    /**
     * Ignores kind entirely and forwards the value, which may be null, straight to function.
     */
    override fun onChanged(value: T) {
        function(value)
    }
}
