/*
 * Sets up a one-action disconnect sequence limited to a single loop, and while constructing tries
 * to build an Account from saved sign-in credentials read through the application's settings
 * manager.
 */
package com.fenlerix.android.autotest.sequences;

import com.fenlerix.android.autotest.Account;
import com.fenlerix.android.autotest.ActionEnum;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;
import com.fenlerix.library.common.model.settings.SigninInfo;

public class MetaSequence extends AbstractSequence {
    private Account account = null;
    public MetaSequence() {
        this.actions.add(ActionEnum.DISCONNECTION.create());

        this.setSingleLoop();

        SettingsConfiguration settingsConfiguration = new SettingsConfiguration();
        int ret = ICoyoteNewApplication.getInstance().getSettingsManager().loadConfiguration(settingsConfiguration);
        // Only a 0 return counts as a loaded configuration; otherwise, or when user stats are not
        // filled, account stays null.
        if (ret == 0) {
            SigninInfo signinInfo = settingsConfiguration.getSigninInfo();
            if (signinInfo.isUserStatFilled()) {
                account = new Account(signinInfo.userLogin, signinInfo.userPassword);
            }
        }
    }
}
