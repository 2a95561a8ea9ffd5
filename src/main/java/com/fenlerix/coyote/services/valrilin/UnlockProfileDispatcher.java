/*
 * Pairs listener-based notice of a profile unlock with isProfileUnlocked, a polling check of the
 * current state.
 */
package com.fenlerix.coyote.services.valrilin;

public interface UnlockProfileDispatcher {
    void addUnlockProfileListener(UnlockProfileListener listener);
    void removeUnlockProfileListener(UnlockProfileListener listener);
    boolean isProfileUnlocked();

    interface UnlockProfileListener {
        void onProfileUnlocked();
    }
}
