/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio.requests

class FakeWsInitAccountRequest
