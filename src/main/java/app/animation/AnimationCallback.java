package app.animation;

/**
 * Told of an animation's start, end, cancellation and repeats.
 */
public interface AnimationCallback {
    void onStart();

    void onEnd();

    void onCancel();

    void onRepeat();
}
