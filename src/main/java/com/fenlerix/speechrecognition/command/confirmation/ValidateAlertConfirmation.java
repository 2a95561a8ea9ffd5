package com.fenlerix.speechrecognition.command.confirmation;

import com.fenlerix.speechrecognition.command.SpeechCommand;

public class ValidateAlertConfirmation implements SpeechCommand {
    // validate alert confirmation approves current request
}
