/*
 * Recognizes debug commands that start with "##" and runs them. The config and Lottie commands
 * open screens through a jump handler fetched from Koin. The error commands show a sample map
 * engine or routing error through the reporter. Those error commands need the activity and
 * reporter set by the constructor, which destroy clears.
 */
package drawable.cache;

import android.app.Activity;

import com.fenlerix.android.jump.activity.JumpActivityHandler;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.fenlerix.coyote.maps.services.route.RoutingError;

import lifecycle.ViewComponent;

import com.fenlerix.coyote.maps.services.utils.MapErrorService;
import org.koin.java.KoinJavaComponent;

/**
 * Gestionnaire des adresses permettant d'obtenir un peu de debug
 *
 */
public final class DebugUrlHandler implements ViewComponent {
    private Activity activity;
    private MapErrorService errorReporter;

    public DebugUrlHandler(Activity activity, MapErrorService errorReporter) {
        this.activity = activity;
        this.errorReporter = errorReporter;
    }

    @Override
    public final boolean canHandle(String str) {
        // Only text starting with "##" is claimed. "##config" and "##lottie" match ignoring case,
        // but "##error" is a case-sensitive prefix.
        if (str != null && str.startsWith("##")) {
            if ("##config".equalsIgnoreCase(str)) {
                KoinJavaComponent.get(JumpActivityHandler.class).jumpToConfig();
            } else if (str.startsWith("##error")) {
                if (str.contains("engine")) {
                    errorReporter.showMapEngineError(activity, MapEngineError.UNKNOWN);
                } else if (str.contains("nav")) {
                    errorReporter.showRoutingError(RoutingError.UNKNOWN, null);
                }
            } else if ("##lottie".equalsIgnoreCase(str)) {
                KoinJavaComponent.get(JumpActivityHandler.class).jumpToLottie();
            } else {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void destroy() {
        activity = null;
        errorReporter = null;
    }

}
