/*
 * Supplies raw document strings that serve as fallback content.
 */
package com.fenlerix.android.mobile.onboarding.fallback

interface FallbackProvider {

    fun getDocuments(): List<String>
}
