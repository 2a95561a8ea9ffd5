package destination;

import com.fenlerix.coyote.maps.controllers.resumeitinerary.JsonDestinationSerializer;
import com.fenlerix.coyote.services.destination.Destination;

/**
 * Stores a destination as the JSON text the itinerary resume uses (JsonDestinationSerializer), so
 * a saved destination can be read back after a restart.
 */
public final class JsonDestinationConverter implements DestinationConverter {

    private final JsonDestinationSerializer serializer = new JsonDestinationSerializer();

    @Override
    public Destination parseDestination(String destinationAsString) {
        return serializer.deserialize(destinationAsString);
    }

    @Override
    public String formatDestination(Destination destination) {
        return serializer.serialize(destination);
    }
}
