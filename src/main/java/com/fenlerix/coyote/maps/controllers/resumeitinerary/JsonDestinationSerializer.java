/*
 * Stores a destination as a flat JSON object with the address name, both lines, the id, the POI
 * type ordinal, latitude and longitude. It rebuilds a DefaultDestination from that text.
 */
package com.fenlerix.coyote.maps.controllers.resumeitinerary;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.services.destination.AddressPoiType;
import com.fenlerix.coyote.services.destination.DefaultDestination;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.position.PositionHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonDestinationSerializer implements DestinationSerializer {

    @Override
    public String serialize(Destination destination) {
        JSONObject jsonObject = new JSONObject();

        try {
            Address address = destination.getAddress();
            // org.json drops a key when it is put with a null value. In deserialize,
            // a missing key reads back as null.
            jsonObject.put("addressName", address.getName());
            jsonObject.put("addressLine1", address.getLine1());
            jsonObject.put("addressLine2", address.getLine2());
            jsonObject.put("addressId", address.getAddressId());
            // The POI type is stored by ordinal, and deserialize indexes values() with it.
            // Reordering or inserting AddressPoiType constants therefore changes what previously
            // saved strings read back as.
            jsonObject.put("addressPoiType", address.getPoiType().ordinal());
            // JSONObject.put with a double throws JSONException for NaN or infinite values.
            jsonObject.put("lat", destination.getPosition().getLatitude());
            jsonObject.put("lon", destination.getPosition().getLongitude());
        } catch (JSONException e) {
            destination.toString();
        }

        // If a put threw, the text holds only the keys added before it. For example, an infinite
        // latitude leaves out lat and lon, and deserialize then returns null.
        return jsonObject.toString();
    }

    @Override
    public Destination deserialize(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            // The address fields are optional, and a missing one becomes null through the null
            // fallback.
            Address address = new Address(
                    jsonObject.optString("addressName", null),
                    jsonObject.optString("addressLine1", null),
                    jsonObject.optString("addressLine2", null),
                    jsonObject.optString("addressId", null),
                    AddressPoiType.values()[jsonObject.getInt("addressPoiType")]
            );
            // Unlike the address fields, addressPoiType, lat and lon are required, because getInt
            // and getDouble throw for a missing key.
            Position position = PositionHelper.createPosition(jsonObject.getDouble("lat"), jsonObject.getDouble("lon"));

            return new DefaultDestination(address, position);
        } catch (JSONException | ArrayIndexOutOfBoundsException e) {
            // A missing key, a wrongly typed value, an unknown POI type ordinal or malformed text
            // all end here as null.
            return null;
        }
    }
}
