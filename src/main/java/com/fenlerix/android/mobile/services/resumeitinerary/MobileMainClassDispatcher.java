/*
 * Supplies the main activity class to the resume-itinerary code by asking the application on each
 * call.
 */
package com.fenlerix.android.mobile.services.resumeitinerary;

import android.app.Activity;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.coyote.maps.controllers.resumeitinerary.MainClassDispatcher;

public class MobileMainClassDispatcher implements MainClassDispatcher {

    private CoyoteApplication coyoteApplication;

    public MobileMainClassDispatcher(CoyoteApplication coyoteApplication) {
        this.coyoteApplication = coyoteApplication;
    }

    @Override
    public Class<? extends Activity> getMainActivityClass() {
        // Not cached, so each call sees whatever class the application returns at that moment.
        return coyoteApplication.getMainActivityClass();
    }
}
