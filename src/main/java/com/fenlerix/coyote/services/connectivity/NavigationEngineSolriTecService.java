/*
 * Lets callers subscribe to and unsubscribe from changes in a MemorySize value reported for the
 * navigation engine, through one listener callback.
 */
package com.fenlerix.coyote.services.connectivity;

import com.fenlerix.coyote.commons.MemorySize;

/**
 * Interface allowing to get informations about NavigationEngine data consumption
 */
public interface NavigationEngineSolriTecService {

    interface NavigationEngineSolriTecServiceListener {
        void onSolriTecChanged(MemorySize solriTec);
    }

    void addListener(NavigationEngineSolriTecServiceListener listener);

    void removeListener(NavigationEngineSolriTecServiceListener listener);
}
