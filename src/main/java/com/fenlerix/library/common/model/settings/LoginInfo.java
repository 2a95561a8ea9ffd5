/*
 * Holds a user's credentials as immutable public fields and reports which of them are present. A
 * string counts as present only when it is neither null nor empty. Changes are made by copying:
 * each reset method builds a new instance with one group of fields emptied and all the others
 * carried over. equals and hashCode use the same eight fields, so two instances can be compared
 * after a reset.
 */
package com.fenlerix.library.common.model.settings;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * The server-side authentications of a signed-in user: the customer account, the user profile
 * database account, the statistics id and the session key. Empty strings stand for "not given".
 */
public class LoginInfo {

    public final String customerId;
    public final String customerPassword;
    public final String userProfileLogin;
    public final String userProfilePassword;
    public final String couchbaseStatisticId;
    public final String sessionKey;
    /**
     * A {@link DataGroup} ordinal.
     */
    public final int dataGroup;
    /**
     * Starts at zero both in the no-argument constructor and in the Builder.
     */
    public final int expirationDelay;

    /**
     * No authentication at all.
     */
    public LoginInfo() {
        // This passes the ordinal of DataGroup.NONE, so the stored int changes if the enum's
        // constants are reordered.
        this("", "", "", "", "", "", DataGroup.NONE.ordinal(), 0);
    }

    /**
     * This constructor is package-private, so code outside the package gets instances from the
     * no-argument constructor or the reset copies; it stores the values without checks, nulls
     * included.
     */
    LoginInfo(String customerId, String customerPassword,
              String userProfileLogin, String userProfilePassword,
              String couchbaseStatisticId, String sessionKey, int dataGroup, int expirationDelay) {
        this.customerId = customerId;
        this.customerPassword = customerPassword;
        this.userProfileLogin = userProfileLogin;
        this.userProfilePassword = userProfilePassword;
        this.couchbaseStatisticId = couchbaseStatisticId;
        this.sessionKey = sessionKey;
        this.dataGroup = dataGroup;
        this.expirationDelay = expirationDelay;
    }

    /**
     * Null and empty both count as missing, so a null passed to the constructor reads the same as
     * the default empty string.
     */
    private static boolean isFilled(String value) {
        return value != null && !value.isEmpty();
    }

    /**
     * True once the server has given the customer account and a session.
     */
    public boolean hasAuthentications() {
        // All three must be present. The user profile fields and the statistics id play no part,
        // so a session with no profile still counts as authenticated.
        return isFilled(customerId) && isFilled(customerPassword) && isFilled(sessionKey);
    }

    public boolean isUserProfileFilled() {
        return isFilled(userProfileLogin) && isFilled(userProfilePassword);
    }

    public boolean isUserStatFilled() {
        return isFilled(couchbaseStatisticId);
    }

    /**
     * @return a copy without the user profile login and password
     */
    public LoginInfo resetUserProfileAuthentication() {
        // Returns a new instance and leaves this one untouched; for example, after this reset
        // isUserProfileFilled is false while hasAuthentications gives the same answer as before.
        return new LoginInfo(customerId, customerPassword, "", "", couchbaseStatisticId, sessionKey,
                             dataGroup, expirationDelay);
    }

    /**
     * @return a copy without the statistics id
     */
    public LoginInfo resetUserStatAuthentication() {
        return new LoginInfo(customerId, customerPassword, userProfileLogin, userProfilePassword, "", sessionKey,
                             dataGroup, expirationDelay);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LoginInfo)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        LoginInfo rhs = (LoginInfo) obj;
        // Compares every field, passwords and session key included, so two instances that differ
        // only in a password are unequal.
        EqualsBuilder equalsBuilder = new EqualsBuilder();
        equalsBuilder.append(customerId, rhs.customerId);
        equalsBuilder.append(customerPassword, rhs.customerPassword);
        equalsBuilder.append(userProfileLogin, rhs.userProfileLogin);
        equalsBuilder.append(userProfilePassword, rhs.userProfilePassword);
        equalsBuilder.append(couchbaseStatisticId, rhs.couchbaseStatisticId);
        equalsBuilder.append(sessionKey, rhs.sessionKey);
        equalsBuilder.append(dataGroup, rhs.dataGroup);
        equalsBuilder.append(expirationDelay, rhs.expirationDelay);
        return equalsBuilder.isEquals();
    }

    @Override
    public int hashCode() {
        // Appends the same fields in the same order as equals, so equal instances get equal hash
        // codes; HashCodeBuilder requires both seeds to be odd and non-zero.
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder(17, 31);
        hashCodeBuilder.append(customerId);
        hashCodeBuilder.append(customerPassword);
        hashCodeBuilder.append(userProfileLogin);
        hashCodeBuilder.append(userProfilePassword);
        hashCodeBuilder.append(couchbaseStatisticId);
        hashCodeBuilder.append(sessionKey);
        hashCodeBuilder.append(dataGroup);
        hashCodeBuilder.append(expirationDelay);
        return hashCodeBuilder.toHashCode();
    }

    /**
     * Passwords and the session key are not printed.
     */
    @Override
    public String toString() {
        return String.format("customerId:%s userProfileLogin:%s statId:%s dataGroup:%s expirationDelay:%s",
                             customerId, userProfileLogin, couchbaseStatisticId, dataGroup, expirationDelay);
    }

    /**
     * Fields start empty, with data group NONE and no expiration delay. Setters return the builder
     * type that extends this one, so calls chain across both.
     */
    public static class Builder<T extends Builder<T>> {

        protected String mCustomerId = "";
        protected String mCustomerPassword = "";
        protected String mUserProfileLogin = "";
        protected String mUserProfilePassword = "";
        protected String mCouchbaseStatisticId = "";
        protected String mSessionKey = "";
        /**
         * The Builder holds the enum itself, while LoginInfo stores its ordinal.
         */
        protected DataGroup mDataGroup = DataGroup.NONE;
        protected int mExpirationDelay = 0;

        /**
         * The cast is unchecked: the result really is of type T only when the subclass names
         * itself as T, as in class Sub extends Builder<Sub>.
         */
        @SuppressWarnings("unchecked")
        private T self() {
            return (T) this;
        }

        /**
         * The setters accept null as given; the LoginInfo checks would then treat such a field as
         * not filled.
         */
        public T setCustomerId(String customerId) {
            mCustomerId = customerId;
            return self();
        }

        public T setCustomerPassword(String customerPassword) {
            mCustomerPassword = customerPassword;
            return self();
        }

        public T setUserProfileLogin(String userProfileLogin) {
            mUserProfileLogin = userProfileLogin;
            return self();
        }

        public T setUserProfilePassword(String userProfilePassword) {
            mUserProfilePassword = userProfilePassword;
            return self();
        }

        public T setCouchbaseStatisticId(String couchbaseStatisticId) {
            mCouchbaseStatisticId = couchbaseStatisticId;
            return self();
        }

        public T setSessionKey(String sessionKey) {
            mSessionKey = sessionKey;
            return self();
        }

        public T setDataGroup(DataGroup dataGroup) {
            mDataGroup = dataGroup;
            return self();
        }

        public T setExpirationDelay(int expirationDelay) {
            mExpirationDelay = expirationDelay;
            return self();
        }
    }
}
