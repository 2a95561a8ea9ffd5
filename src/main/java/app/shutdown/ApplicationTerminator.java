/*
 * Ends the application, optionally scheduling a restart one second later. A request first asks a
 * ValriLin service, when one is available, to disconnect, and any outcome of that disconnect
 * (done, retry or timeout) proceeds to termination; without a service, termination runs
 * immediately. Termination stops audio and the notification helper, completes the session event
 * stream, finishes the primary activity and calls System.exit. Only the first request counts until
 * reset clears the flags.
 */
package app.shutdown;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.fenlerix.android.activity.ICoyoteStartupActivity;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.androidCommons.services.shutdown.ShutdownService;
import com.fenlerix.audio.app.SoundManager;
import com.fenlerix.library.common.listener.DisconnectListener;

import app.notification.ForegroundNotificationService;
import app.signals.EventSubjectProvider;
import app.activity.ActivityHost;
import asset.copy.ActionTask;
import log.LogDelegate;

/**
 * Stops the application properly, optionally scheduling a restart. It is the older ShutdownService too
 * (MobileShutdownService's prepareShutdown asks for a restart, finishShutdown for a shutdown).
 */
public final class ApplicationTerminator implements ShutdownListener, ShutdownService {

    private final EventSubjectProvider sessionTracker;
    private final ForegroundNotificationService shutdownHelper;
    private final SoundManager audioService;
    private final ActivityHost activityTracker;

    /**
     * Set after the disconnect or termination call returns, so it stays true when termination
     * fails and logs, blocking later requests until reset.
     */
    private boolean terminationRequested = false;
    private final ActionTask<ValriLin> serviceProvider;
    /**
     * Read later by terminateApplication, possibly from a disconnect callback, to decide whether
     * to schedule the restart alarm.
     */
    private boolean rebooting = false;
    private final Context context;

    public ApplicationTerminator(
            Context context,
            SoundManager audioService,
            ForegroundNotificationService shutdownHelper,
            EventSubjectProvider sessionTracker,
            ActivityHost activityTracker,
            ActionTask<ValriLin> serviceProvider) {
        super();
        this.audioService = audioService;
        this.shutdownHelper = shutdownHelper;
        this.context = context;
        this.serviceProvider = serviceProvider;
        this.sessionTracker = sessionTracker;
        this.activityTracker = activityTracker;
    }

    /**
     * Skips the disconnect and cleanup steps entirely: only audio is stopped before the process
     * exits.
     */
    @Override
    public final void stopAndExit() {
        audioService.stop();
        System.exit(0);
    }

    @Override
    public final void requestReboot() {
        LogDelegate.INSTANCE.warn("requestReboot");
        requestTermination(true, false);
    }

    @Override
    public final void requestShutdown() {
        LogDelegate.INSTANCE.warn("requestShutdown");
        requestTermination(false, false);
    }

    /**
     * Requests a shutdown that also stops the foreground notification service.
     */
    public final void requestShutdownFromBackground() {
        LogDelegate.INSTANCE.warn("requestShutdownFromBackground");
        requestTermination(false, true);
    }

    /**
     * A reboot request and a later shutdown request do not combine; the first one fixes the
     * rebooting value.
     */
    private void requestTermination(boolean reboot, boolean forceService) {
        if (!this.terminationRequested) {
            this.rebooting = reboot;
            // request workflow to stop
            ValriLin service = this.serviceProvider.execute();
            // With a service, termination waits for its listener callback; without one it runs
            // synchronously here.
            if (service != null) {
                service.sendDisconnect(new TerminationListener(forceService));
            } else {
                terminateApplication(forceService);
            }
            this.terminationRequested = true;
        }
    }

    @Override
    public final void prepareShutdown() {
        requestReboot();
    }

    @Override
    public final void finishShutdown() {
        requestShutdown();
    }

    /**
     * Clears both flags so a new request is accepted and the next one chooses reboot or shutdown
     * afresh.
     */
    @Override
    public final void reset() {
        this.rebooting = false;
        this.terminationRequested = false;
    }

    private void terminateApplication(boolean forceService) {
        LogDelegate.INSTANCE.warn("terminateApplication isRebooting=" + rebooting);
        try {
            CoyoteApplication coyoteApplication = (CoyoteApplication) context.getApplicationContext();
            // schedule reboot
            if (rebooting) {
                // Launches the startup activity as a new task that clears any existing one.
                Intent intent = new Intent(coyoteApplication, ICoyoteStartupActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                coyoteApplication.prepareRestart();
                PendingIntent pi = PendingIntent.getActivity(coyoteApplication, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager mgr = (AlarmManager) coyoteApplication.getSystemService(Context.ALARM_SERVICE);
                // Wall-clock alarm one second ahead; the one-shot pending intent fires the restart
                // after this process has exited.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pi);
            }
            this.audioService.stop();
            this.shutdownHelper.cancel();
            // Only requestShutdownFromBackground passes true, stopping the notification service as
            // well as cancelling it.
            if (forceService) {
                this.shutdownHelper.stop();
            }
            // terminate activity stream
            sessionTracker.getEvents().onComplete();
            // cancel main activity
            if (activityTracker.getPrimaryActivity() != null && !activityTracker.getPrimaryActivity().isDestroyed()) {
                activityTracker.getPrimaryActivity().setResult(Activity.RESULT_CANCELED);
                activityTracker.getPrimaryActivity().finishAffinity();
            }
            coyoteApplication.terminate();
            // Stops the vm
            System.exit(0);
        } catch (Throwable e) {
            // Any failure, including ClassCastException from the application cast, is logged and
            // the process keeps running.
            LogDelegate.INSTANCE.logError("terminateAppl", e);
        }
    }

    /**
     * All three outcomes terminate alike, so a failed or slow disconnect still ends the
     * application.
     */
    private final class TerminationListener implements DisconnectListener {
        private final boolean forceService;

        TerminationListener(boolean forceService) {
            super();
            this.forceService = forceService;
        }

        @Override
        public final void done() {
            LogDelegate.INSTANCE.warn("done");
            terminateApplication(forceService);
        }

        @Override
        public final void retry() {
            LogDelegate.INSTANCE.warn("retry");
            terminateApplication(forceService);
        }

        @Override
        public final void timeout() {
            LogDelegate.INSTANCE.warn("timeout");
            terminateApplication(forceService);
        }
    }
}
