/*
 * Holds a non-instantiable class whose nested enum lists the outcomes of an email web-service
 * call.
 */
package com.fenlerix.android.jump.webservice;

public class WSEmail {

    public static enum Result {
        SUCCESS,
        ERROR_MYSQL_CONNECTION,
        ERROR_MISSING_PARAMETERS,
        ERROR_DEVICE_NOT_FOUND,
        ERROR_EMAIL_NOT_REGISTERED,
        ERROR_EMAIL_NOT_ACTIVATED,
        ERROR_PARSE_JSON,
        ERROR_COULD_NOT_GET_RESPONSE,
        ERROR_UNKNOWN_CODE;

        /**
         * Each enum constant is a single shared instance, so a value written here is seen by every
         * holder of that constant.
         */
        public String documentId;
    }

    private WSEmail() {
        super();
    }
}
