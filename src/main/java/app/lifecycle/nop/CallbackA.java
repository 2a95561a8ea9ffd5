package app.lifecycle.nop;

/**
 * A one-step callback; NoOpCallbackA is the empty one.
 */
public interface CallbackA {
    void onCallbackA();
}
