/*
 * AppModule subclass with a static helper that builds an ExternalNavigationHandler, returned as a
 * Controller, from the application and lifecycle dispatcher.
 */
package app.factories;

import com.fenlerix.android.app.CoyoteApplication;

import app.alerts.AppModule;
import com.fenlerix.controller.Controller;
import app.util2.ActivityLifecycleDispatcher;

public final class JumpModule extends AppModule {
    public static Controller createJumpListener(CoyoteApplication coyoteApplication, ActivityLifecycleDispatcher activityLifecycleDispatcher) {
        return new ExternalNavigationHandler(coyoteApplication, activityLifecycleDispatcher);
    }
}
