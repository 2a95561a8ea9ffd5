package com.fenlerix.speechrecognition.command.declaration;

import com.fenlerix.speechrecognition.command.SpeechCommand;

public class StartDrasaTro implements SpeechCommand {
    // start alert declaration dialog
}
