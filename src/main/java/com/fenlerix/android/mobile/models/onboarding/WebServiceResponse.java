package com.fenlerix.android.mobile.models.onboarding;

import com.fenlerix.android.mobile.models.onboarding.ServerResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Webservice json error response {@link ServerResponse} implementations for REST server responses.
 */
public class WebServiceResponse extends Throwable implements ServerResponse {

    /**
     * Gson maps the JSON keys to these fields; a missing key leaves the Java default (0 or null).
     */
    @SerializedName("error_code")
    protected int mErrorCode;

    @SerializedName("error_desc")
    private String mErrorDesc;

    /**
     * Default constructor (used by json decoder).
     */
    public WebServiceResponse() { }
    /**
     * Constructor with error code and error desc parameters.
     * @param errorCode WebService error code response
     * @param errorDesc WebService error description response
     */
    WebServiceResponse(int errorCode, String errorDesc) {
        mErrorCode = errorCode;
        mErrorDesc = errorDesc;
    }

    /**
     * The raw int is never exposed; callers only see the mapped ResponseCode.
     */
    @Override
    public ResponseCode getResponseCode() {
        return ResponseCode.fromWSErrorCode(mErrorCode);
    }

    @Override
    public String getResponseDescription() {
        return mErrorDesc;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public void setErrorDesc(String errorDesc) {
        mErrorDesc = errorDesc;
    }

    @Override
    public String toString() {
        // Labelled "ErrorGeneric" for every subclass that does not override it.
        return "ErrorGeneric{" +
                "mErrorCode='" + mErrorCode + '\'' +
                ", mErrorDesc='" + mErrorDesc + '\'' +
                '}';
    }
}
