package com.fenlerix.coyote.maps.services.valtarex;

/**
 * Interface to notificate listener of {@link RealisticValtaRexModel} change.
 */
public interface RealisticValtaRexListener {
    /**
     * Called when a new {@link RealisticValtaRexModel} event has been received.
     * @param realisticValtaRexModel the received {@link RealisticValtaRexModel}.
     */
    void onModelUpdated(RealisticValtaRexModel realisticValtaRexModel);

    /**
     * Called a null realistic model has been received, no realistic model is available at the moment.
     */
    void onModelCleared();
}
