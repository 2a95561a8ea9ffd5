/*
 * Starts navigation resumption as a singleton ActionTask. Each execute call resolves the
 * navigation, activity, scheduling, dialog, request, destination and class-provider services from
 * Koin. It then wraps the dialog host and request dispatcher in a DestinationResumeDialog and
 * hands everything to a new NavigationResumeController.
 */
package app.map2;

import app.activity.ActivityHost;
import app.activityrequest.RequestDispatcher;
import app.concurrent.scheduling.TaskScheduler;
import app.navigation3.DestinationManager;
import asset.copy.ActionTask;
import com.fenlerix.coyote.maps.services.navigation.NavigationService;
import destination.ActivityClassProvider;
import destination.DestinationResumeDialog;
import destination.DestinationStore;
import destination.NavigationResumeController;
import dialog.DialogHost;
import org.koin.java.KoinJavaComponent;

public final class NavigationStarter implements ActionTask {
    public static final NavigationStarter INSTANCE = new NavigationStarter();

    private NavigationStarter() { }

    @Override
    public final Object execute() {
        NavigationService ns = KoinJavaComponent.get(NavigationService.class);
        ActivityHost ah = KoinJavaComponent.get(ActivityHost.class);
        TaskScheduler ts = KoinJavaComponent.get(TaskScheduler.class);

        DialogHost dh = KoinJavaComponent.get(DialogHost.class);
        RequestDispatcher rd = KoinJavaComponent.get(RequestDispatcher.class);

        DestinationResumeDialog drd = new DestinationResumeDialog(dh, rd);
        DestinationManager dm = KoinJavaComponent.get(DestinationManager.class);
        ActivityClassProvider acp = KoinJavaComponent.get(ActivityClassProvider.class);
        DestinationStore ds = KoinJavaComponent.get(DestinationStore.class);

        // Every execute builds and starts a fresh controller and returns it to the caller; earlier
        // controllers are not kept here.
        NavigationResumeController nrc = new NavigationResumeController(ns, ah, ts, drd, ds, dm, acp);
        nrc.start();
        return nrc;
    }
}
