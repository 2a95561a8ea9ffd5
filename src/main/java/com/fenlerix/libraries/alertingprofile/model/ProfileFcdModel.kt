/*
 * Holds whether to enrich fcd data and the recording frequency.
 */
package com.fenlerix.libraries.alertingprofile.model

interface ProfileFcdModel {
    val _enrich_fcd : Boolean
    val _recording_frequency : Int
}
