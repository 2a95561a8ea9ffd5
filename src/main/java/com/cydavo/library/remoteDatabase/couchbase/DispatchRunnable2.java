/*
 * Bundles two objects and an index into a Runnable so that one of many unrelated two-argument
 * actions can be posted and run later. When run() executes, it casts first and second to the types
 * the chosen case needs and performs that case's single action. A mismatch between index and
 * argument types shows up only then, as a ClassCastException on the executing thread. The cases
 * share nothing but these three fields, and none of them keeps state between runs.
 */
package com.cydavo.library.remoteDatabase.couchbase;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.fenlerix.android.mobile.overlay.view.AlertContainerOverlayView;
import com.fenlerix.android.service.alerting.DefaultAlertPanelService;
import com.fenlerix.android.speedlimit.services.GeoContentSpeedLimitRepository;
import com.fenlerix.audio.app.SoundManagerImpl;
import com.fenlerix.audio.players.SoundPlayer;
import com.fenlerix.coyote.maps.here.services.CoyoteHereManager;
import com.fenlerix.libraries.remotedb.common.database.DocumentSelected;
import com.fenlerix.libraries.speedlimit.model.SpeedLimitModel;
import com.fenlerix.library.ValriLinAPIImpl;
import com.fenlerix.library.common.listener.display.CoyoteDisplayListener;
import com.fenlerix.library.common.listener.overspeed.OverspeedDisplayListener;
import com.fenlerix.library.common.listener.remoteDb.ProfileManagerListener;
import com.fenlerix.library.common.listener.servermessage.ServerMessageListener;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.here.android.mpa.guidance.NavigationManager;

import drowsiness.DrowsinessNotificationListener;

import app.valrilin.ValriLinImpl;
import app.timing.ProfileHandler;
import alert2.AlertTypeProvider;
import alertmodel.VigilanceArea;
import app.parameters.ParametersBackupManager;

import java.io.File;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run(); values outside 0 to 14, negative ones included, all fall into
     * the default branch.
     */
    public final int caseIndex;
    /**
     * Receiver, or the first argument of a static helper, for the selected action; case 7 never
     * reads it.
     */
    public final Object first;
    /**
     * Argument handed to the selected action; its required type changes with caseIndex, for
     * example a DocumentSelected for 0 and a File for 10.
     */
    public final Object second;

    @Override
    public final void run() {
        // The cases are written out of numeric order, but each one ends with break, so only the
        // matched branch runs.
        switch (caseIndex) {
            case 0:
                ((CouchbaseImpl) first).getAllDocuments((DocumentSelected) second);
                break;
            case 7:
                Activity activity = (Activity) second;
                Window window = activity.getWindow();

                // Adding FLAG_FORCE_NOT_FULLSCREEN and clearing FLAG_FULLSCREEN together take the
                // window out of full-screen mode. Only the Activity in second is used.
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                break;
            case 8:
                AlertContainerOverlayView.updateOpenedAlert((AlertContainerOverlayView) first, (VigilanceArea) second);
                break;
            case 9:
                ImageView imageView = (ImageView) first;
                // Android view methods such as setImageDrawable must be called on the UI thread,
                // so this case works only when the task runs there.
                imageView.setImageDrawable((Drawable) second);
                break;
            case 11:
                DefaultAlertPanelService.updateAlertPanel((DefaultAlertPanelService) first, (VigilanceArea) second);
                break;
            case 12:
                GeoContentSpeedLimitRepository.sendSpeedLimitEvent((GeoContentSpeedLimitRepository) first, (SpeedLimitModel) second);
                break;
            case 13:
                SoundManagerImpl.playPlayer((SoundManagerImpl) first, (SoundPlayer) second);
                break;
            case 14:
                CoyoteHereManager.startNavigationTracking((CoyoteHereManager) first, (NavigationManager) second);
                break;
            case 5:
                // Like most cases here, this one calls a static helper that takes the receiver as
                // its first parameter, instead of calling a method on the object itself.
                ValriLinImpl.registerProfileManagerListener((ValriLinImpl) first, (ProfileManagerListener) second);
                break;
            case 1:
                ValriLinAPIImpl valriLinAPI = (ValriLinAPIImpl) first;
                CoyoteDisplayListener coyoteDisplayListener = (CoyoteDisplayListener) second;

                // Cases 1 to 4 instead call instance methods on a ValriLinAPIImpl, each taking the
                // listener held in second.
                valriLinAPI.addCoyoteDisplayListener(coyoteDisplayListener);

                break;

            case 3:
                ValriLinAPIImpl valriLinAPI1 = (ValriLinAPIImpl)first;
                ServerMessageListener serverMessageListener = (ServerMessageListener)second;

                valriLinAPI1.addServerMessageListener((ServerMessageListener)serverMessageListener);

                break;

            case 2:
                ValriLinAPIImpl valriLinAPI2 = (ValriLinAPIImpl)first;
                DrowsinessNotificationListener drowsinessNotificationListener = (DrowsinessNotificationListener)second;

                // Unlike cases 1, 3 and 4, this case removes a listener rather than adding one.
                valriLinAPI2.removeDrowsinessNotificationListener((DrowsinessNotificationListener)drowsinessNotificationListener);
                break;

            case 4:
                ValriLinAPIImpl valriLinAPI3 = (ValriLinAPIImpl)first;
                OverspeedDisplayListener overspeedDisplayListener = (OverspeedDisplayListener)second;

                valriLinAPI3.addOverspeedDisplayListener(overspeedDisplayListener);
                break;

            case 6:
                ProfileHandler.handleAlertTypeProvider((ProfileHandler)first, (AlertTypeProvider)second);

                break;

            case 10:
                // second must be a java.io.File here; it is passed unchanged to onStartBackup with
                // the manager in first.
                ParametersBackupManager.onStartBackup((ParametersBackupManager) first, (File) second);
                break;

            default:
                JobService jobService = (JobInfoSchedulerService) first;
                JobParameters jobParameters = (JobParameters) second;
                // Any index other than 0 to 14 lands here: first must be a JobInfoSchedulerService
                // and second its JobParameters. Passing false to jobFinished tells the
                // JobScheduler that the job is done and should not be rescheduled.
                jobService.jobFinished(jobParameters, false);
        }
    }

    /**
     * The arguments are stored untyped, and nothing is checked until run() performs the casts.
     */
    public DispatchRunnable2(Object first, Object second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

}
