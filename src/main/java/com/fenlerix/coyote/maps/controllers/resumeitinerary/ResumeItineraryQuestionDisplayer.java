/*
 * Asks whether to resume navigation to the destination, then runs onYes or onNo.
 */
package com.fenlerix.coyote.maps.controllers.resumeitinerary;

import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.utils.VoidAction;

public interface ResumeItineraryQuestionDisplayer {
    void displayQuestion(Destination destination, VoidAction onYes, VoidAction onNo);
}
