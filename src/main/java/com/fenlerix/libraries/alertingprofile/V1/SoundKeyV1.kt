package com.fenlerix.libraries.alertingprofile.V1

class SoundKeyV1 {
    companion object {
        fun from(filename: String): String {
            return when {
                filename.isNotEmpty() -> "sound_key://" + filename
                else -> filename
            }
        }
    }
}
