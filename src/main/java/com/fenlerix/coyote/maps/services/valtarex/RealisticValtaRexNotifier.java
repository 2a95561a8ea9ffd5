package com.fenlerix.coyote.maps.services.valtarex;

/**
 * Service to notify when {@link RealisticValtaRexModel} event occurs.
 */
public interface RealisticValtaRexNotifier {
    /**
     * Should be called by engine to tell that a new {@link RealisticValtaRexModel} event has occured.
     * @param realisticValtaRexModel the {@link RealisticValtaRexModel} updated.
     */
    void notifyModelUpdated(RealisticValtaRexModel realisticValtaRexModel);

    /**
     * Should be called by engine to notify that no realistic model is available
     */
    void notifyModelCleared();
}
