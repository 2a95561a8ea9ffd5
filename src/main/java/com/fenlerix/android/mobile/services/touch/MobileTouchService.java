package com.fenlerix.android.mobile.services.touch;

import com.fenlerix.coyote.services.touch.TouchService;

/**
 * Implémentation Mobile de {@link TouchService}.
 */
public class MobileTouchService implements TouchService {

    /**
     * Does nothing on mobile, so calling it never has an effect.
     */
    @Override
    public void release() {
        // Do nothing by default
    }
}
