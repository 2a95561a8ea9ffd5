package app.menu2;

import app.activityrequest.RequestDispatcher;
import app.audio2.BeepPlayer;
import app.network3.NetworkStateMonitor;
import com.fenlerix.android.jump.activity.JumpActivityHandler;
import com.fenlerix.android.mobile.services.activities.ActivityLauncher;
import dialog.DialogHost;
import tracking.TrackingService;
import org.koin.java.KoinJavaComponent;

/**
 * Dependencies are resolved through Koin on every call, so each call returns a new MenuActions.
 */
final public class MenuActionsFactory {
    public menuactions.MenuActions createMenuActions() {
        return new MenuActions(
                (ActivityLauncher) KoinJavaComponent.get(JumpActivityHandler.class),
                KoinJavaComponent.get(NetworkStateMonitor.class),
                KoinJavaComponent.get(DialogHost.class),
                KoinJavaComponent.get(RequestDispatcher.class),
                KoinJavaComponent.get(BeepPlayer.class),
                KoinJavaComponent.get(TrackingService.class)
        );
    }
}
