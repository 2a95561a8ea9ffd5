/*
 * Contract with a single finish operation and no return value.
 */
package com.fenlerix.android.automotive.androidauto.data.session

interface SessionService {
    fun finish()
}
