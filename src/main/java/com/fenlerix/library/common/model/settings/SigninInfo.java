/*
 * Holds a user's sign-in state: the user's own login, password and country, a B2B partner and
 * subscription kept as enum ordinals, and a LoginInfo carrying the account and session
 * credentials. The nested Builder gathers the LoginInfo.Builder fields and the user fields, then
 * passes them to the package-private constructor. The reset methods leave the instance unchanged
 * and return a new SigninInfo that keeps this one's user fields with a different LoginInfo. Only
 * b2bPartner and userSubscription can change in place.
 */
package com.fenlerix.library.common.model.settings;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class SigninInfo {

    public static final String DEFAULT_COUNTRY = "FR";

    public final LoginInfo loginInfo;

    public final String userLogin;
    public final String userPassword;
    public final String userCountry;
    /**
     * Holds a B2BPartner ordinal, where NONE marks a user who is not B2B (see isB2B).
     */
    public int b2bPartner;
    /**
     * Holds a SubscriptionInfo ordinal, which SubscriptionInfo.get turns back into a constant, so
     * reordering that enum changes what stored values mean.
     */
    public int userSubscription;

    public SigninInfo () {
        loginInfo = new LoginInfo();

        userLogin = "";
        userPassword = "";
        userCountry = DEFAULT_COUNTRY;
        b2bPartner = B2BPartner.NONE.ordinal();
        userSubscription = SubscriptionInfo.FREEMIUM.ordinal();
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        // Also rejects null, since instanceof is false for null.
        if (!(obj instanceof SigninInfo)) {
            return false;
        }
        if (obj == this) {
            return true;
        }

        SigninInfo rhs = (SigninInfo) obj;
        EqualsBuilder equalsBuilder = new EqualsBuilder();

        // b2bPartner is not compared, so two instances that differ only in partner are equal;
        // hashCode leaves it out too, which keeps the two consistent.
        equalsBuilder.append(loginInfo, rhs.loginInfo);
        equalsBuilder.append(userLogin, rhs.userLogin);
        equalsBuilder.append(userPassword, rhs.userPassword);
        equalsBuilder.append(userCountry, rhs.userCountry);
        equalsBuilder.append(userSubscription, rhs.userSubscription);
        return equalsBuilder.isEquals();
    }

    @Override
    public int hashCode() {
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder(17, 31);
        hashCodeBuilder.append(loginInfo);
        hashCodeBuilder.append(userLogin);
        hashCodeBuilder.append(userPassword);
        hashCodeBuilder.append(userCountry);
        hashCodeBuilder.append(userSubscription);
        return hashCodeBuilder.toHashCode();
    }

    /**
     * Return a SigninInfo keeping only the country, login, password and customerId; the other
     * authentications are reset
     *
     * @return the new SigninInfo
     */
    public SigninInfo resetAuthentifications() {
        // The Builder starts with partner NONE and subscription FREEMIUM, so those two fields are
        // reset as well, whatever this instance held.
        Builder builder = new Builder();
        builder.setCountry(userCountry).setUserLogin(userLogin).setUserPassword(userPassword)
                .setCustomerId(loginInfo.customerId);
        return builder.buildSigninInfo();
    }

    @Override
    public String toString() {
        if (isB2B()) {
            return String.format("%s B2B country:%s", loginInfo.toString(), userCountry);
        } else {
            return String.format("%s login:%s pwd:%s country:%s subscription:%s",
                                 loginInfo.toString(),
                                 userLogin,
                                 userPassword,
                                 userCountry,
                                 userSubscription);
        }
    }

    /**
     * Keeps every user field of previousSigninInfo, partner and subscription included, and swaps
     * in the given LoginInfo; a null previousSigninInfo throws NullPointerException.
     */
    public SigninInfo(LoginInfo loginInfo, SigninInfo previousSigninInfo) {
        this.loginInfo = loginInfo;
        userLogin = previousSigninInfo.userLogin;
        userPassword = previousSigninInfo.userPassword;
        userCountry = previousSigninInfo.userCountry;
        b2bPartner = previousSigninInfo.b2bPartner;
        userSubscription = previousSigninInfo.userSubscription;
    }

    /**
     * Reached through Builder.buildSigninInfo, which passes the partner, subscription and data
     * group as ordinals.
     */
    SigninInfo(String userLogin, String userPassword, String userCountry,
               String customerId, String customerPassword,
               String userProfileLogin, String userProfilePassword,
               String couchbaseStatisticId, String sessionKey,
               int b2bPartner, int userSubscription, int dataGroup, int expirationDelay) {
        this.loginInfo = new LoginInfo(customerId, customerPassword,
                                       userProfileLogin, userProfilePassword,
                                       couchbaseStatisticId, sessionKey, dataGroup, expirationDelay);
        this.userLogin = userLogin;
        this.userPassword = userPassword;
        this.userCountry = userCountry;
        this.b2bPartner = b2bPartner;
        this.userSubscription = userSubscription;
    }

    public boolean hasAuthentications() {
        return loginInfo.hasAuthentications();
    }

    public boolean isB2B() {
        return b2bPartner != B2BPartner.NONE.ordinal();
    }

    public boolean isUserProfileFilled() {
        return loginInfo.isUserProfileFilled();
    }

    public boolean isUserStatFilled() {
        return loginInfo.isUserStatFilled();
    }

    /**
     * reset the userProfile login/password
     *
     * @return a copy with the userprofile login/password reset
     */
    public SigninInfo resetUserProfileAuthentication() {
        // The new LoginInfo comes from loginInfo, and the user fields are copied from this
        // instance, which stays unchanged.
        return new SigninInfo(loginInfo.resetUserProfileAuthentication(), this);
    }

    /**
     * reset the user statistics authentication
     *
     * @return a copy with the user statistics authentication reset
     */
    public SigninInfo resetUserStatAuthentication() {
        return new SigninInfo(loginInfo.resetUserStatAuthentication(), this);
    }

    /**
     * Changes this instance in place, unlike the reset methods; a null partner throws
     * NullPointerException when its ordinal is read.
     */
    public void setB2BPartner(B2BPartner partner) {
        this.b2bPartner = partner.ordinal();
    }

    public void setUserSubscription(SubscriptionInfo subscriptionInfo) {
        this.userSubscription = subscriptionInfo.ordinal();
    }

    public static class Builder extends LoginInfo.Builder<Builder> {

        private String mUserLogin = "";
        private String mUserPassword = "";
        /**
         * Stays empty unless setCountry is called, whereas the no-arg SigninInfo constructor uses
         * DEFAULT_COUNTRY.
         */
        private String mUserCountry = "";
        private B2BPartner mB2BPartner = B2BPartner.NONE;
        private SubscriptionInfo mUserSubscription = SubscriptionInfo.FREEMIUM;

        public Builder() {
        }

        public Builder setUserLogin(String userLogin) {
            mUserLogin = userLogin;
            return this;
        }

        public Builder setUserPassword(String userPassword) {
            mUserPassword = userPassword;
            return this;
        }

        public Builder setCountry(String country) {
            mUserCountry = country;
            return this;
        }

        public Builder setB2BPartner(B2BPartner b2BPartner) {
            mB2BPartner = b2BPartner;
            return this;
        }

        public Builder setSubscription(SubscriptionInfo subscription) {
            mUserSubscription = subscription;
            return this;
        }

        public SigninInfo buildSigninInfo() {
            // mCustomerId through mExpirationDelay are inherited from LoginInfo.Builder, and
            // mDataGroup is an enum that is converted to its ordinal here.
            return new SigninInfo(mUserLogin,
                                  mUserPassword,
                                  mUserCountry,
                                  mCustomerId,
                                  mCustomerPassword,
                                  mUserProfileLogin,
                                  mUserProfilePassword,
                                  mCouchbaseStatisticId,
                                  mSessionKey,
                                  mB2BPartner.ordinal(),
                                  mUserSubscription.ordinal(),
                                  mDataGroup.ordinal(),
                                  mExpirationDelay);
        }
    }
}
