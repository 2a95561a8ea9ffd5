/*
 * Empty class declaration with no members, constructor parameters or behaviour.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio

class DefaultGalreRioPayloadGeneratorKt
