/*
 * Navigation command without data; recognising its type is enough.
 */
package com.fenlerix.speechrecognition.command.navigation;

import com.fenlerix.speechrecognition.command.SpeechCommand;

public class SearchItinerarySpeechCommand implements SpeechCommand {
    // search for itinerary
}
