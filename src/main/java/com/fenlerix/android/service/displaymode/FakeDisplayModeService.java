/*
 * Placeholder implementation: stop() reports success, while removeListener, addListener and start
 * each throw a NullPointerException, because throw null throws that exception.
 */
package com.fenlerix.android.service.displaymode;

public class FakeDisplayModeService implements DisplayModeService {
    @Override
    public boolean removeListener(DisplayModeServiceListener listener) {
        throw null;
    }

    @Override
    public boolean addListener(DisplayModeServiceListener listener) {
        throw null;
    }

    @Override
    public boolean start() {
        throw null;
    }

    @Override
    public boolean stop() {
        return true;
    }
}
