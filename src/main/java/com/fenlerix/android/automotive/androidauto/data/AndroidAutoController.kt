/*
 * Declares a single destroy call, which the lifecycle controller implements by disposing its
 * shutdown subscription.
 */
package com.fenlerix.android.automotive.androidauto.data

interface AndroidAutoController {
    fun destroy()
}
