/*
 * Menu action that plays the CLICK bip with a null second argument, then asks the activity helper
 * to open the account page.
 */
package com.fenlerix.android.jump.view.component.menu;

import com.fenlerix.android.jump.activity.ActivityHelper;
import com.fenlerix.audio.services.FileSoundService;
import com.fenlerix.audio.utils.BipEnum;

public class DeviceMenuActions implements MenuActions {
    private FileSoundService soundService;
    private ActivityHelper activityHelper;

    @Override
    public void performAction() {
        soundService.playBip(BipEnum.CLICK, null);
        activityHelper.openMyAccount();
    }
}
