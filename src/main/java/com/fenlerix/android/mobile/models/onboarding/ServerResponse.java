package com.fenlerix.android.mobile.models.onboarding;

/**
 * Common server response.
 *
 */
public interface ServerResponse {

    /**
     * Value of getResponseDescription when the response has no description.
     */
    String EMPTY_MESSAGE = "";

    /**
     * Response code from the server.
     * @return the code of the response
     */
    ResponseCode getResponseCode();

    /**
     * Description of the response.
     * @return the human readable message describing response, EMPTY_MESSAGE if empty
     */
    String getResponseDescription();

    enum ResponseCode {
        // Successful request
        SUCCESS(0),

        // No offer available
        NO_OFFERS(1),

        // Technical error
        TECHNICAL_ERROR(2),

        // No internet connection
        NO_INTERNET(3),

        // For error without exact explanation.
        NO_MESSAGE(4);

        /**
         * For every constant, this holds the same number that fromWSErrorCode maps to it.
         */
        private int mValue;

        ResponseCode(int value) {this.mValue = value;}

        /**
         * Converts WS responses codes to an internal enum.
         * @param wsErrorCode the code given by the WS.
         * @return the internal enum code.
         */
        public static ResponseCode fromWSErrorCode(int wsErrorCode) {
            // Any code outside 0..4 is treated as a technical error. For example, 7 or -1 gives
            // TECHNICAL_ERROR.
            switch(wsErrorCode) {
                case 0 : return SUCCESS;
                case 1 : return NO_OFFERS;
                case 2 : return TECHNICAL_ERROR;
                case 3 : return NO_INTERNET;
                case 4 : return NO_MESSAGE;
                default: return TECHNICAL_ERROR;
            }
        }

        public int getValue() {
            return mValue;
        }
    }

}
