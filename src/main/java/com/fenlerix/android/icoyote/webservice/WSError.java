package com.fenlerix.android.icoyote.webservice;

/**
 * WSError class handle error that we could meet with the web service.
 */

public enum WSError
{
    /**
     * Codes are sent by the server and are not contiguous (24-30, 32-34 and 37-49 are unused).
     * Look items up by code, never by ordinal.
     */
    SUCCESS(0),
    ERROR_MISSING_PARAMETERS(1),
    ERROR_MYSQL_CONNECTION(2),
    ERROR_MYSQL_QUERY(3),
    ERROR_UNKNOWN_DEVICE(4),
    ERROR_UNKNOWN_PARTNER(5),
    ERROR_HASH_MISSING(6),
    ERROR_HASH_INVALID(7),
    ERROR_COMPIERE_SET_CUSTOMER_INFO(8),
    ERROR_COMPIERE_SET_ICOYOTE_LOGIN(9),
    ERROR_COMPIERE_SET_ICOYOTE_DISSOCIATE_CUSTOMER(10),
    ERROR_OPEN_CUSTOMER_SESSION(11),
    ERROR_CLOSE_CUSTOMER_SESSION(12),
    ERROR_CREATE_CUSTOMER_INFO(13),
    ERROR_UPDATE_CUSTOMER_INFO(14),
    ERROR_CREATE_COUCHBASE_USER(15),
    ERROR_CHECK_COUCHBASE_USER(16),
    ERROR_UNKNOWN_CUSTOMER(17),
    ERROR_REFRESH_CONFIGURATION_PROFILE(18),
    ERROR_COMPIERE_GET_CUSTOMER_INFO(19),
    ERROR_UNKNOWN_COUNTRY(20),
    ERROR_COMPIERE_LOGIN_ALREADY_EXISTS(21),
    ERROR_COMPIERE_UNKNOWN_CUSTOMER(22),
    ERROR_UNKNOWN_B2B_CUSTOMER(23),
    ERROR_COMPIERE_NO_IMMO_NO_CUSTOMER_ACCOUNT(31),
    ERROR_UNSUPPORTED_METHOD(35),
    ERROR_SENDING_SMS(36),
    ERROR_COMPIERE_IMMO_NO_CUSTOMER_ACCOUNT(50),
    /**
     * Also the fallback for unmatched codes, so a received 255 and an unknown code such as 24 both
     * map here. 256 and above cannot be server codes that fit in a byte.
     */
    ERROR_UNKNOWN_CODE(255),
    ERROR_PARSE_JSON(256),
    ERROR_COULD_NOT_GET_RESPONSE(257),
    ERROR_COMPIERE_NO_CUSTOMER_ACCOUNT(258);


    private final int mErrorCode;

    WSError(int error)
    {
        this.mErrorCode = error;
    }

    /**
     * Retrieve an error enum item from the associated error code. If no enum item found with this code, will return ERROR_UNKNOWN_CODE
     * @param errorCode the error code associated to one enum item.
     * @return the enum item or ERROR_UNKNOWN_CODE if no matching.
     */
    public static WSError getWSError(int errorCode)
    {
        // Linear scan; the first item with a matching code wins, so codes must stay unique.
        for (WSError error : values()) {
            if (error.mErrorCode == errorCode) {
                return error;
            }
        }
        return ERROR_UNKNOWN_CODE;
    }

    /**
     * @return the associated error code for the enum item.
     */
    public int getErrorCode()
    {
        return mErrorCode;
    }
}
