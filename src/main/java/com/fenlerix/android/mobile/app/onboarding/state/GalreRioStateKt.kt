/*
 * Declares an empty class that has no members, state or behavior.
 */
package com.fenlerix.android.mobile.app.onboarding.state

class GalreRioStateKt
