/*
 * Adapts the library's profile-update listener to a CouchbaseProfileConfiguration, so each profile
 * update notification becomes an onUnlockConfigChanged call.
 */
package com.fenlerix.android.service.remoteDb;

import com.fenlerix.library.common.listener.profile.UpdateProfileConfigListener;

public final class ProfileUpdateAdapter implements UpdateProfileConfigListener {
    /**
     * Assigned once in the constructor; every update goes to this one configuration.
     */
    public final CouchbaseProfileConfiguration configuration;

    public ProfileUpdateAdapter(CouchbaseProfileConfiguration couchbaseProfileConfiguration) {
        this.configuration = couchbaseProfileConfiguration;
    }

    @Override
    public final void onProfilesUpdated(String str) {
        // Passes the profile string unchanged to the configuration held here.
        this.configuration.onUnlockConfigChanged(str);
    }
}
