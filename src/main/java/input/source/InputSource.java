/*
 * Wraps an int code as a value object whose equals() and hashCode() depend only on that code, so
 * two of() calls with the same number give distinct but equal instances. toString() names 1 as
 * Touch, 2 as Keyboard and any other value as Error.
 */
package input.source;

public final class InputSource {
    private final int value;

    @Override
    public final boolean equals(Object object) {
        return object instanceof InputSource && this.value == ((InputSource) object).value;
    }

    private InputSource(int i) {
        this.value = i;
    }

    public static final InputSource of(int i) {
        return new InputSource(i);
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        int i = this.value;
        return i == 1 ? "Touch" : i == 2 ? "Keyboard" : "Error";
    }
}
