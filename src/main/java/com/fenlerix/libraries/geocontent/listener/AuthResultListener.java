/*
 * Callback that receives an auth token once one is available.
 */
package com.fenlerix.libraries.geocontent.listener;

import com.fenlerix.libraries.geocontent.model.GeoContentAuthToken;

public interface AuthResultListener {
    void onAuthTokenAvailable(GeoContentAuthToken authToken);
}
