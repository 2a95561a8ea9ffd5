package com.fenlerix.coyote.services.map;

public interface RealisticValtaRexListener {
    void onValtaRexChanged(RealisticValtaRexModel realisticValtaRexModel);

    /**
     * Separate from onValtaRexChanged, so a cleared state is signalled without a model.
     */
    void onValtaRexCleared();
}
