package com.fenlerix.library.common.model.download;

import java.io.Serializable;

public class SecurityMessageDownloadModel implements Serializable {

    private final String url;
    private final String md5;
    private final int newVersion;
    private final AccountType accountType;

    public SecurityMessageDownloadModel(String url, String md5, int newVersion, AccountType accountType) {
        this.url = url;
        this.md5 = md5;
        this.newVersion = newVersion;
        this.accountType = accountType;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public int getNewVersion() {
        return newVersion;
    }

    /**
     * The result depends only on value. The stored accountType serves only as the receiver and
     * must not be null.
     */
    public AccountType getAccountType(String value) {
        return accountType.getAccountType(value);
    }

    /**
     * Uses the type's text, not the enum name: PREMIUM with version 4 gives SecuMsg_Premium_v4.
     */
    public String getDownloadFilename() {
        return new StringBuilder()
                .append("SecuMsg_")
                .append(accountType.getValue())
                .append("_v")
                .append(newVersion)
                .toString();
    }

    /**
     * Each constant carries the exact text matched by getAccountType and written into the
     * filename.
     */
    public enum AccountType {

        FREEMIUM("Freemium"),
        PREMIUM ("Premium");

        private String mType;

        AccountType(String type) {
            mType = type;
        }

        /**
         *
         * @param value security message account type value
         * @return enum value when accountType.getValue equals @param value, by default Freemium
         */
        public AccountType getAccountType(String value) {
            // Any unmatched value falls back to FREEMIUM.
            return getAccountType(value, FREEMIUM);
        }

        /**
         *
         * @param value security message account type value
         * @param defaultvale enum value returned when no account type matches
         * @return enum value when accountType.getValue equals @param value, by default @param defaultvale
         */
        public AccountType getAccountType(String value, AccountType defaultvale) {
            // Matching is exact and case-sensitive, so "premium" returns the default. A null value
            // throws here.
            if (value.equals(FREEMIUM.getValue())) {
                return FREEMIUM;
            } else if (value.equals(PREMIUM.getValue())) {
                return PREMIUM;
            } else {
                return defaultvale;
            }
        }

        public String getValue() {
            return mType;
        }
   }

}
