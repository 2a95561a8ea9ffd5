package com.fenlerix.coyote.services.search;

public enum SearchErrorCode {
	GENERAL,

    NOT_FOUND, // Object requested does not exist.
    NOT_INITIALIZED, // Maps service not initialized.
    INCOMPLETE, // Operation was not complete.
    NETWORK_REQUIRED, // Operation requires network connectivity.
    OUT_OF_MEMORY, // Operation aborted in memory issue.
    UNKNOWN, // Unknown error.
    INVALID_PARAMETERS,
    /**
     * CANCEL and CANCELLED are separate constants. A check for one does not match the other.
     */
    CANCEL, // Operation is canceled.
    BUSY, // Operation is busy
    INVALID_STATE, // Service is in invalid state.
    SERVER_CONNECTION, // Information requested is not available on server
    INVALID_OPERATION, // Specified operation cannot be performed.
    BAD_LOCATION, // Location is invalid.
    INDEX_FAILURE, // Operation Indexing failed.
    CANCELLED, // Operation was cancelled.

    // Http errors
    CREATED, // A resource was created on the server.
    /**
     * CREATED, ACCEPTED and NO_CONTENT name HTTP statuses that are not failures, yet they are
     * members of this error enum.
     */
    ACCEPTED, // A resource has been accepted by the server but may not be granted.
    NO_CONTENT, // Operation was successful, no data available.
    SERVER_INTERNAL, // Unknown error has happened in the server.
    SERVICE_UNAVAILABLE, // Service unavailable.
    MOVED_PERMANENTLY, // Requested resource has been moved permanently.
    BAD_REQUEST, // Bad request error.
    UNAUTHORIZED, // Unauthorized error.
    FORBIDDEN, // Forbidden error.
    OPERATION_NOT_ALLOWED, // Operation not allowed error.
    NOT_ACCEPTABLE, // Not acceptable error.
    RESOURCE_GONE, // Requested resource is not available.
    QUERY_ADDRESS_MISSING, // Address field is missing.
    QUERY_LOCATION_CONTEXT_INVALID, // Location context is invalid.
    QUERY_LOCATION_CONTEXT_MISSING, // Location context field is missing.
    QUERY_NO_NEXT_PAGE, // There is no next page.
    QUERY_TEXT_MISSING, // No criteria (free form text) specified for the query.
    QUERY_URI_MISSING, // URI field is missing.
    SEARCH_RESULT_ITEM_MISSING, // Location item is missing.
    /**
     * This is separate from INVALID_PARAMETERS above. A comparison with one will not match the
     * other.
     */
    INVALID_PARAMETER, // Operation called with invalid parameter.

    // network errors
    NETWORK_COMMUNICATION, // Operation could not complete due to a failure in network communication.
    NETWORK_BAD_URI,
    NETWORK_SERVER, // The server returned an unexpected response.
    NETWORK_REQUEST_CONTENT, // The HTTP request was invalid.
    NETWORK_EMPTY_INPUT, // No Data
    // authorization
    INVALID_CREDENTIALS,

    HTTP,
    NETWORK_UNKNOWN
}
