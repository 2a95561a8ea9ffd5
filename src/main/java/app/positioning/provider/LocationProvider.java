package app.positioning.provider;

import com.fenlerix.coyote.positioning.model.DynamicMapPosition;

/**
 * This interface abstract a service which provides device location.
 */
public interface LocationProvider {
    void setListener(PositionListener listener);
    boolean isEnabled();
    interface PositionListener {
        /**
         * satellites is negative when the count is unknown.
         */
        void onPosition(DynamicMapPosition location, int satellites);
    }
}
