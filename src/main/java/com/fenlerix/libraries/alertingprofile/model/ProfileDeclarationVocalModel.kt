/*
 * Gives articles, spoken texts and understandings keyed by locale string for one declaration id.
 */
package com.fenlerix.libraries.alertingprofile.model

interface ProfileDeclarationVocalModel {
    val id : String
    val article : Map<String,String>
    val vocalization : Map<String,String>
    val understandings : Map<String,String>
}
