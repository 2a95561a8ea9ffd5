package com.fenlerix.coyote.maps.services.valtarex;

import org.jetbrains.annotations.NotNull;

/**
 * Dispatcher service for {@link RealisticValtaRexModel} events.
 */
public interface RealisticValtaRexDispatcher {
    /**
     * Adds a {@link RealisticValtaRexListener} to listen to {@link RealisticValtaRexModel} events.
     * @param listener the {@link RealisticValtaRexListener} to add.
     */
    void addListener(@NotNull RealisticValtaRexListener listener);

    /**
     * Removes a {@link RealisticValtaRexListener} from listens list.
     * @param listener ths {@link RealisticValtaRexListener} to remove
     */
    void removeListener(@NotNull RealisticValtaRexListener listener);
}
