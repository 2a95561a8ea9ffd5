/*
 * Checks when a DestinationModel counts as set and when two models share an address. The
 * destination helper fills every other field with the same fixed values (postcode line, country,
 * no favourite or recent order, no category), so only the name, the first address line and the
 * position vary.
 */
package com.fenlerix.library.common.model.destination;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DestinationModelTest {

    /**
     * The id is derived from the name, so the two models in the first test have the same id as
     * well as the same address.
     */
    private static DestinationModel destination(String name, String address1, double latitude, double longitude) {
        return new DestinationModel("id-" + name, name, null, null, null, address1, "75001 Paris", "FR",
                latitude, longitude, DestinationModel.FavoriteType.NONE, DestinationModel.FAVORITE_NO_ORDER,
                DestinationModel.RECENT_NO_ORDER, DestinationModel.PoiCategory.NONE, 0);
    }

    @Test
    public void sameAddressGivesTheSameAddressId() {
        DestinationModel first = destination("Office", "1 rue de Rivoli", 48.8566, 2.3522);
        DestinationModel again = destination("Office", "1 rue de Rivoli", 48.8566, 2.3522);

        assertTrue(first.isSet());
        assertTrue(first.areAddressIdentical(again));
    }

    @Test
    public void withoutAddressLineOrPositionNoAddressIdIsMade() {
        // An empty address line together with position 0,0 leaves isSet false.
        DestinationModel nowhere = destination("Nowhere", "", 0.0, 0.0);

        assertFalse(nowhere.isSet());
    }
}
