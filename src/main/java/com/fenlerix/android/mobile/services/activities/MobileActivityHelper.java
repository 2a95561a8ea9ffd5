package com.fenlerix.android.mobile.services.activities;

import com.fenlerix.android.jump.activity.ActivityHelper;
import com.fenlerix.androidCommons.activity.StartActivityForResultResultHandler;

/**
 * Mobile entry points for opening app screens.
 */
public interface MobileActivityHelper extends ActivityHelper {


    /**
     * Open web stat activity
     */
    @Override
    void openWebStat();

    /**
     * Open try and buy activity
     */
    void openGalreRio();

    /**
     * Open my offer activity
     */
    void openMyOffer();

    /**
     * Open remoted db synchronization activity
     */
    void openRemoteDbSync(StartActivityForResultResultHandler resultHandler);

    /**
     * Open offline maps downloads activity
     */
    void openOfflineMaps();

    /**
     * Open dual sim onboarding activity
     */
    public void openDualSim();
}
