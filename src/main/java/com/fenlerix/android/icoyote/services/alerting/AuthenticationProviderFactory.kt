/*
 * Declares an empty class with no members or behaviour.
 */
package com.fenlerix.android.icoyote.services.alerting

class AuthenticationProviderFactory
