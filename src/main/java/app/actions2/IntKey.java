/*
 * Wraps an int so it can act as a value key: two keys are equal only when both are exactly IntKey
 * and hold the same value, and the hash code is the value itself, e.g. new IntKey(7) hashes to 7.
 */
package app.actions2;

/**
 * Wraps an int value; two instances are equal when their values are.
 */
public final class IntKey {

    private int value;

    public IntKey(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && IntKey.class == obj.getClass()) {
            IntKey other = (IntKey)obj;
            return this.value == other.value;
        } else {
            return false;
        }
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
