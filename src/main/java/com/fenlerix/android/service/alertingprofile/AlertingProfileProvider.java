/*
 * Contract that supplies the current AlertingProfile.
 */
package com.fenlerix.android.service.alertingprofile;

import com.fenlerix.libraries.alertingprofile.AlertingProfile;

public interface AlertingProfileProvider {
    AlertingProfile getProfile();
}
