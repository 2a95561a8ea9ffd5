/*
 * Adapts the application object to the destination provider interface, answering every
 * activity-class request with the application's main activity class.
 */
package app.activity3;

import android.app.Activity;

import com.fenlerix.android.app.CoyoteApplication;

public final class ActivityClassProvider implements destination.ActivityClassProvider{

    private CoyoteApplication application;

    public ActivityClassProvider (CoyoteApplication application) {
        this.application = application;
    }

    @Override
    public Class<? extends Activity> getActivityClass() {
        return application.getMainActivityClass();
    }
}
