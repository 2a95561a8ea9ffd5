/*
 * Maps each AddressPoiType to the DestinationModel.PoiCategory of the same name and back, through
 * one bidirectional map filled once when the class loads. toPoiCategory looks up by key and
 * toPoiType looks up by value. toAddressModel copies an Address into an AddressModel with its
 * category converted.
 */
package app.destination.recent2;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.services.destination.AddressPoiType;
import com.fenlerix.library.common.model.destination.AddressModel;
import com.fenlerix.library.common.model.destination.DestinationModel;

import org.apache.commons.collections4.bidimap.DualHashBidiMap;

public final class PoiCategoryMapper {
    /**
     * DualHashBidiMap keeps keys and values each unique: putting a value that is already present
     * drops its old key, so two types mapped to one category would lose a reverse entry. The map
     * is a raw type, so each lookup casts its result back.
     */
    private static DualHashBidiMap categoryMap = new DualHashBidiMap();

    static {
        // The 22 pairs match by name; a type or category not listed here maps to null in either
        // direction.
        categoryMap.put(AddressPoiType.NONE, DestinationModel.PoiCategory.NONE);
        categoryMap.put(AddressPoiType.CONTACT, DestinationModel.PoiCategory.CONTACT);
        categoryMap.put(AddressPoiType.AIRPORT, DestinationModel.PoiCategory.AIRPORT);
        categoryMap.put(AddressPoiType.BANK, DestinationModel.PoiCategory.BANK);
        categoryMap.put(AddressPoiType.BUS, DestinationModel.PoiCategory.BUS);
        categoryMap.put(AddressPoiType.CAR_WORKSHOP, DestinationModel.PoiCategory.CAR_WORKSHOP);
        categoryMap.put(AddressPoiType.COMPANY, DestinationModel.PoiCategory.COMPANY);
        categoryMap.put(AddressPoiType.CULTURE, DestinationModel.PoiCategory.CULTURE);
        categoryMap.put(AddressPoiType.EDUCATION, DestinationModel.PoiCategory.EDUCATION);
        categoryMap.put(AddressPoiType.GAS, DestinationModel.PoiCategory.GAS);
        categoryMap.put(AddressPoiType.HEALTH, DestinationModel.PoiCategory.HEALTH);
        categoryMap.put(AddressPoiType.HOBBIES, DestinationModel.PoiCategory.HOBBIES);
        categoryMap.put(AddressPoiType.HOTEL, DestinationModel.PoiCategory.HOTEL);
        categoryMap.put(AddressPoiType.LOCALITY, DestinationModel.PoiCategory.LOCALITY);
        categoryMap.put(AddressPoiType.OFFICIAL_BUILDING, DestinationModel.PoiCategory.OFFICIAL_BUILDING);
        categoryMap.put(AddressPoiType.PARKING, DestinationModel.PoiCategory.PARKING);
        categoryMap.put(AddressPoiType.PICNIC, DestinationModel.PoiCategory.PICNIC);
        categoryMap.put(AddressPoiType.RESTAURANT, DestinationModel.PoiCategory.RESTAURANT);
        categoryMap.put(AddressPoiType.SHOP, DestinationModel.PoiCategory.SHOP);
        categoryMap.put(AddressPoiType.TAXI, DestinationModel.PoiCategory.TAXI);
        categoryMap.put(AddressPoiType.TOILET, DestinationModel.PoiCategory.TOILET);
        categoryMap.put(AddressPoiType.TRAIN, DestinationModel.PoiCategory.TRAIN);
    }

    public static AddressModel toAddressModel(Address address) {
        return new AddressModel(address.getAddressId(), address.getName(), address.getLine1(), address.getLine2(), toPoiCategory(address.getPoiType()));
    }

    public static AddressPoiType toPoiType(DestinationModel.PoiCategory poiCategory) {
        // getKey does the reverse lookup on the value side; for example PoiCategory.GAS gives
        // AddressPoiType.GAS.
        return (AddressPoiType) categoryMap.getKey(poiCategory);
    }

    public static DestinationModel.PoiCategory toPoiCategory(AddressPoiType addressPoiType) {
        // Returns null for a type with no entry; the cast cannot fail, since only PoiCategory
        // values are put above.
        return (DestinationModel.PoiCategory) categoryMap.get(addressPoiType);
    }
}
