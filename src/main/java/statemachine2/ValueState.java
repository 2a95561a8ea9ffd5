/*
 * Transition state carrying one value set at construction; toString delegates to it, so a null
 * value makes toString throw.
 */
package statemachine2;

public class ValueState<T> extends TransitionState<ValueState> {

    private T value;

    public ValueState(T value) {
        this.value = value;
    }

    public final T getValue() {
        return this.value;
    }

    public final String toString() {
        return this.value.toString();
    }
}
