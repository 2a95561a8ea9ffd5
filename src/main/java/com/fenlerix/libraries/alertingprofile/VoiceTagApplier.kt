/*
 * Takes an announcement string and returns it with voice tags applied.
 */
package com.fenlerix.libraries.alertingprofile

interface VoiceTagApplier {

    fun apply(announce : String) : String
}
