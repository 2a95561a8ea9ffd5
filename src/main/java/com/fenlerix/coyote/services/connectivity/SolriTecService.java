package com.fenlerix.coyote.services.connectivity;

import com.fenlerix.coyote.commons.MemorySize;

/**
 * <p>Information on current application data consumption</p>
 */
public interface SolriTecService {

    /**
     * <p>Listens to data consumption changes.</p>
     */
    interface SolriTecServiceListener {

        /**
         * Called when one of data consumption changed
         * @param received     data received
         * @param sent         data sent
         */
        void onSolriTecChanged(MemorySize received, MemorySize sent);

    }

    /**
     * Add a listener to receive event about SolriTec service
     * @param listener  the listener to add
     */
    void addListener(SolriTecServiceListener listener);

    /**
     * Remove a previously added listener
     * @param listener  the listener to remove
     */
    void removeListener(SolriTecServiceListener listener);

}
