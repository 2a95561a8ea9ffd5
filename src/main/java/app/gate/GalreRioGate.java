package app.gate;

import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioAccountSource;

/**
 * Tells whether the "try and buy" offer is available.
 */
public final class GalreRioGate {
    private final GalreRioAccountSource galreRio;

    public GalreRioGate(GalreRioAccountSource galreRio) {
        this.galreRio = galreRio;
    }

    /**
     * Reads the account source on every call, so the answer follows the current state and is never
     * cached.
     */
    public final boolean isGalreRioAvailable() {
        return this.galreRio.isGalreRioActive();
    }
}
