package com.fenlerix.android.geocontent.services

import auth.AuthResult
import er.o_2

/**
 * Wraps a Kotlin function as a Java function.
 */
class FunctionAdapter(val function: (Any?) -> AuthResult) : o_2<Any?, AuthResult> {
    /**
     * The result of the wrapped function is returned unchanged, and any cast the function does on
     * value happens here.
     */
    override fun apply(value: Any?): AuthResult = function(value)
}
