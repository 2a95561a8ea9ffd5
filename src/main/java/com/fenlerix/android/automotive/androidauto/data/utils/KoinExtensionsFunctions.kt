/*
 * Resolves the CarContext from a Koin scope, rethrowing any lookup failure as a
 * MissingAndroidContextException that carries the original exception's text.
 */
package com.fenlerix.android.automotive.androidauto.data.utils

import androidx.car.app.CarContext
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.scope.Scope

fun Scope.resolveCarContext(): CarContext =
    try {
        get()
    } catch (ex: Exception) {
        throw MissingAndroidContextException(ex.toString())
    }
