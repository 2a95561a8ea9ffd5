/*
 * Holds one external navigation target whose filled fields depend on the request type:
 * coordinates, address text, destination id or favourite type. The package-private constructors
 * build it either from coordinates that are already parsed or from a raw query string that is
 * parsed according to the type. Fields the type does not use stay null.
 */
package app.prilenix;

import com.fenlerix.android.service.externalnavigation.RequestType;
import com.fenlerix.library.common.model.destination.DestinationModel.FavoriteType;
import com.rennorex.location.LatLon;

import app.listener.NavigationRequest;
import log.LogDelegate;

/**
 * Data object for external navigation
 */
public final class ExternalNavigationRequest implements NavigationRequest {

    private String address;
    private FavoriteType favoriteType;
    private String destinationId;
    private LatLon latLon;
    private RequestType requestType;

    /**
     * Used for coordinates that are already parsed, so the address stays null, unlike the string
     * path for LATLON.
     */
    ExternalNavigationRequest(RequestType requestType, LatLon latLon) {
        this.requestType = requestType;
        this.latLon = latLon;
    }

    ExternalNavigationRequest(RequestType requestType, String query) {
        this.requestType = requestType;
        switch (requestType) {
            case LATLON: {
                // Splits on a comma, a semicolon or whitespace, with optional spaces around it, so
                // "48.85; 2.35" gives ["48.85", "2.35"].
                String[] latLng = query.split("\\s*(?:[,;]|\\s)\\s*");
                LatLon latLon = null;
                if (latLng.length > 0) {
                    String lat = latLng[0];
                    String lon = latLng[1];
                    latLon = new LatLon(Double.parseDouble(lat), Double.parseDouble(lon));
                }
                this.latLon = latLon;
            }
            // falls through: coordinates also keep the raw query as address
            case ADDRESS:
                this.address = query;
                break;
            case ID:
                this.destinationId = query;
                break;
            case TYPE:
                // Non-numeric text such as "abc" is logged and falls back to NONE; a number is
                // mapped through FavoriteType.getFavoriteType.
                FavoriteType favoriteType = FavoriteType.NONE;
                try {
                    favoriteType = FavoriteType.getFavoriteType(Integer.parseInt(query));
                } catch (NumberFormatException e) {
                    LogDelegate.INSTANCE.debug("Cannot getFavoriteType from string :" + query + e);
                }
                this.favoriteType = favoriteType;
                break;
        }

    }

    public String getAddress() {
        return address;
    }

    public FavoriteType getFavoriteType() {
        return favoriteType;
    }

    public String getDestinationId() {
        return destinationId;
    }

    public LatLon getLatLon() {
        return latLon;
    }

    public RequestType getRequestType() {
        return requestType;
    }

}
