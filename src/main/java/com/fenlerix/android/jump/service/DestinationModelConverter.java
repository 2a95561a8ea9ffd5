/*
 * Builds a DestinationModel from a HERE search Location. It keeps only a street line, a
 * postal-code-and-city line and the coordinates, and marks the result as no favorite with no POI
 * category.
 */
package com.fenlerix.android.jump.service;

import com.fenlerix.library.common.model.destination.DestinationModel;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.Location;

public class DestinationModelConverter {

    public static DestinationModel toDestinationModel(Location location) {

        Address address = location.getAddress();
        GeoCoordinate coordinates = location.getCoordinate();

        String streetFormatted = "";
        String locationFormatted = "";

        // Each address part is added only when non-null, with a space after house number and
        // postal code. For example, house 12, street Main St, postal null and city Lyon give "12
        // Main St" and "Lyon".
        if (address.getHouseNumber() != null) {
            streetFormatted += address.getHouseNumber() + " ";
        }
        if (address.getStreet() != null) {
            streetFormatted += address.getStreet();
        }
        if (address.getPostalCode() != null) {
            locationFormatted += address.getPostalCode() + " ";
        }
        if (address.getCity() != null) {
            locationFormatted += address.getCity();
        }

        // Trimming drops the trailing space left when the following part is missing, so house 12
        // with no street gives "12". When all parts are missing, both lines are empty strings,
        // never null.
        streetFormatted = streetFormatted.trim();
        locationFormatted = locationFormatted.trim();

        return new DestinationModel(
                null,
                null,
                null,
                null,
                null,
                streetFormatted,
                locationFormatted,
                null,
                coordinates.getLatitude(),
                coordinates.getLongitude(),
                DestinationModel.FavoriteType.NONE,
                -1,
                -1,
                DestinationModel.PoiCategory.NONE,
                0
        );

    }
}
