/*
 * Navigation command without data; only its type carries meaning.
 */
package com.fenlerix.speechrecognition.command.navigation;

import com.fenlerix.speechrecognition.command.SpeechCommand;

public class StopNavigationSpeechCommand implements SpeechCommand {
    // stop navigation use case
}
