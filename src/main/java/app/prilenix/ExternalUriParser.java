/*
 * Converts an incoming Android intent into an ExternalNavigationRequest, or into null when nothing
 * usable is found. getServiceForIntent checks the search action first and then branches on the
 * scheme of the data URI. The http, geo and waze branches extract a query string, decode it with
 * decodeUrlComponent, and choose LATLON when the text matches REGEX_IS_COORDINATES and ADDRESS
 * otherwise. The app's own scheme reads named query parameters instead. Each returned request is
 * first logged as a formatted event under the crash log category, and the two fixed services
 * return requests that carry no payload.
 */
package app.prilenix;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;

import com.fenlerix.android.service.ValriLinFactory;
import com.fenlerix.android.service.externalnavigation.RequestType;
import com.fenlerix.logger.LogCategory;
import com.rennorex.location.LatLon;

import app.data.sources.NavigationSources;
import app.data.sources.SourceLabel;
import app.listener.NavigationRequest;
import log.LogDelegate;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Turns external intents (search action, http, geo, waze and app deep link URIs) into navigation requests.
 *
 * <pre>
 *     <strong>Deep link syntax (app scheme) :</strong>
 *
 *     <code>search?query=$query</code>
 *     <code>route?lat=$lat&lon=$lon</code>
 *     <code>route?id=$id</code>
 *     <code>route?type=$type</code>
 *
 *     with :
 *          <code>query=$query</code> , a text query
 *          <code>lat=$lat</code> , double
 *          <code>lon=$lon</code> , double
 *          <code>id=$id</code> , string
 *          <code>type=$type</code> , int
 * </pre>
 */

public final class ExternalUriParser implements ValriLinFactory {

    /**
     * Matches a latitude-like number up to 90 and a longitude-like number up to 180, each
     * optionally negative and with dot or comma decimals, separated by a comma, semicolon or
     * whitespace; "48.85, 2.35" matches, while a single number or street text does not.
     */
    private static final java.lang.String REGEX_IS_COORDINATES = "^(-?[1-8]?\\d(?:[.,]\\d+)?|-?90?(?:[.,]0+)?)\\s*(?:[,;]|\\s)\\s*(-?(?:1[0-7]|[1-9])?\\d(?:[.,]\\d+)?|-?180(?:[.,]0+)?)$";

    /**
     * MY_STATS is not a case in the request constructor's switch, so the returned request carries
     * only its type and the empty query is never read.
     */
    @Override
    public NavigationRequest getDefaultService() {
        LogDelegate.INSTANCE.log(
                LogCategory.CRASH_LOG,
                formatNavEvent(NavigationSources.IN_APP, RequestType.MY_STATS)
        );
        return new ExternalNavigationRequest(RequestType.MY_STATS, "");
    }

    /**
     * Same shape as getDefaultService, with MY_OFFERS as the only filled field.
     */
    @Override
    public NavigationRequest getFallbackService() {
        LogDelegate.INSTANCE.log(
                LogCategory.CRASH_LOG,
                formatNavEvent(NavigationSources.IN_APP, RequestType.MY_OFFERS)
        );
        return new ExternalNavigationRequest(RequestType.MY_OFFERS, "");
    }

    /**
     * Checks run in this order: a null intent, the search action with a non-empty query, missing
     * data or a missing scheme, then a case-insensitive scheme match; an unknown scheme reaches
     * the final return and yields null.
     */
    @Override
    public NavigationRequest getServiceForIntent(Intent intent) {

        NavigationRequest navigationRequest = null;

        if (intent == null) {
            return null;
        }

        // A search action whose query is null or empty is not rejected here; it goes on to the URI
        // checks below.
        if ("com.google.android.gms.actions.SEARCH_ACTION".equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            if (query != null && !query.isEmpty()) {
                LogDelegate.INSTANCE.log(
                        LogCategory.CRASH_LOG,
                        formatNavEvent(NavigationSources.UNKNOWN, RequestType.ADDRESS)
                );
                return new ExternalNavigationRequest(RequestType.ADDRESS, query);
            }
        }

        if (intent.getData() == null) {
            return null;
        }
        String scheme = intent.getData().getScheme();
        if (scheme == null) {
            return null;
        }

        if (scheme.equalsIgnoreCase("http")) {
            LogDelegate.INSTANCE.warn("SUNS - extract google maps address in ExternalUriParser");
            Uri uri = intent.getData();
            String query = null;
            if (uri != null) {
                // Splits the whole URI text on '&' and takes the first piece that contains
                // "daddr"; if no piece does, the query stays null and the method still returns an
                // ADDRESS request with a null address.
                List<String> routeInfos = Arrays.asList(uri.toString().split("&"));
                for (String info : routeInfos) {
                    if (info.contains("daddr")) {
                        // The -1 limit keeps empty trailing parts, and parts[1] is the text
                        // between the first '=' and any second one, so "daddr=48.85%2C2.35"
                        // decodes to "48.85,2.35", which then matches the coordinate regex.
                        String[] parts = info.split("=", -1);
                        query = parts.length > 1 ? decodeUrlComponent(parts[1]) : null;
                        break;
                    }
                }
            }

            // A query matching the coordinates regex is a lat/lon pair
            RequestType requestType = RequestType.ADDRESS;
            if (query != null && query.matches(REGEX_IS_COORDINATES)) {
                requestType = RequestType.LATLON;
            }

            LogDelegate.INSTANCE.log(
                    LogCategory.CRASH_LOG,
                    formatNavEvent(NavigationSources.GOOGLE_MAPS, requestType)
            );
            return new ExternalNavigationRequest(requestType, query);
        } else if (scheme.equalsIgnoreCase("geo")) {
            Uri uri = intent.getData();
            String query = null;
            if (uri != null) {
                String uriString = uri.toString();
                // Any "q=" in the URI picks this branch; the kept text runs from the first "q=" up
                // to a later "q=" if there is one, and an '&' tail is not cut, so
                // "geo:0,0?q=48.85,2.35(Home)" gives "48.85,2.35".
                if (uriString.contains("q=")) {
                    // Take the q= value, without a trailing "(label)"
                    if (uriString.contains("(")) {
                        query = decodeUrlComponent(uriString.split("q=", -1)[1].split("\\(")[0]);
                    } else {
                        query = decodeUrlComponent(uriString.split("q=", -1)[1]);
                    }
                } else {
                    // Take what follows "geo:" up to the first '?' or '&'
                    query = decodeUrlComponent(uriString.substring("geo:".length()).split("[?&]")[0]);
                }
            }
            // A query matching the coordinates regex is a lat/lon pair
            RequestType requestType = RequestType.ADDRESS;
            if (query != null && query.matches(REGEX_IS_COORDINATES)) {
                requestType = RequestType.LATLON;
            }
            LogDelegate.INSTANCE.log(
                    LogCategory.CRASH_LOG,
                    formatNavEvent(NavigationSources.GEO, requestType)
            );
            return new ExternalNavigationRequest(requestType, query);
        } else if (scheme.equalsIgnoreCase("waze")) {
            // Waze URI: q= query or ll= coordinates
            Uri uri = intent.getData();
            String query = null;
            if (uri != null) {
                List<String> routeInfos = Arrays.asList(uri.toString().split("&"));
                for (String info : routeInfos) {
                    if (info.contains("q=")) {
                        query = decodeUrlComponent(info.split("q=", -1)[1]);
                        break;
                    } else if (info.contains("ll=")) {
                        query = decodeUrlComponent(info.split("ll=", -1)[1]);
                        break;
                    }
                }
            }

            // A query matching the coordinates regex is a lat/lon pair
            RequestType requestType = RequestType.ADDRESS;
            if (query != null && query.matches(REGEX_IS_COORDINATES)) {
                requestType = RequestType.LATLON;
            }

            LogDelegate.INSTANCE.log(
                    LogCategory.CRASH_LOG,
                    formatNavEvent(NavigationSources.WAZE, requestType)
            );
            return new ExternalNavigationRequest(requestType, query);
        } else if (scheme.equalsIgnoreCase("coyote")) {
            Uri uri = intent.getData();
            if (uri != null) {
                String location = uri.getHost();
                // Without a host no action can be chosen, so null is returned.
                if (location == null) {
                    return null;
                }
                Set<String> parameterNames = uri.getQueryParameterNames();
                LogDelegate.INSTANCE.warn("host : " + location + " (parameters : " + parameterNames.toString() + ")");
                switch (location) {
                    case "search":
                        LogDelegate.INSTANCE.warn("search");
                        if (parameterNames.contains("query")) {
                            LogDelegate.INSTANCE.warn("search query : " + uri.getQueryParameter("query"));
                            LogDelegate.INSTANCE.log(
                                    LogCategory.CRASH_LOG,
                                    formatNavEvent(NavigationSources.IN_APP, RequestType.ADDRESS)
                            );
                            navigationRequest = new ExternalNavigationRequest(RequestType.ADDRESS, uri.getQueryParameter("query"));
                        }
                        break;
                    case "route":
                        LogDelegate.INSTANCE.warn("route");
                        // Parameters are tried in the order id, then lat with lon, then type, and
                        // only the first one present is used, so "route?id=7&type=2" becomes an ID
                        // request.
                        if (parameterNames.contains("id")) {
                            LogDelegate.INSTANCE.warn("route id : " + uri.getQueryParameter("id"));
                            LogDelegate.INSTANCE.log(
                                    LogCategory.CRASH_LOG,
                                    formatNavEvent(NavigationSources.IN_APP, RequestType.ID)
                            );
                            navigationRequest = new ExternalNavigationRequest(RequestType.ID, uri.getQueryParameter("id"));
                        } else if (parameterNames.contains("lat") && parameterNames.contains("lon")) {
                            LogDelegate.INSTANCE.warn("route lat&lon : " + uri.getQueryParameter("lat") + ", " + uri.getQueryParameter("lon"));
                            // A lat or lon that is not a number is logged and skipped, which
                            // leaves the result null rather than falling back to type.
                            try {
                                LatLon latLon = new LatLon(Double.valueOf(uri.getQueryParameter("lat")),
                                        Double.valueOf(uri.getQueryParameter("lon")));

                                LogDelegate.INSTANCE.log(
                                        LogCategory.CRASH_LOG,
                                        formatNavEvent(NavigationSources.IN_APP, RequestType.LATLON)
                                );
                                // Uses the coordinate constructor, so the request's address stays
                                // null, unlike coordinates parsed from geo, waze or http queries.
                                navigationRequest = new ExternalNavigationRequest(RequestType.LATLON, latLon);
                            } catch (NumberFormatException e) {
                                LogDelegate.INSTANCE.debug("unable to parse query " + uri.getQuery());
                            }
                        } else if (parameterNames.contains("type")) {
                            LogDelegate.INSTANCE.warn("route type : " + uri.getQueryParameter("type"));
                            LogDelegate.INSTANCE.log(
                                    LogCategory.CRASH_LOG,
                                    formatNavEvent(NavigationSources.IN_APP, RequestType.TYPE)
                            );
                            navigationRequest = new ExternalNavigationRequest(RequestType.TYPE, uri.getQueryParameter("type"));
                        }
                        break;
                }
            }
        }

        // Reached for the app scheme and for unrecognised schemes, and null unless a branch above
        // set a request.
        return navigationRequest;
    }

    /**
     * Example: LATLON gives "PrileNixEvent : <source>://, RequestType.LATLON", where <source>
     * is the label's string form.
     */
    private static String formatNavEvent(SourceLabel source, RequestType requestType) {
        return String.format("PrileNixEvent : %s://, RequestType.%s", source, requestType);
    }

    /**
     * Decodes percent escapes and '+' as UTF-8, for example "48.85%2C2.35" to "48.85,2.35" and
     * "Main+St" to "Main St"; text with a malformed escape such as a lone '%' is returned
     * unchanged, and only an unsupported charset leaves the result null.
     */
    private static String decodeUrlComponent(String component) {
        String result = null;
        try {
            result = URLDecoder.decode(component, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            result = component;
        }
        return result;
    }
}
