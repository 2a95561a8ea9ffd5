package com.fenlerix.android.tracking

/**
 * Tells whether the user is new (has never signed out), for the tracking event specifier.
 */
interface NewUserSpecifier {
    fun isNewUser(): Boolean
}
