/*
 * Coordinates shutdown and restart of the mobile client. Every public entry point goes through
 * requestShutdown, which asks the ValriLin from the provider to disconnect and runs terminateApp
 * when the disconnect reports back, or at once when no ValriLin is available. terminateApp can
 * schedule a restart, then stops sound, clears notifications, can post an extinction notification,
 * and launches MobileTerminationActivity. shutdownRequested lets only the first request through
 * until reset() is called, and restartRequested carries the restart choice from the request to the
 * later, possibly asynchronous, termination.
 */
package com.fenlerix.android.mobile.services.shutdown;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.activity.ICoyoteStartupActivity;
import com.fenlerix.android.icoyote.controller.NotificationService;
import com.fenlerix.androidCommons.services.shutdown.CoyoteShutdownService;
import com.fenlerix.audio.app.SoundManager;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.library.common.listener.DisconnectListener;
import com.fenlerix.utils.Func;

public class MobileShutdownService implements CoyoteShutdownService {

    private final Func<ValriLin> valriLinProvider;
    private final Context context;

    private boolean shutdownRequested = false;
    private boolean restartRequested = false;

    public MobileShutdownService(Context context, Func<ValriLin> valriLinProvider) {
        this.context = context;
        this.valriLinProvider = valriLinProvider;
    }

    private void requestShutdown(boolean restartRequest, boolean showExtinction) {
        if (!this.shutdownRequested) {
            // Stored before disconnecting because terminateApp reads it later from the callback,
            // not from a parameter.
            this.restartRequested = restartRequest;
            ValriLin valriLin = this.valriLinProvider.execute();
            if (valriLin != null) {
                valriLin.sendDisconnect(new DisconnectCallback(showExtinction));
            } else {
                // With no ValriLin the termination runs synchronously, before shutdownRequested is
                // set below.
                this.terminateApp(showExtinction);
            }
            shutdownRequested = true;
        }
    }

    private void terminateApp(boolean showExtinction) {

        // Any Throwable from these steps is swallowed, so a failure part way skips every later
        // step. For example, a failing sound stop leaves notifications shown and the termination
        // activity never started.
        try {
            CoyoteApplication coyoteApplication = (CoyoteApplication) context.getApplicationContext();

            if (this.restartRequested) {
                Intent intentRestart = new Intent(coyoteApplication, ICoyoteStartupActivity.class);
                intentRestart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.
                        FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                coyoteApplication.prepareRestart();

                // The one-shot PendingIntent is fired by an RTC alarm 1000 ms after the current
                // wall-clock time and relaunches the startup activity. RTC alarms do not wake a
                // sleeping device.
                PendingIntent pendingIntent = PendingIntent.getActivity(coyoteApplication, 0, intentRestart, PendingIntent.FLAG_ONE_SHOT);
                AlarmManager mgr = (AlarmManager) coyoteApplication.getSystemService(Context.ALARM_SERVICE);
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pendingIntent);
            }

            // On stoppe le moteur son.
            ((MutableServiceRepository) coyoteApplication.getServiceRepository()).get(SoundManager.class).stop();

            // On récupère le service de notifications.
            NotificationService notificationService = ((MutableServiceRepository) ((CoyoteApplication) context.getApplicationContext()).getServiceRepository()).get(NotificationService.class);

            // Le service de notification va vider toutes les notifications affichées.
            notificationService.cancelAll();

            if (showExtinction) {
                // On demande via le service de notification d'afficher une notification d'extinction.
                notificationService.showExtinctionNotification();
            }

            // On affiche l'activité de terminaison.
            Intent intent = new Intent(context, MobileTerminationActivity.class);
            // NEW_TASK is what the platform requires for starting an activity from a non-Activity
            // context, and CLEAR_TASK removes the previous task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);

        } catch (Throwable throwable) {
            // Errors during termination are ignored
        }
    }

    @Override
    public void shutdownEngine() {
        //On stoppe le moteur de son.
        ((MutableServiceRepository) ((CoyoteApplication)context.getApplicationContext()).getServiceRepository()).get(SoundManager.class).stop();
        // Sound is stopped first because System.exit(0) ends the process here.
        System.exit(0);
    }

    @Override
    public void prepareShutdown() {
        // Only this entry point sets the restart flag, so only it schedules the relaunch alarm.
        requestShutdown(true, false);
    }

    @Override
    public void finishShutdown() {
        requestShutdown(false, false);
    }

    public void shutdownNotifying() {
        // Follows the same path as finishShutdown but also posts the extinction notification.
        requestShutdown(false, true);
    }

    @Override
    public void reset() {
        // Clears both flags so a following request is accepted again. It does not cancel a
        // disconnect already in progress, whose callback still terminates.
        this.restartRequested = false;
        this.shutdownRequested = false;
    }

    /**
     * Every disconnect outcome, whether done, retry or timeout, ends in the same termination, so
     * shutdown proceeds even if the disconnect does not complete.
     */
    private class DisconnectCallback implements DisconnectListener {
        private final boolean showExtinction;
        DisconnectCallback(boolean showExtinction) {
            this.showExtinction = showExtinction;
        }
        @Override
        public void done() {
            terminateApp(showExtinction);
        }

        @Override
        public void retry() {
            terminateApp(showExtinction);
        }

        @Override
        public void timeout() {
            terminateApp(showExtinction);
        }
    }
}
