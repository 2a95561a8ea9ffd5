package com.fenlerix.speechrecognition.command.navigation;

import com.fenlerix.speechrecognition.command.SpeechCommand;

public class GoToFavoriteSpeechCommand implements SpeechCommand {
    // ask for navigation to a favorite
}
