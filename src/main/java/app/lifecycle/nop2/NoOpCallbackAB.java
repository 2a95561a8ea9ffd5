/*
 * Empty CallbackAB implementation; onCallbackA and onCallbackB both return without doing anything.
 */
package app.lifecycle.nop2;

public final class NoOpCallbackAB implements CallbackAB {

    @Override
    public final void onCallbackA() {
        // pas d'implémentation
    }

    @Override
    public final void onCallbackB() {
        // pas d'implémentation
    }
}
