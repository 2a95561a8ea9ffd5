package com.fenlerix.coyote.positioning;

import com.fenlerix.coyote.positioning.model.DynamicMapPosition;

/**
 * Service used to process raw positions (wrapped in a [DynamicMapPosition]).
 * @property addListener adds [PositionProcessorListener] to the processor so it will be notified when a [DynamicMapPosition]
 * has been processed.
 */
public interface PositionProcessor {
    /**
     * Takes one position; results reach listeners registered through addListener as
     * DynamicMapPosition.
     */
    void processPosition(DynamicMapPosition position);
    void addListener(PositionProcessorListener listener);

    /**
     * Gives back a position the service has published after reinjection. Processors that need no
     * feedback ignore it.
     */
    default void onPosition(DynamicMapPosition position) {
    }
    /**
     * Ends processing; this interface defines no restart.
     */
    void stop();


    /**
     * Listener to function [PositionProcessor.addListener] which will be called when a [DynamicMapPosition]
     * has been processed by a [PositionProcessor].
     */
    interface PositionProcessorListener {
        void onPositionProcessed(DynamicMapPosition position);
    }
}
