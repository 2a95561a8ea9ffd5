/*
 * Holds one parsed navigation request: the request type picks which field the string constructor
 * fills (address, favourite type, id, or coordinates plus address), while the LatLon constructor
 * sets only the location. Fields that are not filled stay null.
 */
package com.fenlerix.android.mobile.services.external;

import com.fenlerix.android.jump.data.UrlScheme;
import com.fenlerix.android.service.externalnavigation.ExternalNavigationRequest;
import com.fenlerix.android.service.externalnavigation.RequestType;
import com.fenlerix.library.common.model.destination.DestinationModel;
import com.rennorex.location.LatLon;

/**
 * Default implementation of {@link ExternalNavigationRequest}.
 */
public class MobileExternalNavigationRequest implements ExternalNavigationRequest {
    private RequestType requestType;
    private LatLon latLon = null;
    private String address;
    private DestinationModel.FavoriteType favoriteType;
    private String id;

    /**
     * Used for coyote route URIs whose lat and lon were parsed already; address stays null.
     */
    MobileExternalNavigationRequest(UrlScheme urlScheme, RequestType request, LatLon latLon) {
        this.requestType = request;
        this.latLon = latLon;
    }

    MobileExternalNavigationRequest(UrlScheme urlScheme, RequestType request, String data) {
        this.requestType = request;
        switch (request) {
            case ADDRESS:
                this.address = data;
                break;

            case TYPE:
                // A non-numeric value leaves favoriteType as NONE; "0" passes 0 to
                // FavoriteType.getFavoriteType.
                int type = 0;
                DestinationModel.FavoriteType favoriteType = DestinationModel.FavoriteType.NONE;
                try {
                    type = Integer.parseInt(data);
                    favoriteType = DestinationModel.FavoriteType.getFavoriteType(type);
                } catch (NumberFormatException e) {
                    e.toString();
                }
                this.favoriteType = favoriteType;
                break;

            case ID:
                this.id = data;
                break;

            case LATLON:
                String[] parts = null;
                String coordsSep = "\\s*(?:[,;]|\\s)\\s*";

                // Splits on the same separator as the parser's coordinate pattern: "48.85, 2.35"
                // gives parts "48.85" and "2.35"; with fewer than two parts the location stays
                // null.
                parts = data.split(coordsSep);


                if (parts.length > 1)  {
                    String lat = parts[0];
                    String lon = parts[1];
                    this.latLon = new LatLon(Double.parseDouble(lat), Double.parseDouble(lon));
                }

                // the raw coordinates are also kept as the address
                this.address = data;
                break;

            // Other types, such as MY_OFFERS and MY_STATS, ignore the data and set only the
            // request type.
            default:
                break;
        }
    }

    @Override
    public DestinationModel.FavoriteType getFavoriteType() {
        return favoriteType;
    }

    @Override
    public RequestType getRequestType() {
        return requestType;
    }

    @Override
    public LatLon getLocation() {
        return latLon;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getId() {
        return id;
    }
}
