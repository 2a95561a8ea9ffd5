/*
 * Stores one resumable destination; loadDestination gives null when none is stored.
 */
package com.fenlerix.coyote.maps.controllers.resumeitinerary;

import androidx.annotation.Nullable;

import com.fenlerix.coyote.services.destination.Destination;

public interface ResumableItineraryRepository {
    void saveDestination(Destination destination);

    @Nullable Destination loadDestination();

    void clearDestination();
}
