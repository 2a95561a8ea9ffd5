/*
 * Static helpers that translate between AddressPoiType and DestinationModel.PoiCategory and build
 * AddressModel objects from addresses. A single bidirectional map, filled once when the class
 * loads, serves both translation directions, so the two lookups are inverses of each other.
 */
package com.fenlerix.navigation.services.destination;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.services.destination.AddressPoiType;
import com.fenlerix.library.common.model.destination.AddressModel;
import com.fenlerix.library.common.model.destination.DestinationModel;

import org.apache.commons.collections4.BidiMap;
import org.apache.commons.collections4.bidimap.DualHashBidiMap;

public class DestinationConvertionHelper {

    // bi directional map between AddressPoiType and PoiCategory.
    private static BidiMap<AddressPoiType, DestinationModel.PoiCategory> poiTypeMap;
    static {
        // A DualHashBidiMap keeps one value per key and one key per value; putting a second key
        // for an existing value replaces the earlier pair, so each category must appear only once
        // here.
        poiTypeMap = new DualHashBidiMap<>();
        // Each pair links same-named constants; a constant of either enum left out of this list
        // converts to null.
        poiTypeMap.put(AddressPoiType.NONE, DestinationModel.PoiCategory.NONE);
        poiTypeMap.put(AddressPoiType.CONTACT, DestinationModel.PoiCategory.CONTACT);
        poiTypeMap.put(AddressPoiType.AIRPORT, DestinationModel.PoiCategory.AIRPORT);
        poiTypeMap.put(AddressPoiType.BANK, DestinationModel.PoiCategory.BANK);
        poiTypeMap.put(AddressPoiType.BUS, DestinationModel.PoiCategory.BUS);
        poiTypeMap.put(AddressPoiType.CAR_WORKSHOP, DestinationModel.PoiCategory.CAR_WORKSHOP);
        poiTypeMap.put(AddressPoiType.COMPANY, DestinationModel.PoiCategory.COMPANY);
        poiTypeMap.put(AddressPoiType.CULTURE, DestinationModel.PoiCategory.CULTURE);
        poiTypeMap.put(AddressPoiType.EDUCATION, DestinationModel.PoiCategory.EDUCATION);
        poiTypeMap.put(AddressPoiType.GAS, DestinationModel.PoiCategory.GAS);
        poiTypeMap.put(AddressPoiType.HEALTH, DestinationModel.PoiCategory.HEALTH);
        poiTypeMap.put(AddressPoiType.HOBBIES, DestinationModel.PoiCategory.HOBBIES);
        poiTypeMap.put(AddressPoiType.HOTEL, DestinationModel.PoiCategory.HOTEL);
        poiTypeMap.put(AddressPoiType.LOCALITY, DestinationModel.PoiCategory.LOCALITY);
        poiTypeMap.put(AddressPoiType.OFFICIAL_BUILDING, DestinationModel.PoiCategory.OFFICIAL_BUILDING);
        poiTypeMap.put(AddressPoiType.PARKING, DestinationModel.PoiCategory.PARKING);
        poiTypeMap.put(AddressPoiType.PICNIC, DestinationModel.PoiCategory.PICNIC);
        poiTypeMap.put(AddressPoiType.RESTAURANT, DestinationModel.PoiCategory.RESTAURANT);
        poiTypeMap.put(AddressPoiType.SHOP, DestinationModel.PoiCategory.SHOP);
        poiTypeMap.put(AddressPoiType.TAXI, DestinationModel.PoiCategory.TAXI);
        poiTypeMap.put(AddressPoiType.TOILET, DestinationModel.PoiCategory.TOILET);
        poiTypeMap.put(AddressPoiType.TRAIN, DestinationModel.PoiCategory.TRAIN);
    }

    /**
     * Copies id, name and both lines into the model, and converts the POI type through the map.
     */
    public static AddressModel toAddressModel(Address address) {
        return new AddressModel(
                address.getAddressId(),
                address.getName(),
                address.getLine1(),
                address.getLine2(),
                toPoiCategory(address.getPoiType()));
    }

    /**
     * Reverse lookup that returns the POI type mapped to the category, or null when there is none,
     * e.g. for a null category.
     */
    public static AddressPoiType toPoiType(DestinationModel.PoiCategory poiCategory) {
        return poiTypeMap.getKey(poiCategory);
    }

    /**
     * Forward lookup; an unmapped or null type gives null.
     */
    public static DestinationModel.PoiCategory toPoiCategory(AddressPoiType poiType) {
        return poiTypeMap.get(poiType);
    }
}
