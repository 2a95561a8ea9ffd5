/*
 * Bridges the unlock profile and the automotive controller for MirrorLink. initialize builds the
 * MirrorLink controller, connects its service and registers it. applyUnlockProfile later pushes
 * changes of the profile's MirrorLink option into the settings, a local broadcast and that
 * controller. initialize must run first, because mlController stays null until then.
 */
package com.fenlerix.android.automotive.mirrorlink;

import com.lordevia.service.android.Settings;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.automotive.AutomotiveModule;
import com.fenlerix.android.automotive.AutomotiveModuleActivationIntent;
import com.fenlerix.coyote.automotive.AutomotiveController;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.library.common.model.profile.UnlockProfileModel;

/**
 * Plugs MirrorLink into the automotive controller.
 */
public class MLAutomotiveModule implements AutomotiveModule {

    private MLController mlController;

    @Override
    public void applyUnlockProfile(UnlockProfileModel unlockProfileModel, Settings settings) {
        boolean newmlOptionState = unlockProfileModel.isMirrorlinkAvailable();
        // Nothing happens when the stored setting already matches the profile, so repeated
        // profiles with the same option send no broadcast.
        if (settings.isMirrorlinkActivated() != newmlOptionState) {
            // we put mlstate in settings
            settings.setMirrorlinkActivated(newmlOptionState);
            CustomLocalBroadcastManager.getInstance().sendBroadcast(new AutomotiveModuleActivationIntent("ML", newmlOptionState));
            // forward the option state to the MirrorLink controller
            mlController.setMLOption(newmlOptionState);
        }
    }

    @Override
    public void initialize(AutomotiveController automotiveController, CoyoteApplication coyoteApplication, MutableServiceRepository mutableServiceRepository) {
        mlController = new MLController(coyoteApplication);
        mlController.connectService();
        automotiveController.registerModule(mlController);
    }

}
