/*
 * Synchronous query for whether the user is currently signed out.
 */
package com.fenlerix.android.mobile.services.login

interface LoginStageService {
    fun isSignedOut() : Boolean
}
