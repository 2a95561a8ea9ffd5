/*
 * Only abstract getters and no state, so each value comes from the flavour's subclass and nothing
 * here builds an address. Some services arrive as a whole URL, while CGU, eligibility and feedback
 * come as separate scheme, host and path parts, and Couchbase as scheme, host and port, for
 * callers to join.
 */
package com.lordevia.android;

/**
 * Addresses and switches of the web services the app talks to: account (login, sign-in, password,
 * phone), eligibility and terms, Couchbase sync, feedback, help and shop pages. Each app flavour
 * gives its own values.
 */
public abstract class WebServicesConfiguration {

    public abstract String getLoginUrl();

    public abstract String getCguHost();

    public abstract String getCguPath();

    public abstract String getCguScheme();

    /**
     * The Couchbase port is an int, while getDebugServerPort returns its port as a String.
     */
    public abstract int getCouchbasePort();

    public abstract String getEligibilityHost();

    public abstract String getEligibilityPath();

    public abstract String getEligibilityScheme();

    public abstract String getCouchbaseHost();

    public abstract String getMobilePhoneUrl();

    public abstract String getRefreshTokenUrl();

    public abstract String getResetPasswordUrl();

    public abstract String getCheckFreeOfferUrl();

    public abstract String getSignInUrl();

    public abstract String getSignOutUrl();

    public abstract String getHelpUrl();

    public abstract String getBaseUrl();

    /**
     * A plain switch with no address, like isSwitchHostnameEnabled.
     */
    public abstract boolean shouldGetLastFreeVersion();

    public abstract String getHostname();

    public abstract String getTreatmentType();

    public abstract String getBuildHash();

    public abstract String getShopUrl();

    public abstract String getWhitelabelUrl();

    public abstract boolean isSwitchHostnameEnabled();

    public abstract String getScriptPath();

    public abstract String getFeedbackHost();

    public abstract String getFeedbackBaseUrl();

    public abstract String getFeedbackScheme();

    public abstract int getPushStatisticsRate();

    public abstract String getCouchbaseScheme();

    public abstract String getWsScriptPath();

    public abstract String getDebugServerIp();

    public abstract String getDebugServerPort();
}
