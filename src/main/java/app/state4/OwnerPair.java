/*
 * Carries two owner objects together so they can be passed as one value. Both are final, stored as
 * given with no null checks, and read back through the two getters.
 */
package app.state4;

import androidx.lifecycle.m0_2;
import androidx.savedstate.e_2;

public final class OwnerPair {
    private final m0_2 viewModelStoreOwner;
    private final e_2 savedStateOwner;

    public OwnerPair(m0_2 viewModelStoreOwner, e_2 savedStateOwner) {
        this.viewModelStoreOwner = viewModelStoreOwner;
        this.savedStateOwner = savedStateOwner;
    }

    public final e_2 getSavedStateOwner() {
        return this.savedStateOwner;
    }

    public final m0_2 getViewModelStoreOwner() {
        return this.viewModelStoreOwner;
    }
}
