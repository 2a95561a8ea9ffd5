/*
 * Wraps a one-argument function so it can serve as an RxJava consumer or as a mapping function.
 * Both branches of the switch call the same function.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio.playstore.old

import callbacks.ContentCallback
import io.reactivex.functions.Function as ContentFunction

/**
 * Adapts a single-argument function to [ContentCallback] and [ContentFunction]; every [switch] value invokes [function].
 */
class OldPlayStoreSwitchConsumer(
    val function: (Any?) -> Any?,
    val switch: Int) : ContentCallback<Any?>, ContentFunction<Any?, Any?> {
    /**
     * accept discards the function's result.
     */
    override fun accept(value: Any?) {
        when (switch) {
            0 -> function(value)
            else -> function(value)
        }
    }

    /**
     * apply returns the function's result unchanged, so the object also works as a mapping
     * function.
     */
    override fun apply(value: Any): Any? {
        return when (switch) {
            0 -> function(value)
            else -> function(value)
        }
    }
}
