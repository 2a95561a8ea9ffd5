package com.fenlerix.speechrecognition.command.navigation;

import com.fenlerix.speechrecognition.command.SpeechCommand;

public class SearchAddressSpeechCommand implements SpeechCommand {
    // search for an address
}
