/*
 * A command that, when executed, stops the given view model's voice recognition.
 */
package com.fenlerix.android.mobile.viewmodels.search

import asset.copy.Command

class StopListeningAction(private val viewModel: VoiceRecognitionViewModel) : Command {
    override fun execute() {
        viewModel.stopListening()
    }
}
