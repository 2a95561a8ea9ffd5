/*
 * Abstract menu preference that, on click, plays the click bip from FileSoundService and then
 * starts an activity. The Intent carries the extras that the subclass supplies.
 */
package com.lordevia.android.preference;

import com.fenlerix.android.preference.MenuPreference;
import android.content.Intent;
import android.os.Bundle;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.audio.services.FileSoundService;
import com.fenlerix.audio.utils.BipEnum;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;

public abstract class ActivityLauncherPreference extends MenuPreference {

    protected ActivityLauncherPreference() {
        super(null);
    }

    @Override
    protected void onClick() {
        ((MutableServiceRepository) ((CoyoteApplication) getContext().getApplicationContext()).getServiceRepository())
                .get(FileSoundService.class).playBip(BipEnum.CLICK, null);
        Intent intent = new Intent(getContext(), null);
        Bundle bundle = getLaunchExtras();
        // When getLaunchExtras returns null, the intent is started with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        getContext().startActivity(intent);
    }

    /**
     * Called once per click, so subclasses can return different extras each time.
     */
    protected abstract Bundle getLaunchExtras();
}
