/*
 * Supplies the activity class that ResumeItineraryController treats as the main screen.
 */
package com.fenlerix.coyote.maps.controllers.resumeitinerary;

import android.app.Activity;

public interface MainClassDispatcher {
    Class<? extends Activity> getMainActivityClass();
}
