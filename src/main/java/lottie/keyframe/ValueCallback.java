/*
 * Returns one fixed value whatever frame or progress is asked for, recording the latest start and
 * end values in a pair on each call.
 */
package lottie.keyframe;

public final class ValueCallback<T> {
    private final ValuePair<T> values = new ValuePair<>();
    protected T value;
    public ValueCallback(T value) {
        this.value = value;
    }

    // Records the keyframe values and returns the stored value.
    public final T getValue(float startFrame, float endFrame, T startValue, T endValue,
    float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        values.setValues(startValue, endValue);
        return value;
    }
}
