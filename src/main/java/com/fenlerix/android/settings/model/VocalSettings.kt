package com.fenlerix.android.settings.model

/**
* Classe de stockage des préférences utilisateur pour la voix.
*/
data class VocalSettings(
        val alreadyDisplayedVocalSettings: Setting<Boolean>,
        val lastVoiceUpdateRequest: Setting<Long>,
        val lastVoiceUpgrade: Setting<Long>,
        val voiceUpdateAlreadyBeenDisplayed: Setting<Boolean>
)
