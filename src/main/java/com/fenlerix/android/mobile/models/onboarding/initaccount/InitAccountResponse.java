/*
 * Gson-mapped initAccount response that adds a subscription level to the inherited error code and
 * description. The level comes from the has_subscription JSON field as a plain int and is returned
 * unchanged through AccountInfo; nothing here checks it against SubscriptionLevel values.
 */
package com.fenlerix.android.mobile.models.onboarding.initaccount;

import com.fenlerix.android.mobile.models.onboarding.WebServiceResponse;
import com.google.gson.annotations.SerializedName;

/**
 * {@link WebServiceResponse} subclass allowing to parse the result from initAccount API call.
 *
 */
public class InitAccountResponse extends WebServiceResponse implements AccountInfo {

    @SerializedName("has_subscription")
    private int mSubscriptionLevel;

    @Override
    public int getSubscriptionLevel() {
        return mSubscriptionLevel;
    }

    public void setSubscriptionLevel(int subscriptionLevel) {
        mSubscriptionLevel = subscriptionLevel;
    }

    @Override
    public String toString() {
        // The code printed is the mapped ResponseCode from getResponseCode, not the raw integer.
        return "InitAccountResponse{" +
                "mErrorCode=" + getResponseCode() +
                ", mErrorDesc='" + getResponseDescription() + '\'' +
                ", mSubscriptionLevel=" + mSubscriptionLevel +
                '}';
    }
}
