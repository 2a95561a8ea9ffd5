/*
 * Registers and unregisters listeners that receive model changes and clears.
 */
package com.fenlerix.coyote.services.map;

public interface ValtaRexService {
    void addListener(RealisticValtaRexListener valtaRexListener);

    void removeListener(RealisticValtaRexListener valtaRexListener);
}
