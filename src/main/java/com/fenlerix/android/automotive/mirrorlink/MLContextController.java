/*
 * Wraps a MirrorLink context manager obtained from the common API service. start must run first:
 * it fetches the manager and hands it the listener, and until that succeeds the audio and
 * framebuffer methods return at once because isBound sees no manager. Remote failures in start,
 * gain, release and stop are reported to the tracker with the exception class, its message and the
 * operation name. The settings flag sound_blocked_state is written by the listener callbacks and
 * cleared by stop.
 */
package com.fenlerix.android.automotive.mirrorlink;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;

import com.lordevia.service.android.Settings;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.tracking.Tracker;
import com.fenlerix.android.tracking.TrackingErrorEnum;
import com.mirrorlink.android.commonapi.ICommonAPIService;
import com.mirrorlink.android.commonapi.IContextListener;
import com.mirrorlink.android.commonapi.IContextManager;

import java.util.ArrayList;

/**
 * Controller for the MirrorLink context.
 * <p>
 * Registers with the MirrorLink context manager, gains and releases the audio context,
 * and keeps the audio blocked state in the settings.
 */
public class MLContextController extends Binder {

    IContextListener contextListener = new IContextListener.Stub(){

        /**
         * Audio got blocked: store the state in the settings
         */
        @Override
        public void onAudioBlocked(int context) throws RemoteException {
            Settings settings = CoyoteApplication.getInstance().getSettings();
            // The context argument is not used; the flag is written only when it is not already
            // true, so repeated block events cause a single settings write.
            if (!settings.getBoolean("sound_blocked_state", false)) {
                settings.setBoolean("sound_blocked_state", true);
            }
        }

        /**
         * Audio got unblocked: clear the state in the settings
         */
        @Override
        public void onAudioUnblocked() throws RemoteException {
            Settings settings = CoyoteApplication.getInstance().getSettings();
            if (settings.getBoolean("sound_blocked_state", false)) {
                settings.setBoolean("sound_blocked_state", false);
            }
        }

        // Framebuffer blocking is received but has no effect here.
        @Override
        public void onFramebufferBlocked(int drivingStatus, Bundle bundle) throws RemoteException {

        }

        @Override
        public void onFramebufferUnblocked() throws RemoteException {
        }

    };

    private ICommonAPIService service;
    private IContextManager contextManager;
    // 0x50000 : audio category announced when gaining the audio context
    private static final int[] contextTypes = {0x50000};

    public MLContextController(ICommonAPIService service) {

        this.service = service;
    }

    /**
     * Gains the audio context; failures are tracked.
     */
    public void gainAudioContext() {

        if (!isBound()) return;

        try {
            contextManager.setAudioContextInformation(true, contextTypes, true);
        } catch (RemoteException e) {
            Bundle data = new Bundle();
            // Every tracked failure fills the same three keys; the when value names the method
            // that failed.
            data.putString("exception_class", e.getClass().getSimpleName());
            data.putString("exception", e.getMessage());
            data.putString("when", "gainAudioContext");
            Tracker.getInstance().trackError(TrackingErrorEnum.ML_CONTEXT_ERROR, data);

        }
    }


    /**
     * Being bound means only that start obtained a manager; it does not check whether the remote
     * service is still reachable.
     */
    public boolean isBound() {
        return contextManager != null;
    }

    /**
     * Releases the audio context; failures are tracked.
     */
    public void releaseAudioContext() {

        if (!isBound()) return;
        try {
            // The release call mirrors the gain call with both flags false and no audio
            // categories.
            contextManager.setAudioContextInformation(false, new int[]{}, false);
        } catch (RemoteException e) {
            Bundle data = new Bundle();
            data.putString("exception_class", e.getClass().getSimpleName());
            data.putString("exception", e.getMessage());
            data.putString("when", "releaseAudioContext");
            Tracker.getInstance().trackError(TrackingErrorEnum.ML_CONTEXT_ERROR, data);

        }

    }


    /**
     * Sends an empty framebuffer context information.
     */
    public void queryContexts() {

        if (!isBound()) return;
        ArrayList<Bundle> list = new ArrayList<>();
        try {
            // A RemoteException here is dropped without being tracked, unlike in the other remote
            // calls.
            contextManager.setFramebufferContextInformation(list, false);
        } catch (RemoteException e) {
        }
    }

    /**
     * Registers with the MirrorLink context manager
     * @param context - used for its package name
     */
    public void start(Context context) {
        try {
            // If this throws, contextManager keeps its previous value, null on a first call, so
            // the other methods remain no-ops.
            contextManager = service.getContextManager(context.getPackageName(), contextListener);
        } catch (RemoteException e) {
            Bundle data = new Bundle();
            data.putString("exception_class", e.getClass().getSimpleName());
            data.putString("exception", e.getMessage());
            data.putString("when", "start");
            Tracker.getInstance().trackError(TrackingErrorEnum.ML_CONTEXT_ERROR, data);

        }

    }


    public void stop() {
        Settings settings = CoyoteApplication.getInstance().getSettings();
        // The stored blocked state is cleared before unregistering, and also when start never
        // bound.
        settings.setBoolean("sound_blocked_state", false);
        if (contextManager != null) {
            try {
                // contextManager is not reset after unregistering, so isBound keeps returning true
                // after stop.
                contextManager.unregister();
            } catch (RemoteException e) {
                Bundle data = new Bundle();
                data.putString("exception_class", e.getClass().getSimpleName());
                data.putString("exception", e.getMessage());
                data.putString("when", "stop");
                Tracker.getInstance().trackError(TrackingErrorEnum.ML_CONTEXT_ERROR, data);

            }
        }
    }

}
