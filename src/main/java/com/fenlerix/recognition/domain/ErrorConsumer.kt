/*
 * Adapts a Kotlin lambda into an RxJava Throwable Consumer for use with doOnError.
 */
package com.fenlerix.recognition.domain

import io.reactivex.functions.Consumer

class ErrorConsumer(private val function: (Throwable) -> Unit) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        function(error)
    }
}
