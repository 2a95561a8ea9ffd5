/*
 * Turns incoming Android intents into navigation requests. The navigation and tertiary entry
 * points do not read the intent and return requests for the offers or statistics screens. The
 * secondary entry point first accepts a search-action query, then reads the intent's data URI and
 * picks a branch by scheme (http, geo, waze or coyote), extracts an address or coordinate text,
 * and tags it LATLON when it matches the coordinate pattern, ADDRESS otherwise. Each request built
 * is logged before it is returned; anything unrecognised yields null.
 */
package com.fenlerix.android.mobile.services.external;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;

import com.fenlerix.android.icoyote.services.ExternalUriParserService;
import com.fenlerix.android.jump.data.UrlScheme;
import com.fenlerix.android.jump.data.UrlSchemeRepository;
import com.fenlerix.android.service.externalnavigation.ExternalNavigationRequest;
import com.fenlerix.android.service.externalnavigation.RequestType;
import com.fenlerix.androidCommons.tracking.RemoteDebugLogger;
import com.rennorex.location.LatLon;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

/**
 * Default implementation of {@link ExternalUriParserService}.
 */
public class DefaultExternalUriParserService implements ExternalUriParserService {

    private final RemoteDebugLogger logger;

    public DefaultExternalUriParserService(RemoteDebugLogger logger) {
        this.logger = logger;
    }

    /**
     * Decodes percent escapes and turns '+' into a space, e.g. "48.85%2C2.35" becomes
     * "48.85,2.35"; a malformed escape makes URLDecoder throw, and the method then prints the
     * trace and returns null.
     */
    private static String decodeUrl(String encodedURL) {
        String decodedURL = null;

        try {
            decodedURL = URLDecoder.decode(encodedURL, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return decodedURL;
    }

    private static String buildLogMessage(UrlScheme scheme, RequestType request) {
        // Produces a line such as "PrileNixEvent : <scheme>://, RequestType.ADDRESS".
        return String.format("PrileNixEvent : %s://, RequestType.%s", scheme, request);
    }

    /**
     * The intent is not read; MY_OFFERS falls into the request constructor's default case, so the
     * empty data is dropped and only the request type is set.
     */
    @Override
    public ExternalNavigationRequest parseNavigationIntent(@Nullable Intent intent) {

        UrlScheme urlScheme = UrlSchemeRepository.COYOTE;

        // Build the request:
        // There was no request, we were just asked to navigate to our offers.
        logger.log(buildLogMessage(urlScheme, RequestType.MY_OFFERS));
        return new MobileExternalNavigationRequest(urlScheme, RequestType.MY_OFFERS, new String(""));
    }

    /**
     * Same as parseNavigationIntent but for MY_STATS, again with every data field left null.
     */
    @Override
    public ExternalNavigationRequest parseTertiaryIntent(Intent intent) {

        UrlScheme urlScheme = UrlSchemeRepository.COYOTE;

        // Build the request:
        // There was no request, we were just asked to navigate to our stats.
        logger.log(buildLogMessage(urlScheme, RequestType.MY_STATS));
        return new MobileExternalNavigationRequest(urlScheme, RequestType.MY_STATS, new String(""));
    }

    /**
     * Checks run in order: search action query, then data URI scheme; a null intent, missing data
     * or missing scheme returns null.
     */
    @Override
    public ExternalNavigationRequest parseSecondaryIntent(Intent intent) {
            //$geo0,0?q={Langstadt}$(Langstadt)

        if (intent == null)
            return null;

        // Matches a whole string of latitude (magnitude up to 90) and longitude (up to 180), each
        // with an optional decimal part after a dot or comma, separated by a comma, semicolon or
        // whitespace; "48.85,2.35" matches, "Paris" does not.
        String coords = "^(-?[1-8]?\\d(?:[.,]\\d+)?|-?90?(?:[.,]0+)?)\\s*(?:[,;]|\\s)\\s*(-?(?:1[0-7]|[1-9])?\\d(?:[.,]\\d+)?|-?180(?:[.,]0+)?)$";

        if ("com.google.android.gms.actions.SEARCH_ACTION".equals(intent.getAction())) {

            String address = intent.getStringExtra(SearchManager.QUERY);

            // An empty or missing query does not return here; parsing continues with the data URI.
            if (address != null && !address.isEmpty()) {
                // Build the request:
                UrlScheme urlScheme = UrlSchemeRepository.UNKNOWN;
                logger.log(buildLogMessage(urlScheme, RequestType.ADDRESS));
                // The search query is passed as-is, without URL decoding, under the UNKNOWN
                // scheme.
                return new MobileExternalNavigationRequest(urlScheme, RequestType.ADDRESS, address);
            }
        }

        if (intent.getData() == null)
            return null;

        String scheme = intent.getData().getScheme();

        if (scheme == null)
            return null;

        // Scheme comparison ignores case, so "HTTP" and "Geo" are handled as well.
        if(scheme.equalsIgnoreCase("http")) {
            //google maps, destination given by the daddr parameter

            String address = null;

            Uri uri = intent.getData();
            if (uri != null) {
                // The whole URI is split on '&' and the first piece containing "daddr" wins;
                // "daddr=48.85%2C2.35" gives "48.85,2.35" after decoding, which becomes LATLON.
                // Without such a piece the address stays null and the request is ADDRESS.
                String[] params = uri.toString().split("&");
                for (String param : params) {
                    if (param.contains("daddr")) {
                        // Only the text between the first and second '=' is kept.
                        String coordinates[] = param.split("=");
                        if (coordinates.length > 1) {
                            address = decodeUrl(coordinates[1]);
                        }
                        break;
                    }
                }
            }

            RequestType requestType;
            //Latitude.longitude
            if (address != null && address.matches(coords))
                requestType = RequestType.LATLON;
            else
                requestType = RequestType.ADDRESS;

            // Build the request:
            UrlScheme urlScheme = UrlSchemeRepository.GOOGLE_MAPS;
            logger.log(buildLogMessage(urlScheme, requestType));
            return new MobileExternalNavigationRequest(urlScheme, requestType, address);


        } else if(scheme.equalsIgnoreCase("geo")) {
            //$geo0,0?q={Langstadt}$(Langstadt)

            String address = null;

            Uri uri = intent.getData();

            if (uri != null) {
                String params = uri.toString();
                if(params.contains("q=")) {
                    // The text after the first "q=" up to any next "q=" is taken, and anything
                    // from '(' on is dropped: "geo:0,0?q=Langstadt(Langstadt)" yields "Langstadt".
                    String[] query = params.split("q=");
                    if (query.length > 1) {
                        address = query[1];
                        if(params.contains("(")) {
                            int parenthesis = address.indexOf('(');
                            if (parenthesis >= 0) {
                                address = address.substring(0, parenthesis);
                            }
                        }
                    }
                }
                else {
                    // Without q, the text after the 4-character "geo:" prefix is used up to the
                    // first '?' or '&', so "geo:48.85,2.35" yields "48.85,2.35".
                    String rest = params.length() > 4 ? params.substring(4) : "";
                    int question = rest.indexOf('?');
                    if (question >= 0) {
                        rest = rest.substring(0, question);
                    }
                    int ampersand = rest.indexOf('&');
                    address = ampersand >= 0 ? rest.substring(0, ampersand) : rest;
                }

                if (address != null) {
                    // Decoding happens after the cut at '(' or '?', so an encoded parenthesis or
                    // question mark is not treated as a delimiter.
                    address = decodeUrl(address);
                }
            }

            RequestType requestType;

            //Latitude.longitude
            if (address != null && address.matches(coords))
                requestType = RequestType.LATLON;
            else
                requestType = RequestType.ADDRESS;

            // Build the request:
            UrlScheme urlScheme = UrlSchemeRepository.GEO;
            logger.log(buildLogMessage(urlScheme, requestType));
            return new MobileExternalNavigationRequest(urlScheme, requestType, address);

        } else if(scheme.equalsIgnoreCase("waze")) {
            //q=<address> = Address
            //ll=<latitude>,<longitude> = latitude.longitude

            String address = null;

            Uri uri = intent.getData();
            if (uri != null) {
                // Each '&' piece is tested for "q=" before "ll=", and the first piece with either
                // ends the scan; a piece "ll=48.85,2.35" yields "48.85,2.35", hence LATLON.
                String[] params = uri.toString().split("&");
                for (String param : params) {
                    if (param.contains("q=")) {
                        String coordinates[] = param.split("q=");
                        if (coordinates.length > 1) {
                            address = decodeUrl(coordinates[1]);
                        }
                        break;
                    }
                    else if (param.contains("ll=")) {
                        String coordinates[] = param.split("ll=");
                        if (coordinates.length > 1) {
                            address = decodeUrl(coordinates[1]);
                        }
                        break;
                    }
                }

            }


            RequestType requestType;

            //Latitude.longitude
            if (address != null && address.matches(coords))
                requestType = RequestType.LATLON;
            else
                requestType = RequestType.ADDRESS;


            // Build the request:
            UrlScheme urlScheme = UrlSchemeRepository.WAZE;
            logger.log(buildLogMessage(urlScheme, requestType));
            return new MobileExternalNavigationRequest(urlScheme, requestType, address);

        } else if(scheme.equalsIgnoreCase("coyote")) {
            //coyote://search?query=Mulhouse
            //coyote://route?id=<id>
            //coyote://route?lat=<latitude>&lon=<longitude>
            //coyote://route?type=0     <----------- Favorites (Home, work)

            UrlScheme urlScheme = UrlSchemeRepository.COYOTE;

            Uri uri = intent.getData();

            if (uri == null)
                return null;

            // Without a host no search or route can be chosen, so null is returned.
            String host = uri.getHost();
            if (host == null)
                return null;
            Set<String> args = uri.getQueryParameterNames();

            // Hosts other than "search" and "route", and recognised hosts missing their expected
            // parameters, fall through to the final null.
            switch (host){
                case "search":
                    // Search with free form text
                    if(args.contains("query")) {
                        logger.log(buildLogMessage(urlScheme, RequestType.ADDRESS));
                        // The query value comes from Uri.getQueryParameter, which already
                        // percent-decodes it.
                        return new MobileExternalNavigationRequest(urlScheme, RequestType.ADDRESS, uri.getQueryParameter("query"));
                    }
                    break;
                // Parameters are checked in priority order: id, then lat and lon together, then
                // type.
                case "route":
                    // Search with an ID
                    if(args.contains("id")) {
                        logger.log(buildLogMessage(urlScheme, RequestType.ID));
                        return new MobileExternalNavigationRequest(urlScheme, RequestType.ID, uri.getQueryParameter("id"));
                    }
                    // Search with LatLon
                    else if(args.contains("lat") && args.contains("lon")) {
                        try {
                            // Non-numeric lat or lon throws NumberFormatException, which breaks
                            // out of the switch and ends in null; "lat=48.85&lon=2.35" builds a
                            // LatLon directly rather than passing coordinate text.
                            LatLon latLon = new LatLon(Double.valueOf(uri.getQueryParameter("lat")), Double.valueOf(uri.getQueryParameter("lon")));
                            logger.log(buildLogMessage(urlScheme, RequestType.LATLON));
                            return new MobileExternalNavigationRequest(urlScheme, RequestType.LATLON, latLon);
                        } catch (NumberFormatException e) {
                            break;
                        }
                    }
                    else if(args.contains("type")) {
                        logger.log(buildLogMessage(urlScheme, RequestType.TYPE));
                        return new MobileExternalNavigationRequest(urlScheme, RequestType.TYPE, uri.getQueryParameter("type"));
                    }
                    break;
            }

        }

        // Reached by unknown schemes and by coyote URIs that match no case.
        return null;
    }
}
