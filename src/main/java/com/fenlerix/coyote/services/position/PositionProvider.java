package com.fenlerix.coyote.services.position;

import com.fenlerix.coyote.positioning.Position;

/**
 * Provides position changes to a {@link PositionProviderListener}.
 */
public interface PositionProvider {

    /**
     * Callback that receives each new position from a PositionProvider.
     */
    interface PositionProviderListener {
        void onPositionChanged(Position position);
    }

    /**
     * Pause position providing.
     */
    void pause();
}
