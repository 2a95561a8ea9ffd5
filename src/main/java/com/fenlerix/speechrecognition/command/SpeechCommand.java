package com.fenlerix.speechrecognition.command;

public interface SpeechCommand {
    // This interface is just a marker for speech commands
}
