/*
 * Pass-through processor that returns each position given to processPosition, unchanged, to its
 * single listener. onPosition and stop do nothing.
 */
package com.fenlerix.coyote.positioning;

import com.fenlerix.coyote.positioning.model.DynamicMapPosition;

class NoProcessPositionProcessor implements PositionProcessor {
    /**
     * Only one listener is held; each addListener call replaces it, and null stops notification.
     */
    private PositionProcessorListener listener;

    @Override
    public void addListener(PositionProcessorListener listener) {
        this.listener = listener;
    }

    @Override
    public void processPosition(DynamicMapPosition position) {
        if (listener != null) {
            listener.onPositionProcessed(position);
        }
    }

    @Override
    public void onPosition(DynamicMapPosition position) {
        // no processing required here
    }

    @Override
    public void stop() {
        // no processing required here
    }
}
