package com.fenlerix.android.controllers.resumeItinerary;

import com.fenlerix.coyote.services.destination.Destination;

/**
 * Round-trips a Destination through a string; deserialize returns null for input it cannot read.
 */
public interface DestinationSerializer {

	/**
	 * Serialize a destination to a string.
	 * @param destination Destination to serialize.
	 * @return String containing serialized destination.
	 */
	String serialize(Destination destination);

	/**
	 * Deserialize and extract destination from a string.
	 *
	 * @return Null if destination could not be deserialized.
	 */
	Destination deserialize(String jsonString);
}
