/*
 * Gson model of a server error reply with a code and a description. A code of 0 counts as success,
 * including when the field is absent and keeps its int default.
 */
package app.gdpr.consent;

import com.google.gson.annotations.SerializedName;

public final class ErrorResponse {
    @SerializedName("error_code")
    private int errorCode;

    @SerializedName("error_desc")
    private String errorDesc;

    public final boolean isSuccess() {
        return errorCode == 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("ErrorGeneric{errorCode='");
        sb2.append(this.errorCode);
        sb2.append("', errorDesc='");
        sb2.append(this.errorDesc);
        sb2.append("'}");
        return sb2.toString();
    }
}
