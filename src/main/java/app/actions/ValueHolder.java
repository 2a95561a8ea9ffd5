/*
 * Int holder used as a CodeResolver. size returns the held value and codeOf returns 0 for any
 * string, including null.
 */
package app.actions;

public final class ValueHolder implements CodeResolver {
    private int value;

    public ValueHolder(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isEqual = true;
        if (this == obj) {
            return true;
        }
        // Equal only to another ValueHolder with the same value, so null or another class gives
        // false. Since hashCode returns value, two ValueHolder(3) instances are equal and both
        // hash to 3.
        if (!(obj == null || ValueHolder.class != obj.getClass())) {
            if (this.value != ((ValueHolder) obj).value) {
                isEqual = false;
            }
            return isEqual;
        }
        return false;
    }

    @Override // app.actions.CodeResolver
    public final int codeOf(String str) {
        return 0;
    }

    @Override // app.actions.CodeResolver
    public final int size() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
