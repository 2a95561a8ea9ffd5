/*
 * Navigation command without fields; only its type identifies it.
 */
package com.fenlerix.speechrecognition.command.navigation;

import com.fenlerix.speechrecognition.command.SpeechCommand;

public class StartNavigationSpeechCommand implements SpeechCommand {
    // start navigation use case
}
