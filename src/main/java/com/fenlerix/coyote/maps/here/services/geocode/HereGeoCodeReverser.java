/*
 * Turns a position into an Address by sending a HERE ReverseGeocodeRequest and passing the result
 * to a GeoCodeReverserListener. When the map engine is not initialized, or the request cannot be
 * started, the listener receives null instead. On the null paths the listener is called
 * synchronously; otherwise it is called from the request's own callback. notifyAddress is the
 * single place where a HERE location becomes an Address.
 */
package com.fenlerix.coyote.maps.here.services.geocode;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineLifecycleObservable;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.services.destination.AddressPoiType;
import com.fenlerix.coyote.services.location.GeoCodeReverser;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.Location;
import com.here.android.mpa.search.ReverseGeocodeRequest;

/**
 * Implémentation d'un reverse géocodage.
 */
public class HereGeoCodeReverser implements GeoCodeReverser {

    /**
     * Checked before each request, so no HERE request is built while the engine reports that it is
     * not initialized.
     */
    private final MapEngineLifecycleObservable lifecycleObservable;

    public HereGeoCodeReverser(MapEngineLifecycleObservable lifecycleObservable) {
        this.lifecycleObservable = lifecycleObservable;
    }

    @Override
    public void reverseGeoCode(Position position, GeoCodeReverserListener listener) {
        if (!this.lifecycleObservable.isInitialized()) {
            notifyAddress(null, listener);
            return;
        }

        // Effectue le reverse Geocoding de la position reçue
        GeoCoordinate coordinate = new GeoCoordinate(position.getLatitude(), position.getLongitude());
        final ReverseGeocodeRequest request = new ReverseGeocodeRequest(coordinate);
        // execute only reports whether the request started. The found location, which may be null,
        // arrives through the lambda.
        ErrorCode errorCode = request.execute((location, error) -> notifyAddress(location, listener));

        // Si le requête on a une erreur, renvoi un résultat null.
        if (errorCode != ErrorCode.NONE) {
            notifyAddress(null, listener);
        }
    }

    /**
     * Notifie le GeoCodeReverserListener de l'adresse trouvée
     */
    private void notifyAddress(Location location, GeoCodeReverser.GeoCodeReverserListener listener) {
        Address address = null;
        if (location != null) {
            com.here.android.mpa.search.Address hereAddress = location.getAddress();

            String addressLabel = hereAddress.getText();

            // The HERE text label fills both the first and the last field. The middle fields join
            // parts: house number "12" and street "Main St" give "12 Main St", and postal code
            // "1000" with country "Country" give "1000, Country".
            address = new Address(
                    addressLabel,
                    hereAddress.getHouseNumber() + " " + hereAddress.getStreet(),
                    hereAddress.getPostalCode() + ", " + hereAddress.getCountryName(),
                    addressLabel,
                    AddressPoiType.NONE
            );
        }
        // Called with null when no location is available, so listeners must accept a null address.
        listener.onAddressFound(address);
    }
}
