/*
 * Immutable consent record of a version and three int flags, mapped from JSON by Gson and compared
 * by value. Two records are equal only when all four fields match, and hashCode combines the same
 * four, so equal records hash alike.
 */
package app.gdpr.consent;

import com.google.gson.annotations.SerializedName;

import gdpr.ConsentState;

/**
 * Consent flags read through Gson using the JSON keys below. The ConsentState getters map onto these
 * fields: major to appsflyer, minor to firebase, build to adobe.
 */
public final class GdprJsonConsent implements ConsentState  {
    @SerializedName("version")
    private final int version;
    @SerializedName("firebase")
    private final int firebase;
    @SerializedName("adobe")
    private final int adobe;
    @SerializedName("appsflyer")
    private final int appsflyer;

    /**
     * The fourth argument fills the appsflyer field, which getMajor returns.
     */
    public GdprJsonConsent(int version, int firebase, int adobe, int onlineGoogleAccount) {
        this.version = version;
        this.firebase = firebase;
        this.adobe = adobe;
        this.appsflyer = onlineGoogleAccount;
    }

    @Override
    public final int getMajor() {
        return this.appsflyer;
    }

    @Override
    public final int getMinor() {
        return this.firebase;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof GdprJsonConsent)) {
            return false;
        }
        GdprJsonConsent consentInfo = (GdprJsonConsent) obj;
        if (this.version != consentInfo.version) {
            return false;
        }
        if (this.firebase != consentInfo.firebase) {
            return false;
        }
        if (this.adobe != consentInfo.adobe) {
            return false;
        }
        return this.appsflyer == consentInfo.appsflyer;
    }

    @Override
    public final int hashCode() {
        // A multiply-by-31 chain over the four fields: version 1, firebase 2, adobe 3 and
        // appsflyer 4 give 31810. Large values wrap silently in int arithmetic.
        return (((((this.version * 31) + this.firebase) * 31) + this.adobe) * 31) + this.appsflyer;
    }

    @Override
    public final String toString() {
        // Prints all four fields in declaration order.
        StringBuilder sb2 = new StringBuilder();
        sb2.append("GDPRJsonConsent(version=");
        sb2.append(this.version);
        sb2.append(", firebase=");
        sb2.append(this.firebase);
        sb2.append(", adobe=");
        sb2.append(this.adobe);
        sb2.append(", appsflyer=");
        sb2.append(this.appsflyer);
        sb2.append(')');
        return sb2.toString();
    }

    @Override
    public final int getBuild() {
        return this.adobe;
    }

    @Override
    public final int getVersion() {
        return this.version;
    }
}
