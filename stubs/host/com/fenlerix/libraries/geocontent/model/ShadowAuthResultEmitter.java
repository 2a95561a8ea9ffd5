/*
 * Stand-in (Robolectric shadow) for the native method of
 * com.fenlerix.libraries.geocontent.model.AuthResultEmitter, through which the app hands the
 * geo-content library (libgeocontent.so, not available here) the token it asked for. The token is
 * kept, as the library keeps it for its server requests.
 */
package com.fenlerix.libraries.geocontent.model;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AuthResultEmitter.class)
public class ShadowAuthResultEmitter {

    private GeoContentAuthToken token;

    @Implementation
    protected void do_emitToken(GeoContentAuthToken authToken) {
        token = authToken;
    }

    public GeoContentAuthToken getToken() {
        return token;
    }
}
