/*
 * Translates HERE SDK search error codes into the app's SearchErrorCode enum through a static
 * lookup table. The table is filled once when the class loads and is afterwards only read by
 * toSearchErrorCode. AutoSuggestSearch and PlaceSearch call it whenever a request finishes with a
 * code other than NONE. Each entry pairs constants of the same name, so the mapping is one-to-one
 * by name.
 */
package app.search2;

import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.here.android.mpa.search.ErrorCode;

import java.util.HashMap;

final class ErrorCodeMapper {
    /**
     * Written only during class initialization and read afterwards. Class initialization completes
     * before any thread can call toSearchErrorCode.
     */
    private static final HashMap<ErrorCode, SearchErrorCode> errorCodeMap;

    static {
        // Static blocks run in source order, so the map exists before the next block fills it.
        // Swapping the two blocks would throw NullPointerException at class load.
        errorCodeMap = new HashMap<>();
    }

    static {
        // Each put pairs same-named constants. An SDK code with no line here maps to null, so
        // supporting a new code needs a matching SearchErrorCode constant and an entry.
        errorCodeMap.put(ErrorCode.GENERAL, SearchErrorCode.GENERAL);
        errorCodeMap.put(ErrorCode.NOT_FOUND, SearchErrorCode.NOT_FOUND);
        errorCodeMap.put(ErrorCode.NOT_INITIALIZED, SearchErrorCode.NOT_INITIALIZED);
        errorCodeMap.put(ErrorCode.INCOMPLETE, SearchErrorCode.INCOMPLETE);
        errorCodeMap.put(ErrorCode.NETWORK_REQUIRED, SearchErrorCode.NETWORK_REQUIRED);
        errorCodeMap.put(ErrorCode.OUT_OF_MEMORY, SearchErrorCode.OUT_OF_MEMORY);
        errorCodeMap.put(ErrorCode.UNKNOWN, SearchErrorCode.UNKNOWN);
        errorCodeMap.put(ErrorCode.INVALID_PARAMETERS, SearchErrorCode.INVALID_PARAMETERS);
        errorCodeMap.put(ErrorCode.CANCEL, SearchErrorCode.CANCEL);
        errorCodeMap.put(ErrorCode.BUSY, SearchErrorCode.BUSY);
        errorCodeMap.put(ErrorCode.INVALID_STATE, SearchErrorCode.INVALID_STATE);
        errorCodeMap.put(ErrorCode.SERVER_CONNECTION, SearchErrorCode.SERVER_CONNECTION);
        errorCodeMap.put(ErrorCode.INVALID_OPERATION, SearchErrorCode.INVALID_OPERATION);
        errorCodeMap.put(ErrorCode.BAD_LOCATION, SearchErrorCode.BAD_LOCATION);
        errorCodeMap.put(ErrorCode.INDEX_FAILURE, SearchErrorCode.INDEX_FAILURE);
        // CANCEL and CANCELLED are separate constants on both sides and are kept apart, so the
        // listener sees whichever one the SDK reported.
        errorCodeMap.put(ErrorCode.CANCELLED, SearchErrorCode.CANCELLED);
        errorCodeMap.put(ErrorCode.CREATED, SearchErrorCode.CREATED);
        errorCodeMap.put(ErrorCode.ACCEPTED, SearchErrorCode.ACCEPTED);
        errorCodeMap.put(ErrorCode.NO_CONTENT, SearchErrorCode.NO_CONTENT);
        errorCodeMap.put(ErrorCode.SERVER_INTERNAL, SearchErrorCode.SERVER_INTERNAL);
        errorCodeMap.put(ErrorCode.SERVICE_UNAVAILABLE, SearchErrorCode.SERVICE_UNAVAILABLE);
        errorCodeMap.put(ErrorCode.MOVED_PERMANENTLY, SearchErrorCode.MOVED_PERMANENTLY);
        errorCodeMap.put(ErrorCode.BAD_REQUEST, SearchErrorCode.BAD_REQUEST);
        errorCodeMap.put(ErrorCode.UNAUTHORIZED, SearchErrorCode.UNAUTHORIZED);
        errorCodeMap.put(ErrorCode.FORBIDDEN, SearchErrorCode.FORBIDDEN);
        errorCodeMap.put(ErrorCode.OPERATION_NOT_ALLOWED, SearchErrorCode.OPERATION_NOT_ALLOWED);
        errorCodeMap.put(ErrorCode.NOT_ACCEPTABLE, SearchErrorCode.NOT_ACCEPTABLE);
        errorCodeMap.put(ErrorCode.RESOURCE_GONE, SearchErrorCode.RESOURCE_GONE);
        errorCodeMap.put(ErrorCode.QUERY_ADDRESS_MISSING, SearchErrorCode.QUERY_ADDRESS_MISSING);
        errorCodeMap.put(ErrorCode.QUERY_LOCATION_CONTEXT_INVALID, SearchErrorCode.QUERY_LOCATION_CONTEXT_INVALID);
        errorCodeMap.put(ErrorCode.QUERY_LOCATION_CONTEXT_MISSING, SearchErrorCode.QUERY_LOCATION_CONTEXT_MISSING);
        errorCodeMap.put(ErrorCode.QUERY_NO_NEXT_PAGE, SearchErrorCode.QUERY_NO_NEXT_PAGE);
        errorCodeMap.put(ErrorCode.QUERY_TEXT_MISSING, SearchErrorCode.QUERY_TEXT_MISSING);
        errorCodeMap.put(ErrorCode.QUERY_URI_MISSING, SearchErrorCode.QUERY_URI_MISSING);
        errorCodeMap.put(ErrorCode.SEARCH_RESULT_ITEM_MISSING, SearchErrorCode.SEARCH_RESULT_ITEM_MISSING);
        errorCodeMap.put(ErrorCode.INVALID_PARAMETER, SearchErrorCode.INVALID_PARAMETER);
        errorCodeMap.put(ErrorCode.NETWORK_COMMUNICATION, SearchErrorCode.NETWORK_COMMUNICATION);
        errorCodeMap.put(ErrorCode.NETWORK_BAD_URI, SearchErrorCode.NETWORK_BAD_URI);
        errorCodeMap.put(ErrorCode.NETWORK_SERVER, SearchErrorCode.NETWORK_SERVER);
        errorCodeMap.put(ErrorCode.NETWORK_REQUEST_CONTENT, SearchErrorCode.NETWORK_REQUEST_CONTENT);
        errorCodeMap.put(ErrorCode.NETWORK_EMPTY_INPUT, SearchErrorCode.NETWORK_EMPTY_INPUT);
        errorCodeMap.put(ErrorCode.INVALID_CREDENTIALS, SearchErrorCode.INVALID_CREDENTIALS);
        errorCodeMap.put(ErrorCode.HTTP, SearchErrorCode.HTTP);
        errorCodeMap.put(ErrorCode.NETWORK_UNKNOWN, SearchErrorCode.NETWORK_UNKNOWN);
    }

    /**
     * Returns null for any code without an entry, including NONE. Callers forward the value to
     * SearchListener.onError as is, so listeners can receive null.
     */
    static SearchErrorCode toSearchErrorCode(ErrorCode code) {
        return errorCodeMap.get(code);
    }
}
