/*
 * Pairs an identifier with spoken texts keyed by locale string.
 */
package com.fenlerix.libraries.alertingprofile.model

interface ProfileConfirmationVocalModel {
    val id : String
    val vocalization : Map<String,String>
}
