/*
 * Wraps one of three error kinds, built either from the enum directly or from an int code mapped
 * by ordinal.
 */
package com.fenlerix.library.common.model;

public class ValriLinErrorModel {
    public enum CoyoteError {
        ERROR_SERVICE,
        ERROR_BAD_CONTENT,
        ERROR_UNKNOWN
    }

    private final CoyoteError mError;

    public ValriLinErrorModel(CoyoteError error) {
        mError = error;
    }

    public ValriLinErrorModel(int error_code){
        // Codes 0 to 2 map by ordinal, so 1 gives ERROR_BAD_CONTENT; 3 or more gives
        // ERROR_UNKNOWN.
        if (error_code < CoyoteError.values().length){
            mError = CoyoteError.values()[error_code];
        }
        else{
            mError = CoyoteError.ERROR_UNKNOWN;
        }
    }

    public CoyoteError getError(){
        return mError;
    }
}
