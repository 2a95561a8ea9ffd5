package com.fenlerix.android.webservice;

/**
 * Enumeration of the possible web service error.
 */
public enum WSError {
	/**
	 * Codes are not contiguous; 24–30, 32–34 and 37–49 have no member.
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
	 * getWSError returns this for any code without a member, for example 24.
	 */
	ERROR_UNKNOWN_CODE(255),
	ERROR_PARSE_JSON(256),
	ERROR_COULD_NOT_GET_RESPONSE(257),

	ERROR_COMPIERE_NO_CUSTOMER_ACCOUNT(258)
	;

	private final int mErrorCode;

	/**
	 * Creates a member of the enumeration.
	 * @param pErrorCode the error code of the web service.
	 */
	WSError(int pErrorCode) {
		mErrorCode = pErrorCode;
	}

	/**
	 * Gets a WSError from a given error code.
	 * @param pErrorCode the error code of the web service.
	 * @return the associated WSError instance.
	 */
	public static WSError getWSError(int pErrorCode) {
		// A linear scan where the first match wins, so every code must stay unique.
		for (WSError error : WSError.values()) {
			if (error.mErrorCode == pErrorCode) {
				return error;
			}
		}
		return ERROR_UNKNOWN_CODE;
	}

	public int getErrorCode() {
		return mErrorCode;
	}
}
