/*
 * Wraps a single one-argument function so it can be handed to code that expects a content
 * callback, a lifecycle observer or a mapper. Each entry point forwards its argument to function.
 * apply returns the result, while accept and onChanged drop it. The adapter keeps no state beyond
 * its two constructor values, so its methods can be called in any order.
 */
package com.fenlerix.android.app.speedLimitdeclaration.services

import androidx.lifecycle.Observer

import callbacks.ContentCallback
import callbacks.Mapper


// Lets one function serve as a callback, an observer or a mapper; kind tells the call sites apart.
class TaggedConsumerAdapter<T>(val function: Function1<T, Any?>, val kind: Int) :
    ContentCallback<T>,
    Observer<T>, Mapper<T, Any?> {
    /**
     * Takes a definitely non-null T. Every branch and the line after the when make the same call,
     * so kind never changes the returned value. For example, kind 7 matches no branch and still
     * returns function(t).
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
        }
        return function(t)
    }

    /**
     * Any result of function is discarded. Kinds that have no branch, such as 12 or 14, reach else
     * and get the same call.
     */
    override fun accept(argument: T) {
        when (kind) {
            0 -> {
                function(argument)
            }
            1 -> {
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
            13 -> {
                function(argument)
            }
            15 -> {
                function(argument)
            }
            16 -> {
                function(argument)
            }
            17 -> {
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
     * Kind 12 and every other kind take the same path and forward the value, which may be null,
     * unchanged.
     */
    override fun onChanged(value: T) {
        when (kind) {
            12 -> {
                function(value)
            }
            else -> {
                function(value)
            }
        }
    }
}
