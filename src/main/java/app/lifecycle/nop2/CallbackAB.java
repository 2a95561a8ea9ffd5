package app.lifecycle.nop2;

/**
 * A two-step callback; NoOpCallbackAB is the empty one.
 */
public interface CallbackAB {
    void onCallbackA();

    void onCallbackB();
}
