/*
 * Supplies one question string for vocal confirmation through getQuestion.
 */
package com.fenlerix.coyote.services.confirmation

interface VocalConfirmationProfile {
    fun getQuestion(): String
}
