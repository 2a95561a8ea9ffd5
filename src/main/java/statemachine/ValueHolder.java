/*
 * Mutable box for one value, null until set; toString yields "null" while it is empty.
 */
package statemachine;

public final class ValueHolder<T> {
    private T value;

    public final T getValue() {
        return this.value;
    }

    public final void setValue(T value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
