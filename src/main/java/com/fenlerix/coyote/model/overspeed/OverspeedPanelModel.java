/*
 * Caches the latest overspeed state pushed by OverspeedService and passes each change on to one
 * view listener. The model subscribes to the service only when a listener is set, and unsubscribes
 * when null is set. The state stays UNKNOWN until the service's first callback after subscribing.
 */
package com.fenlerix.coyote.model.overspeed;

import com.fenlerix.coyote.services.overspeed.OverspeedService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OverspeedPanelModel implements OverspeedService.OverspeedServiceListener {
    private static Logger logger = LoggerFactory.getLogger(OverspeedPanelModel.class);

    private OverspeedService overspeedService;
    private OverspeedListener listener;
    private OverspeedState state = OverspeedState.UNKNOWN;

    public OverspeedPanelModel(OverspeedService overspeedService) {
        this.overspeedService = overspeedService;
    }

    public final OverspeedState getState() {
        return state;
    }

    /**
     * A non-null listener replaces the previous one. Passing null detaches this model from the
     * service, so later state changes are no longer recorded.
     */
    public final void setListener(OverspeedListener listener) {
        if (listener != null) {
            this.listener = listener;
            overspeedService.addListener(this);
        } else {
            overspeedService.removeListener(this);
            this.listener = null;
        }
    }

    @Override
    public final void onOverspeedStateChanged(OverspeedState state) {
        // The state is stored before notifying, so the listener can read it through getState
        // inside its callback.
        this.state = state;
        if (listener != null) {
            listener.onOverspeedStateChanged();
        }
    }

    public interface OverspeedListener {
        void onOverspeedStateChanged();
    }
}
