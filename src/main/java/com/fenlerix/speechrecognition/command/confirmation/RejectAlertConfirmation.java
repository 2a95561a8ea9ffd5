package com.fenlerix.speechrecognition.command.confirmation;

import com.fenlerix.speechrecognition.command.SpeechCommand;

public class RejectAlertConfirmation implements SpeechCommand {
    // reject alert confirmation rejects the request
}
