/*
 * Handles clicks on the main menu entries and opens the matching screen. Each public handleGoTo*
 * method builds a JoinPoint from a static part prepared once in the static block. It packs the
 * instance and that join point into an AroundClosure subclass and hands it to
 * TracklyticsAspect.aroundTrackEvent. The matching static goTo* body runs only when the aspect
 * proceeds through that closure's run. The stats and subscription bodies first check connectivity
 * and show an information dialog instead of navigating when offline. The other bodies play a click
 * and ask ActivityHelper to show the screen.
 */
package com.fenlerix.android.jump.view.component;

import com.lordevia.sound.CoyoteSoundController;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.frontend.R;
import com.fenlerix.android.jump.activity.ActivityHelper;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.androidCommons.services.shutdown.ShutdownService;
import com.fenlerix.coyote.services.connectivity.ConnectivityService;
import com.fenlerix.tracklytics.TracklyticsAspect;
import com.fenlerix.tracklytics.events.TrackEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MenuActions {

    /**
     * One static part per handler, built once in the static initializer and shared by every
     * instance; each handler uses only its own to make a per-call join point.
     */
    private static JoinPoint.StaticPart myInformationJoinPoint;
    private static JoinPoint.StaticPart myStatsJoinPoint;
    private static JoinPoint.StaticPart mySubscriptionJoinPoint;
    private static JoinPoint.StaticPart settingsJoinPoint;
    private static JoinPoint.StaticPart helpJoinPoint;

    /**
     * Both set only in the constructor; the static goTo* bodies reach them through the instance
     * passed from closure state.
     */
    private ActivityHelper activityHelper;
    private CoyoteApplication application;

    static {
        // Each static part records a method-execution signature naming a handler with no
        // parameters and a void return, as plain strings; renaming a handler does not update these
        // strings.
        Factory factory = new Factory("MenuActions.java", MenuActions.class);
        myInformationJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "handleGoToMyInformation", "com.fenlerix.android.jump.view.component.MenuActions",
                "", "", "", "void"), 36);
        myStatsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "handleGoToMyStats", "com.fenlerix.android.jump.view.component.MenuActions", "", "",
                "", "void"), 43);
        mySubscriptionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "handleGoToMySubscription", "com.fenlerix.android.jump.view.component.MenuActions",
                "", "", "", "void"), 58);
        settingsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "handleGoToSettings", "com.fenlerix.android.jump.view.component.MenuActions", "",
                "", "", "void"), 90);
        helpJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "handleGoToHelp", "com.fenlerix.android.jump.view.component.MenuActions", "", "",
                "", "void"), 97);
    }

    public MenuActions(ActivityHelper activityHelper, CoyoteApplication application) {
        this.activityHelper = activityHelper;
        this.application = application;
    }

    /**
     * Looks the ShutdownService up from the repository on every call instead of keeping a
     * reference.
     */
    public final void shutdownApp() {
        ShutdownService service = application.getServiceRepository().get(ShutdownService.class);
        service.shutdown();
    }

   // Body of handleGoToMyInformation, run through the tracking aspect
   static final void goToMyInformation(MenuActions actions) {
        // No connectivity check here, unlike the stats and subscription bodies; the click sound
        // plays before navigation starts.
        CoyoteSoundController.playClick();
        actions.activityHelper.showMyInformation();
   }

    /**
     * The handler never calls goToMyInformation itself; the body runs only through the closure
     * passed to the aspect.
     */
    @TrackEvent(value = "MenuClickOnMyAccount")
    public void handleGoToMyInformation() {
        try {
            // A new join point is made per click, with this as both the executing object and the
            // target.
            JoinPoint point = Factory.makeJP(myInformationJoinPoint, this, this);
            TracklyticsAspect aspect = TracklyticsAspect.aspectOf();
            // Order matters: run reads the instance from index 0; the join point sits at index 1.
            Object[] closureState = {this, point};
            // Linking ties the closure to its join point so the aspect can proceed into run; the
            // numeric flags are passed unchanged by every handler.
            aspect.aroundTrackEvent(new MenuActions$AjcClosure1(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so the throw only ends the path; any throwable from the
            // aspect, checked or not, leaves this method unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Body of handleGoToMyStats, run through the tracking aspect
    static final void goToMyStats(MenuActions actions) {
        // The service is looked up on each click, so the current connection state decides which
        // branch runs.
        boolean networkOn = actions.application.getServiceRepository().get(ConnectivityService.class).isConnected();
        if (!networkOn) {
            // When offline, no click sound plays and no screen opens; only the dialog appears.
            actions.showNetworkErrorDialog();
        } else {
            CoyoteSoundController.playClick();
            actions.activityHelper.showMyStats();
        }
    }

    @TrackEvent(value = "MenuClickOnMyStats")
    public void handleGoToMyStats() {
        try {
            JoinPoint point = Factory.makeJP(myStatsJoinPoint, this, this);
            TracklyticsAspect aspect = TracklyticsAspect.aspectOf();
            Object[] closureState = {this, point};
            // Same sequence as handleGoToMyInformation, but with the stats static part and
            // AjcClosure3, which calls goToMyStats.
            aspect.aroundTrackEvent(new MenuActions$AjcClosure3(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

   // Body of handleGoToMySubscription, run through the tracking aspect
   static final void goToMySubscription(MenuActions actions) {
       // Same connectivity gate as goToMyStats; the two bodies differ only in the screen they
       // open.
       boolean networkOn = actions.application.getServiceRepository().get(ConnectivityService.class).isConnected();
       if (!networkOn) {
           // Shares the stats body's dialog, so both offline cases show the same message.
           actions.showNetworkErrorDialog();
       }
       else {
           CoyoteSoundController.playClick();
           actions.activityHelper.showMySubscription();
       }
   }

    @TrackEvent(value = "MenuClickOnMySubscription")
    public void handleGoToMySubscription() {
        try {
            JoinPoint point = Factory.makeJP(mySubscriptionJoinPoint, this, this);
            TracklyticsAspect aspect = TracklyticsAspect.aspectOf();
            Object[] closureState = {this, point};
            // Same sequence as the other handlers, with AjcClosure5 leading to goToMySubscription.
            aspect.aroundTrackEvent(new MenuActions$AjcClosure5(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds the offline dialog. The configuration picks the message: useShortTexts true gives
     * check_network_short, false gives check_network.
     */
    private void showNetworkErrorDialog() {
        DialogBuilder builder = application.getServiceRepository().get(DialogService.class).createDialogBuilder();

        int messageResId;
        if (application.getConfiguration().useShortTexts()) {
            messageResId = R.string.check_network_short;
        } else {
            messageResId = R.string.check_network;
        }

        // Non-persistent information dialog with one button labelled by the "close_button" key.
        builder.setPersistent(false)
               .setMessage(messageResId)
                .setButton("close_button")
                .setDialogType(DialogType.INFORMATION)
                .setSingleButton();
        // The built dialog goes to AsyncActivityOperationService for display rather than being
        // shown here.
        application.getServiceRepository().get(AsyncActivityOperationService.class).showDialog(builder.build());
    }

    // Body of handleGoToSettings, run through the tracking aspect
    static final void goToSettings(MenuActions actions) {
        // Like the information body, this opens the screen without any connectivity check.
        CoyoteSoundController.playClick();
        actions.activityHelper.showSettings();
    }

    /**
     * The tracked event name, MenuClickOnParameter, differs from the method name; analytics sees
     * only this value.
     */
    @TrackEvent(value = "MenuClickOnParameter")
    public void handleGoToSettings() {
        try {
            JoinPoint point = Factory.makeJP(settingsJoinPoint, this, this);
            TracklyticsAspect aspect = TracklyticsAspect.aspectOf();
            Object[] closureState = {this, point};
            aspect.aroundTrackEvent(new MenuActions$AjcClosure7(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Body of handleGoToHelp, run through the tracking aspect
    static final void goToHelp(MenuActions actions) {
        CoyoteSoundController.playClick();
        actions.activityHelper.showHelp();
    }

    @TrackEvent(value = "MenuClickOnHelp")
    public void handleGoToHelp() throws Throwable {
        // Unlike the other handlers, this one declares throws Throwable and lets aspect throwables
        // propagate directly, so callers must handle the checked type.
        JoinPoint point = Factory.makeJP(helpJoinPoint, this, this);
        TracklyticsAspect aspect = TracklyticsAspect.aspectOf();
        Object[] closureState = {this, point};
        aspect.aroundTrackEvent(new MenuActions$AjcClosure9(closureState).linkClosureAndJoinPoint(69648));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
