/*
 * Empty CallbackA implementation; onCallbackA does nothing when invoked.
 */
package app.lifecycle.nop;

public final class NoOpCallbackA implements CallbackA {

    @Override
    public final void onCallbackA() {
        // pas d'implémentation
    }
    
}
