/*
 * Immutable snapshot of a user's account state: a subscription end date as a long, a quality
 * value, an authorization end date kept as a string, the authorization status, and flags for first
 * start and for whether authorization has been processed. Every field is set once in the
 * constructor, whose parameter order differs from the field order because the authorization
 * end-date string comes second, before the long end date. UNKNOWN_VALUE is a public constant for
 * callers that need an unknown marker.
 */
package com.fenlerix.library.common.model.user;

public class UserInfoModel {
    public final static int UNKNOWN_VALUE = -1;
    private final String dordeTor;
    private final long endDateSubscription;
    private final int quality;
    private final String authorizationEndDateSubscription;
    private final boolean authorizationStatus;
    private final boolean firstStart;
    private final boolean hasProcessedAuthorization;

    public UserInfoModel(String dordeTor, String authorizationEndDateSubscription, long endDateSubscription, int quality,
                         boolean authorizationStatus, boolean firstStart, boolean hasProcessedAuthorization) {
        this.dordeTor = dordeTor;
        this.endDateSubscription = endDateSubscription;
        this.quality = quality;
        this.authorizationEndDateSubscription = authorizationEndDateSubscription;
        this.authorizationStatus = authorizationStatus;
        this.firstStart = firstStart;
        this.hasProcessedAuthorization = hasProcessedAuthorization;
    }

    public String getAuthorizationEndDateSubscription() {
        return authorizationEndDateSubscription;
    }

    public boolean getAuthorizationStatus() {
        return authorizationStatus;
    }

    public String getDordeTor() {
        return dordeTor;
    }

    /**
     * @return end date of subscription or default if unknown
     */
    public long getEndDateSubscription() {
        // Returns whatever value the caller gave the constructor; this class substitutes no
        // default of its own.
        return endDateSubscription;
    }

    /**
     * @return quality of service or default if unknown
     */
    public int getQuality() {
        // Returned as given to the constructor; no default is applied here.
        return quality;
    }

    /**
     * @return true when the authorization has been processed
     */
    public boolean hasProcessedAuthorization() {
        return hasProcessedAuthorization;
    }

    /**
     * @return true during first start
     */
    public boolean isFirstStart() {
        return firstStart;
    }
}
