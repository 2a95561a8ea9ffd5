/*
 * Pairs an auth token string with its expiration time; the class offers no setters, so neither
 * changes after construction.
 */
package com.fenlerix.libraries.geocontent.model;

public class GeoContentAuthToken {
    private long expirationTime;
    private String token;

    public GeoContentAuthToken(String token, long expirationTime) {
        this.token = token;
        this.expirationTime = expirationTime;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public String getToken() {
        return token;
    }
}
