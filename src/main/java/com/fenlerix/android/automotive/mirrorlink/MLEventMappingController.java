/*
 * Connects to the MirrorLink event mapping manager through a common API service and turns its
 * event configuration into two yes/no flags on a caller's listener: knob/key support and touch
 * support. startEventMapping registers a callback stub, reads the current configuration once and
 * applies it directly. Later changes arrive through the stub's onEventConfigurationChanged, and
 * refreshValues re-reads the configuration and pushes it through that same callback. refreshValues
 * only works after startEventMapping has set both the manager and the stub. Each RemoteException
 * is reported to the Tracker with a "when" tag naming the step that failed.
 */
package com.fenlerix.android.automotive.mirrorlink;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;

import com.fenlerix.android.tracking.Tracker;
import com.fenlerix.android.tracking.TrackingErrorEnum;
import com.mirrorlink.android.commonapi.ICommonAPIService;
import com.mirrorlink.android.commonapi.IEventMappingListener;
import com.mirrorlink.android.commonapi.IEventMappingManager;

import java.lang.ref.WeakReference;

/**
 * Wraps one MirrorLink event-mapping session; the service passed to the constructor must already
 * be connected before startEventMapping is called.
 */
public class MLEventMappingController extends Binder {

    private ICommonAPIService commonApiService;
    private IEventMappingManager eventMappingManager;
    /**
     * Kept so that refreshValues can push a fresh configuration through the same mapping code that
     * remote updates use.
     */
    private EventMappingListener eventMappingListener;


    public MLEventMappingController(ICommonAPIService commonApiService) {
        this.commonApiService = commonApiService;
    }

    public void startEventMapping(MLEventMappingListener listener, Context context) {

        try {
            // The stub has to exist before the manager is requested, because it is passed in as
            // the callback for later configuration changes.
            eventMappingListener = new EventMappingListener(listener);
            eventMappingManager = commonApiService.getEventMappingManager(context.getPackageName(), eventMappingListener);
            Bundle bundle = eventMappingManager.getEventConfiguration();
            if (bundle != null) {
                // Bundle.getInt returns 0 for a missing key, so a missing entry reads as
                // unsupported. Any knob value above zero, for example 3, counts as supported.
                int touchSupport = bundle.getInt("TOUCH_SUPPORT");
                int knobSupport = bundle.getInt("KNOB_KEY_SUPPORT");
                listener.setKnobKeySupported(knobSupport > 0);
                // Values other than 0x00, 0x01 and 0xff leave touch support unset, so the listener
                // keeps whatever it last received.
                switch (touchSupport) {
                    case 0x00:
                        listener.setTouchSupported(false);
                        break;
                    case 0x01:
                    case 0xff:
                        listener.setTouchSupported(true);
                        break;
                }
            }

        } catch (RemoteException e) {
            Bundle trackingData = new Bundle();
            trackingData.putString("exception_class", e.getClass().getSimpleName());
            trackingData.putString("exception", e.getMessage());
            trackingData.putString("when", "start");
            Tracker.getInstance().trackError(TrackingErrorEnum.ML_EVENT_MAPPING_ERROR, trackingData);
        }
    }

    /**
     *
     * @return true if values were refreshed
     */
    public boolean refreshValues() {
        // Both fields are null until startEventMapping runs, so an earlier call returns false
        // without contacting the service.
        if(eventMappingListener != null && eventMappingManager != null) {
            try {
                Bundle bundle = eventMappingManager.getEventConfiguration();
                if (bundle != null) {
                    // Returns true once a bundle is read, even when the weakly held listener is
                    // gone and no one gets notified.
                    eventMappingListener.onEventConfigurationChanged(bundle);
                    return true;
                }
            } catch (RemoteException e) {
                Bundle trackingData = new Bundle();
                trackingData.putString("exception_class", e.getClass().getSimpleName());
                trackingData.putString("exception", e.getMessage());
                trackingData.putString("when", "refreshValues");
                Tracker.getInstance().trackError(TrackingErrorEnum.ML_EVENT_MAPPING_ERROR, trackingData);
            }
        }
        return false;
    }

    public interface MLEventMappingListener {
        void setKnobKeySupported(boolean supported);
        void setTouchSupported(boolean supported);
    }

    /**
     * Binder callback that maps the remote configuration onto the caller's listener.
     */
    private static final class EventMappingListener extends IEventMappingListener.Stub {

        /**
         * Held weakly so that this stub, which the remote side may keep, does not keep the
         * caller's listener reachable.
         */
        private WeakReference<MLEventMappingListener> listenerRef;

        public EventMappingListener(MLEventMappingListener info) {
            listenerRef = new WeakReference<>(info);
        }

        @Override
        public void onEventMappingChanged(Bundle bundle) throws RemoteException {
            // not used
        }
        
        @Override
        public void onEventConfigurationChanged(Bundle bundle) throws RemoteException {
            int touchSupport = bundle.getInt("TOUCH_SUPPORT");
            int knobSupport = bundle.getInt("KNOB_KEY_SUPPORT");
            MLEventMappingListener listener = listenerRef.get();
            if(listener != null) {
                listener.setKnobKeySupported(knobSupport > 0);
                switch (touchSupport) {
                    case 0x00:
                        listener.setTouchSupported(false);
                        break;
                    case 0x01:
                    case 0xff:
                        listener.setTouchSupported(true);
                        break;
                }
            }
        }
    }
}
