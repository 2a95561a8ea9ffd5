/*
 * Converts a destination to and from a flat JSON object holding the address name, two address
 * lines, address id, POI type as an enum ordinal, and latitude and longitude. deserialize rebuilds
 * an Address and a Position from those keys and wraps them in a DefaultDestination. A missing key,
 * a wrong type or an out-of-range ordinal yields null rather than an exception. serialize always
 * returns a JSON string, which holds only part of the fields if a put fails.
 */
package com.fenlerix.android.controllers.resumeItinerary;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.services.destination.AddressPoiType;
import com.fenlerix.coyote.services.destination.DefaultDestination;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.position.Position;
import com.fenlerix.coyote.services.position.PositionHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serialize a {@link Destination} to json.
 */
public class JsonDestinationSerializer implements DestinationSerializer {

	@Override
	public final String serialize(Destination destination) {
		JSONObject destinationJsonObj = new JSONObject();
		try {
			Address address = destination.getAddress();
			// In Android's org.json, put with a null value removes the key, so a null address
			// field is written as an absent key; getString then throws on read, and deserialize
			// returns null.
			destinationJsonObj.put("addressName", address.getName());
			destinationJsonObj.put("addressLine1", address.getLine1());
			destinationJsonObj.put("addressLine2", address.getLine2());
			destinationJsonObj.put("addressId", address.getAddressId());
			// The POI type is stored by ordinal, so reordering or inserting AddressPoiType
			// constants changes what previously saved values map to.
			destinationJsonObj.put("addressPoiType", address.getPoiType().ordinal());
			// put throws JSONException for NaN or infinite doubles, leaving only the keys written
			// before it.
			destinationJsonObj.put("lat", destination.getPosition().getLatitude());
			destinationJsonObj.put("lon", destination.getPosition().getLongitude());
		} catch (JSONException e) {
			new StringBuilder()
					.append("Could not serialize destination ")
					.append(destination)
					.append(" to json : ")
			;
		}

		// After a failed put, the string holds just the keys written so far, for example the
		// address fields without lat and lon.
		return destinationJsonObj.toString();
	}

	@Override
	public final Destination deserialize(String jsonString) {

		Destination destination = null;
		try {
			// A malformed string throws JSONException here and the method returns null.
			JSONObject destinationJsonObj = new JSONObject(jsonString);
			final String addressName = destinationJsonObj.getString("addressName");
			final String addressLine1 = destinationJsonObj.getString("addressLine1");
			final String addressLine2 = destinationJsonObj.getString("addressLine2");
			String addressId = destinationJsonObj.getString("addressId");
			// The stored ordinal has to lie within AddressPoiType.values(); an ordinal outside
			// that range throws ArrayIndexOutOfBoundsException, which makes deserialize return null.
			AddressPoiType poiType = AddressPoiType.values()[destinationJsonObj.getInt("addressPoiType")];
			Address address = new Address(addressName, addressLine1, addressLine2, addressId, poiType);
			Position position = PositionHelper.createPosition(
					destinationJsonObj.getDouble("lat"),
					destinationJsonObj.getDouble("lon")
			);
			destination = new DefaultDestination(address, position);
		} catch (JSONException | ArrayIndexOutOfBoundsException e) {
			new StringBuilder()
					.append("Could not deserialize destination ")
					.append(jsonString)
					.append(" : ")
			;
		}

		return destination;
	}
}
