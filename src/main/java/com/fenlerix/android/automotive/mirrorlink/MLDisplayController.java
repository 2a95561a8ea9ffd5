/*
 * register obtains the display manager with a weakly held DisplayListener and pushes the current
 * display configuration through it at once. DisplayListener reduces each configuration bundle to
 * one boolean, whether the client display is at least 780 by 405 pixels, and passes it to
 * MLDisplaylistener. unregister releases the manager. Any Exception during register or unregister
 * is tracked with when set to start or stop rather than thrown.
 */
package com.fenlerix.android.automotive.mirrorlink;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;

import com.fenlerix.android.tracking.Tracker;
import com.fenlerix.android.tracking.TrackingErrorEnum;
import com.mirrorlink.android.commonapi.ICommonAPIService;
import com.mirrorlink.android.commonapi.IDisplayListener;
import com.mirrorlink.android.commonapi.IDisplayManager;

import java.lang.ref.WeakReference;

/**
 * Class allowing you to listen for display events.
 * By registering listeners you can determine if the display properties change.
 */

public class MLDisplayController extends Binder {
    private ICommonAPIService commonApiService;

    public interface MLDisplaylistener {
        public void onDisplaySizeChanged(boolean displaySizeChanged);
    }

    public MLDisplayController(ICommonAPIService commonApiService){
        this.commonApiService = commonApiService;
    }

    private IDisplayManager   displayManager;
    private DisplayListener displayListener;

    public void register(MLDisplayController.MLDisplaylistener listener, Context context) {
        try {
            displayListener = new MLDisplayController.DisplayListener(listener);
            displayManager = commonApiService.getDisplayManager(context.getPackageName() , displayListener);
            // The initial configuration goes through the same path as later changes; a null bundle
            // is skipped.
            Bundle b = displayManager.getDisplayConfiguration();
            if(b != null)
            {
                displayListener.onDisplayConfigurationChanged(b);
            }
        }
        catch(Exception e)
        {
            // Catches any Exception, not only RemoteException, so a failure at any step of
            // registration ends up here.
            Bundle params = new Bundle();
            params.putString("exception_class", e.getClass().getSimpleName());
            params.putString("exception", e.getMessage());
            params.putString("when", "start");
            Tracker.getInstance().trackError(TrackingErrorEnum.ML_DISPLAY_ERROR, params);
        }

    }

    public void unregister() {
        if(displayManager != null)
        {
            try
            {
                displayManager.unregister();
            }
            catch(Exception e)
            {
                Bundle params = new Bundle();
                params.putString("exception_class", e.getClass().getSimpleName());
                params.putString("exception", e.getMessage());
                params.putString("when", "stop");
                Tracker.getInstance().trackError(TrackingErrorEnum.ML_DISPLAY_ERROR, params);
            }
        }
    }

    /**
     * The caller's listener is held weakly, so once it is collected, configuration changes are
     * dropped silently.
     */
    public static final class DisplayListener extends IDisplayListener.Stub {

        private WeakReference<MLDisplaylistener> listenerRef;

        public DisplayListener(MLDisplaylistener listener) {
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void onPixelFormatChanged(Bundle remoteDisplayConfiguration) throws RemoteException {

        }

        @Override
        public void onDisplayConfigurationChanged(Bundle remoteDisplayConfiguration) throws RemoteException{
            MLDisplaylistener listener = listenerRef.get();
            if (listener != null) {
                // Bundle.getInt returns 0 for a missing key, so an absent width or height
                // suppresses the callback below.
                int w = remoteDisplayConfiguration.getInt("CLIENT_PIXEL_WIDTH");
                int h = remoteDisplayConfiguration.getInt("CLIENT_PIXEL_HEIGHT");
                if(w != 0 && h != 0){
                    // Both bounds are inclusive: 800x480 gives true, 780x405 gives true, and
                    // 800x400 gives false because the height is under 405.
                    listener.onDisplaySizeChanged(w>=780&&h>=405);
                 }
            }
        }
    }
}
