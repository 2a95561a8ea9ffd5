package com.fenlerix.speechrecognition.command.declaration;

import com.fenlerix.speechrecognition.command.SpeechCommand;

public class ValidateDrasaTro implements SpeechCommand {
    // User validates the alert declaration
}
