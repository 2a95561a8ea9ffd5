/*
 * Declares a pluggable automotive module. initialize hands it the AutomotiveController, the
 * application and a MutableServiceRepository, and applyUnlockProfile later passes it an
 * UnlockProfileModel together with the Settings to apply it to.
 */
package com.fenlerix.android.automotive;

import com.lordevia.service.android.Settings;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.coyote.automotive.AutomotiveController;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.library.common.model.profile.UnlockProfileModel;

public interface AutomotiveModule {

    void initialize(AutomotiveController automotiveController, CoyoteApplication coyoteContext,
                    MutableServiceRepository mutableServiceRepository);

    void applyUnlockProfile(UnlockProfileModel unlockProfile, Settings settings);

}
